// Stand-in for the Hyphenate chat SDK: push service kinds.
package com.hyphenate.push;

public enum EMPushType {
    FCM
}
