package com.sellatec.com.ui.home;

import static com.sellatec.com.OnScreen.waitFor;

import androidx.fragment.app.DialogFragment;
import com.sellatec.com.ui.ActivityHome;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Home as a user finds it after login: started, and the daily check-in it opens in front closed with back. */
public final class Home {

    private Home() {
    }

    public static ActivityController<ActivityHome> open() throws Exception {
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        DialogFragment[] daily = {null};
        if (waitFor(() -> (daily[0] = (DialogFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag("DailyCheckDialog")) != null && daily[0].getDialog() != null
                && daily[0].getDialog().isShowing(), 5000)) {
            daily[0].requireDialog().onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        return home;
    }
}
