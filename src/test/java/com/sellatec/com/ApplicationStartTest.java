/*
 * Checks, under Robolectric, that the manifest's ApplicationBase has already run onCreate when the
 * test starts: it is the registered singleton, holds its feed view model, has initialised the chat
 * SDK and Fresco, and has started TraceServiceImpl without asking it to stop.
 */
package com.sellatec.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.EMClient;
import com.sellatec.com.receiver.TraceServiceImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application object from the manifest starts what its onCreate names. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void onCreateStartsTheAppsServices() {
        ApplicationBase app = (ApplicationBase) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationBase.getInstance());
        assertNotNull(ApplicationBase.feedViewModel);
        assertTrue(EMClient.getInstance().isSdkInited());
        assertTrue(Fresco.hasBeenInitialized());
        // the keep-alive work service is started, and not marked as stopping
        Intent service = shadowOf(app).getNextStartedService();
        // getNextStartedService takes the earliest recorded service start, so this checks that the
        // first service the application started is TraceServiceImpl.
        assertEquals(TraceServiceImpl.class.getName(), service.getComponent().getClassName());
        assertFalse(TraceServiceImpl.stopRequested);
    }
}
