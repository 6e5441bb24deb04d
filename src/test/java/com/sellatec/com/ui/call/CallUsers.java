package com.sellatec.com.ui.call;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.sellatec.com.SignalSocket;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.event.manager.PhoneEventManager;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.bean.IMMsgBean;
import java.io.IOException;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import pbroom.Room;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.SignalServer;

/** Logs the app's user in for the call tests, on the HTTP API and on the signalling socket. */
final class CallUsers {

    private CallUsers() {
    }

    /**
     * A new account, logged in as the app's user, with the camera and microphone granted; the
     * app's socket settings point at the backend stand-in.
     */
    static Accounts.Account loginApp(BackendServer server, String nickname) {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        UserConfig config = UserConfig.getInstance();
        config.setSocketHost("127.0.0.1");
        config.setSocketPort(server.socketPort());
        config.setUserName(nickname);
        TestBackend.logIn(account);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        return account;
    }

    /** Connects the app's signalling socket as its user, as the network-available event does. */
    static void connectSocket() throws Exception {
        EventBus.getDefault().removeStickyEvent(IMMsgBean.class);
        ImManager.getInstance().initClient();
        PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent<>(1, null));
        assertTrue("no socket login answer", waitFor(() -> {
            IMMsgBean ack = EventBus.getDefault().getStickyEvent(IMMsgBean.class);
            return ack != null && ack.getCmd() == 1000;
        }, 5000));
    }

    /** Whether the other party's device has heard a call signal of the type. */
    static boolean heard(SignalSocket otherSide, int type) throws IOException {
        return otherSide.got(SignalServer.SIGNALING, body -> Room.Agora.parseFrom(body).getType() == type);
    }
}
