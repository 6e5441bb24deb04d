/*
 * Levels of log detail; NONE makes LoggingInterceptor skip logging.
 */
package com.sellatec.com.network.logger;

/**
 * log 记录等级
 */
public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
