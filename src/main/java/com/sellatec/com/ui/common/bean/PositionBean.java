package com.sellatec.com.ui.common.bean;

/**
 * An entry of a position list read from JSON; no field of it is read yet.
 */
public class PositionBean {
}
