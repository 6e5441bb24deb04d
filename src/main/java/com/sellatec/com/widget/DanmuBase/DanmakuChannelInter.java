/*
 * Declares an empty interface with no methods.
 */
package com.sellatec.com.widget.DanmuBase;

public interface DanmakuChannelInter {
}
