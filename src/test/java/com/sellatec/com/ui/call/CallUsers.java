package com.sellatec.com.ui.call;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.event.manager.PhoneEventManager;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.Client;
import com.sellatec.com.socket.bean.IMMsgBean;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
        config.setUserId(String.valueOf(account.id));
        config.setUserName(nickname);
        config.setUserToken(server.accounts().login(account).accessToken);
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

    /** The other party of a call on a device of its own: on the signalling socket, keeping the call signals it hears. */
    static final class OtherSide implements AutoCloseable {
        private final Socket socket;
        private final List<Integer> heard = new CopyOnWriteArrayList<>();
        private volatile boolean loggedIn;

        OtherSide(BackendServer server, Accounts.Account account) throws Exception {
            socket = new Socket("127.0.0.1", server.socketPort());
            Thread reader = new Thread(this::read);
            reader.setDaemon(true);
            reader.start();
            byte[] login = Room.Login.newBuilder().setUserId(account.id)
                    .setToken(server.accounts().login(account).accessToken).build().toByteArray();
            byte[] frame = new byte[8 + login.length];
            Client.writeUnsignedShort(frame.length, frame, 0);
            Client.writeUnsignedShort(SignalServer.LOGIN, frame, 2);
            System.arraycopy(login, 0, frame, 8, login.length);
            mask(frame);
            socket.getOutputStream().write(frame);
            assertTrue("no socket login answer", waitFor(() -> loggedIn, 5000));
        }

        /** Notes the login's answer and keeps each call signal's type. */
        private void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] frame = new byte[in.readUnsignedShort()];
                    Client.writeUnsignedShort(frame.length, frame, 0);
                    in.readFully(frame, 2, frame.length - 2);
                    mask(frame);
                    int protocol = Client.readUnsignedShort(frame, 2);
                    loggedIn |= protocol == SignalServer.LOGIN;
                    if (protocol == SignalServer.SIGNALING) {
                        heard.add(Room.Agora.parseFrom(Arrays.copyOfRange(frame, 8, frame.length)).getType());
                    }
                }
            } catch (IOException e) {
                // closed
            }
        }

        private static void mask(byte[] frame) {
            for (int i = 2; i < frame.length; i++) {
                frame[i] ^= Client.xorKey[(i - 2) % Client.xorKey.length];
            }
        }

        /** Whether a call signal of the type has reached this side. */
        boolean heard(int type) {
            return heard.contains(type);
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
