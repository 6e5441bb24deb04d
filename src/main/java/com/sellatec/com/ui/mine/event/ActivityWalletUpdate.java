/*
 * Empty marker type with no fields; only its class carries meaning.
 */
package com.sellatec.com.ui.mine.event;

public class ActivityWalletUpdate {
}
