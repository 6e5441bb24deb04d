// Stand-in for the FloatWindow library: one overlay window per tag through WindowManager, shown only with the overlay permission.
package com.yhao.floatwindow;

import android.view.View;

public interface IFloatWindow {
    void show();

    void hide();

    View getView();
}
