/*
 * Null-tolerant checks on collections: a null collection counts as empty and has size 0.
 */
package com.sellatec.com.tools.tool;

import java.util.Collection;

/**
 * 说明：集合Tool
 */
public class ToolList {

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isNullOrEmpty(list);
    }

    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }
}
