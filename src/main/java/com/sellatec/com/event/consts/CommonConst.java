/*
 * Declares CommonEvent, an empty annotation kept only in source code.
 */
package com.sellatec.com.event.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CommonConst {

    @Retention(RetentionPolicy.SOURCE)
    @interface CommonEvent {

    }

}
