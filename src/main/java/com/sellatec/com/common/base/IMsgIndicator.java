/*
 * Contract for showing a text message to the user.
 */
package com.sellatec.com.common.base;

/**
 * 消息提醒器
 */
public interface IMsgIndicator {
    public void showMessage(String msg);
}
