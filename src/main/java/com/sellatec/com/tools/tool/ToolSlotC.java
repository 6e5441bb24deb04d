package com.sellatec.com.tools.tool;

/**
 * 命名：Tools sloT C
 */
public abstract class ToolSlotC {
}
