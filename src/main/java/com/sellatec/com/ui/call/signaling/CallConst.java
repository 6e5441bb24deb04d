/*
 * Declares three source-retention annotation types with no members, used to mark call-related
 * values.
 */
package com.sellatec.com.ui.call.signaling;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CallConst {

    @Retention(RetentionPolicy.SOURCE)
    @interface CallIdentity {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface CallStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface GiftType {
    }
}
