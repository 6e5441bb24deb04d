/*
 * Checks the app's IM socket end to end against a BackendServer. setUp starts the server once for
 * the whole class, then creates and logs in an account. It writes that account's id and token and
 * the server's socket address into UserConfig, then fires the network-available phone event so
 * ImManager connects and logs in. The login answer arrives as a sticky IMMsgBean on the default
 * EventBus; setUp polls for it and the first test reads it. The second test pushes a signal to the
 * account and polls UserConfig until the value it carried shows up.
 */
package com.sellatec.com.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.event.manager.PhoneEventManager;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.bean.IMMsgBean;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pbroom.Room;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** The IM socket against the backend stand-in: the login ImManager sends, and a pushed call signal. */
@RunWith(RobolectricTestRunner.class)
public class SignallingTest {

    /**
     * Static, so one server and one logged-in socket serve every test in the class; setUp returns
     * early once this is set.
     */
    private static BackendServer server;
    private static Accounts.Account account;

    @Before
    public void setUp() throws Exception {
        // JUnit runs @Before before each test, so this guard keeps the server start and socket
        // login from running again for the second test.
        if (server != null) {
            return;
        }
        server = new BackendServer().start(0, 0);
        account = server.accounts().create();
        // The HTTP login yields the access token that the socket login then sends.
        Accounts.Session session = server.accounts().login(account);
        UserConfig config = UserConfig.getInstance();
        config.setUserId(String.valueOf(account.id));
        config.setUserName("caller");
        config.setUserToken(session.accessToken);
        config.setSocketHost("127.0.0.1");
        // The socket port is only known after start, so UserConfig gets it from the running
        // server.
        config.setSocketPort(server.socketPort());
        ImManager.getInstance().initClient();
        // The network-available event is what starts the connection.
        PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent<>(1, null));
        // Polls every 50 ms for up to 100 tries, about five seconds, until the sticky login answer
        // is posted; ack stays null if none comes and the assertion below fails.
        IMMsgBean ack = null;
        for (int i = 0; i < 100 && ack == null; i++) {
            Thread.sleep(50);
            ack = EventBus.getDefault().getStickyEvent(IMMsgBean.class);
        }
        assertNotNull("no login answer", ack);
    }

    @Test
    public void loginSentByImManagerIsAcceptedByTheServer() {
        // The stand-in answers 1000 only when Room.Login parses with this user's id and token.
        IMMsgBean ack = EventBus.getDefault().getStickyEvent(IMMsgBean.class);
        assertEquals(1000, ack.getCmd());
        assertEquals(0, ack.getRet());
    }

    @Test
    public void pushedSignalReachesSignalingManager() throws Exception {
        // The signal carries capacity 4321; the loop below expects that number to end up as the
        // user's diamond count in UserConfig.
        byte[] signal = Room.Agora.newBuilder().setType(9).setCapacity(4321).build().toByteArray();
        assertEquals(1, server.signals().pushTo(account.id, 1023, signal));
        long diamonds = 0;
        // Same 50 ms by 100 polling as setUp; the loop stops early once the stored diamond value
        // equals 4321.
        for (int i = 0; i < 100 && diamonds != 4321; i++) {
            Thread.sleep(50);
            diamonds = UserConfig.getInstance().getLongValue("KEY_USER_DIAMOND");
        }
        assertEquals(4321, diamonds);
    }
}
