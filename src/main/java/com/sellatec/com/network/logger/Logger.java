package com.sellatec.com.network.logger;

/**
 * Output sink for interceptor logs. JulLogger compares level against android.util.Log priorities.
 */
public interface Logger {

    /**
     * log printer
     *
     * @param level
     *  等级
     * @param tag
     *  请求tag
     * @param logMessage
     *  打印消息
     */
    void log(int level, String tag, String logMessage);

}
