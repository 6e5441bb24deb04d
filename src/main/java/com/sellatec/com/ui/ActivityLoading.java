/*
 * Splash screen that shows activity_loading for two seconds, then opens ActivityHome and finishes
 * itself. The delayed open is held as a Disposable and disposed in onDestroy, so leaving the
 * screen early cancels the pending navigation.
 */
package com.sellatec.com.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public class ActivityLoading extends ActivityBaseBusiness {

    private Disposable homeOpenDisposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        scheduleHomeOpen();
    }

    private void scheduleHomeOpen() {
        // Emits one item after two seconds and switches to the main thread before starting the
        // activity.
        homeOpenDisposable = Observable.just(0)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.actionConsumer(this::openHome));
    }

    private void openHome() {
        Intent intent = new Intent(this, ActivityHome.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (homeOpenDisposable != null) {
            homeOpenDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_loading;
    }
}
