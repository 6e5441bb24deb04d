/*
 * Checks that an IM command message from "admin" makes the app upload its IM log and report the
 * file's URL to the backend. logInAtHome logs a new account in, stores its id and tokens in
 * UserConfig and runs the androidx startup initializer. It then opens ActivityHome and returns
 * once the IM client is logged in. command builds a received CMD message whose JSON body carries
 * the upload id, the type and a timestamp. Both helpers are package-visible and shared with
 * AdminCommandRulesTest. The test asks the backend for an upload, delivers the command and
 * compares the uploaded bytes with the local log file.
 */
package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import androidx.startup.InitializationProvider;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.IncomingMessages;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LogEndpoints;

/** The admin's IM command makes the app upload its log to S3 and report where it is. */
@RunWith(RobolectricTestRunner.class)
public class AdminLogTest {

    /**
     * Home screens opened by logInAtHome; tearDown pauses, stops and destroys each one so none
     * outlives its test.
     */
    private final List<ActivityController<ActivityHome>> home = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<ActivityHome> opened : home) {
            opened.pause().stop().destroy();
        }
    }


    /**
     * Reads the whole response body; getInputStream throws for an error status, which fails the
     * test.
     */
    private static byte[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    static EMMessage command(String from, Accounts.Account to, int uploadId, int type) {
        EMMessage command = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        command.setFrom(from);
        command.setTo(String.valueOf(to.id));
        // businessId carries the backend's upload id, which is how the reported log path is
        // matched to its upload record.
        command.addBody(new EMCmdMessageBody("{\"businessId\":" + uploadId + ",\"type\":" + type + ",\"timestamp\":1}"));
        return command;
    }

    /** Logs a new account in and opens home, until its IM login is done. */
    static Accounts.Account logInAtHome(BackendServer server, List<ActivityController<ActivityHome>> opened) throws Exception {
        Accounts.Account me = server.accounts().create();
        me.profileSubmitted = true;
        Accounts.Session session = server.accounts().login(me);
        UserConfig.getInstance().setUserId(String.valueOf(me.id));
        UserConfig.getInstance().setUserToken(session.accessToken);
        UserConfig.getInstance().setHuanxinToken(session.huanxinToken);
        // What the lifecycle library's startup provider does at app start (the host runs no provider).
        Robolectric.setupContentProvider(InitializationProvider.class, "com.sellatec.com.androidx-startup");
        opened.add(Robolectric.buildActivity(ActivityHome.class).setup());
        // Returning only after the IM login means delivered commands reach a logged-in client.
        assertTrue(waitFor(() -> EMClient.getInstance().isLoggedIn(), 5000));
        return me;
    }

    @Test
    public void adminCommandUploadsTheImLogAndReportsItsUrl() throws Exception {
        BackendServer server = TestBackend.get();
        Accounts.Account me = logInAtHome(server, home);
        int uploadId = server.logs().request(me);
        assertTrue(IncomingMessages.deliver(command("admin", me, uploadId, 100)));

        LogEndpoints.Upload upload = server.logs().upload(uploadId);
        assertTrue(waitFor(() -> upload.logPath != null, 10000));
        // The reported path sits under /halafile/logfile/ and starts with the account id and an
        // underscore.
        assertTrue(upload.logPath, upload.logPath.startsWith(server.baseUrl() + "/halafile/logfile/" + me.id + "_"));
        File log = new File(com.sellatec.com.ApplicationBase.getAppContext().getCacheDir(), "easemob_log.gz");
        // The served bytes must equal the gzip file the app left in its cache directory.
        assertArrayEquals(Files.readAllBytes(log.toPath()), get(upload.logPath));
    }
}
