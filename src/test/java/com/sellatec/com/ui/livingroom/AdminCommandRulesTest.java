package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.ui.livingroom.AdminLogTest.command;
import static com.sellatec.com.ui.livingroom.AdminLogTest.logInAtHome;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hyphenate.chat.IncomingMessages;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.ActivityHome;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** Which IM commands start a log upload. */
@RunWith(RobolectricTestRunner.class)
public class AdminCommandRulesTest {

    private final List<ActivityController<ActivityHome>> home = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<ActivityHome> opened : home) {
            opened.pause().stop().destroy();
        }
    }

    /** Only the admin's command of a log type (100 IM log, 101 Agora log) starts an upload. */
    @Test
    public void otherSendersAndOtherTypesStartNoUpload() throws Exception {
        BackendServer server = TestBackend.get();
        Accounts.Account me = logInAtHome(server, home);
        Accounts.Account other = server.accounts().create();
        int fromUser = server.logs().request(me);
        int otherType = server.logs().request(me);
        assertTrue(IncomingMessages.deliver(command(String.valueOf(other.id), me, fromUser, 100)));
        assertTrue(IncomingMessages.deliver(command("admin", me, otherType, 5)));
        // The app hands each command on from a background thread and keeps only the latest one, so
        // the next is sent once this one has been taken in (as the admin's commands come apart).
        assertTrue(waitFor(() -> ApplicationBase.feedViewModel.getLoginData().getValue() != null
                && ApplicationBase.feedViewModel.getLoginData().getValue().getUploadId() == otherType, 5000));
        int asked = server.logs().request(me);
        assertTrue(IncomingMessages.deliver(command("admin", me, asked, 100)));
        assertTrue(waitFor(() -> server.logs().upload(asked).logPath != null, 10000));
        assertNull(server.logs().upload(fromUser).logPath);
        assertNull(server.logs().upload(otherType).logPath);
    }
}
