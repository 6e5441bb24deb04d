// Stand-in for the keep-alive daemon library: starts and binds the app's work service.
package com.obtevel.daemon;

import android.app.Activity;
import android.content.Intent;

public final class IntentWrapper {
    private IntentWrapper() {
    }

    /** Back on the last screen goes to the home screen, so the process stays in the background. */
    public static void onBackPressed(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(home);
        } catch (RuntimeException e) {
            // No launcher to go to: the activity's own back handling follows.
        }
    }
}
