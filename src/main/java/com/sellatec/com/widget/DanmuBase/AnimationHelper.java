/*
 * Declares an empty public class with no members or behavior.
 */
package com.sellatec.com.widget.DanmuBase;

public class AnimationHelper {
}
