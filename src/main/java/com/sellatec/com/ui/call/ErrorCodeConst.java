/*
 * Annotation with no members and source retention, so compilation discards it.
 */
package com.sellatec.com.ui.call;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCodeConst {
}
