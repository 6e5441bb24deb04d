/*
 * Registers every activity with the shared MyActivityManager for its whole life. Each one is added
 * on create, made current on every resume and removed on destroy, so the manager's list follows
 * the screens that exist.
 */
package com.sellatec.com.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * ======================================================
 * 描述：activity 基类，向 MyActivityManager 登记自己
 * ======================================================
 */
public abstract class ActivityBase extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering also clears the manager's current activity when it is this one, so
        // getCurrentActivity stops returning a screen that is being torn down.
        MyActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
