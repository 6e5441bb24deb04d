/*
 * Abstract base type with no members, so subclasses inherit nothing from it.
 */
package com.sellatec.com.ui.mine.bean;

public abstract class MineBeanBase {
}
