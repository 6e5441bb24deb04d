package com.sellatec.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests do as a user does: tap, type into and read only views shown with a visible area
 * inside their window, and wait while the app's threads work.
 */
public final class OnScreen {

    /** A condition a test waits for; it may read the backend or the socket. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    private OnScreen() {
    }

    /** Runs main-looper work (layout too) and waits for the app's threads until the condition holds or millis pass. */
    public static boolean waitFor(Condition condition, long millis) throws Exception {
        for (long waited = 0; ; waited += 50) {
            ShadowLooper.idleMainLooper();
            if (condition.holds()) {
                return true;
            }
            if (waited >= millis) {
                return false;
            }
            Thread.sleep(50);
        }
    }

    /** The view, once laid out, if a user can see it: shown in a window, not transparent, with a visible area inside the window. */
    public static <T extends View> T seen(T view) {
        assertNotNull("no such view", view);
        ShadowLooper.idleMainLooper();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown in a window", view.isAttachedToWindow() && view.isShown());
        for (ViewParent v = view.getParent(); v instanceof View; v = v.getParent()) {
            assertTrue(name + " is inside a transparent view", ((View) v).getAlpha() > 0);
        }
        assertTrue(name + " is transparent", view.getAlpha() > 0);
        View window = view.getRootView();
        Rect area = new Rect();
        assertTrue(name + " has no visible area inside its window", view.getGlobalVisibleRect(area)
                && area.intersect(0, 0, window.getWidth(), window.getHeight()));
        return view;
    }

    /** A tap: a view a user can see, which clicks only while it is enabled and clickable (as a touch does). */
    public static void tap(View view) {
        if (seen(view).isEnabled() && (view.isClickable() || view.isLongClickable())) {
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    public static void type(TextView field, CharSequence text) {
        seen(field).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static String text(TextView view) {
        return seen(view).getText().toString();
    }
}
