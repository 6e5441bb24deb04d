package com.sellatec.com.base;

/**
 *
 * @description base模块的R文件。
 */
public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f130070;
        private string() {}
    }
}
