package com.sellatec.com;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertTrue;

import com.sellatec.com.socket.Client;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import pbroom.Room;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.SignalServer;

/** Another user's device on the signalling socket: logged in, sending frames and keeping those sent to it. */
public final class SignalSocket implements AutoCloseable {

    /** A check of a frame's body that may fail to parse. */
    public interface BodyCheck {
        boolean test(byte[] body) throws IOException;
    }

    private final Socket socket;
    /**
     * Appended by the reader thread while got iterates on the test thread; each entry holds the
     * Integer protocol and the unmasked body.
     */
    private final List<Object[]> frames = new CopyOnWriteArrayList<>();

    public SignalSocket(BackendServer server, Accounts.Account account) throws Exception {
        socket = new Socket("127.0.0.1", server.socketPort());
        // Started before the login is sent so its answer is not missed; as a daemon thread it does
        // not keep the JVM alive.
        Thread reader = new Thread(this::read);
        reader.setDaemon(true);
        reader.start();
        send(SignalServer.LOGIN, Room.Login.newBuilder().setUserId(account.id)
                .setToken(server.accounts().login(account).accessToken).build().toByteArray());
        assertTrue("no socket login answer", waitFor(() -> got(SignalServer.LOGIN, body -> true), 5000));
    }

    public void send(int protocol, byte[] body) throws IOException {
        // A 10-byte body gives an 18-byte frame: length 18 at bytes 0-1, protocol at 2-3, bytes
        // 4-7 left zero, body at 8-17.
        byte[] frame = new byte[8 + body.length];
        Client.writeUnsignedShort(frame.length, frame, 0);
        Client.writeUnsignedShort(protocol, frame, 2);
        System.arraycopy(body, 0, frame, 8, body.length);
        mask(frame);
        socket.getOutputStream().write(frame);
    }

    /** Whether a frame of the protocol whose body passes the check has reached this device. */
    public boolean got(int protocol, BodyCheck check) throws IOException {
        for (Object[] frame : frames) {
            if ((int) frame[0] == protocol && check.test((byte[]) frame[1])) {
                return true;
            }
        }
        return false;
    }

    private void read() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readUnsignedShort()];
                // Written back so the byte offsets match the sender's frame before unmasking.
                Client.writeUnsignedShort(frame.length, frame, 0);
                in.readFully(frame, 2, frame.length - 2);
                mask(frame);
                frames.add(new Object[] {Client.readUnsignedShort(frame, 2), Arrays.copyOfRange(frame, 8, frame.length)});
            }
        } catch (IOException e) {
            // closed
        }
    }

    private static void mask(byte[] frame) {
        // Bytes 0-1, the length, stay clear; byte i takes key byte (i - 2) mod key length, and
        // applying the XOR twice restores the data, so send and read share this.
        for (int i = 2; i < frame.length; i++) {
            frame[i] ^= Client.xorKey[(i - 2) % Client.xorKey.length];
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
