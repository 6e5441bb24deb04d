package com.sellatec.com;

/**
 * Declares no members; the annotation silences every compiler warning for it.
 */
@SuppressWarnings("all")
public class BR {
}
