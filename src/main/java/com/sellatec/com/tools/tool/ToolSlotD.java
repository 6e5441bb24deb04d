package com.sellatec.com.tools.tool;

/**
 * 命名：Tools sloT D
 */
public abstract class ToolSlotD {
}
