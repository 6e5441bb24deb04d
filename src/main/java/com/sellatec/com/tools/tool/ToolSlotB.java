/*
 * Empty abstract class with no members; it declares only the type.
 */
package com.sellatec.com.tools.tool;

public abstract class ToolSlotB {
}
