// Stand-in for the FloatWindow library: one overlay window per tag through WindowManager, shown only with the overlay permission.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
