package com.sellatec.com.tools.tool;

/**
 * 命名：Tools sloT A
 */
public abstract class ToolSlotA {
}
