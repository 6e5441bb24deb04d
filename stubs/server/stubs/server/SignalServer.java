// Stand-in for the app's room/call socket server (not the real service). Frames as socket/Client
// writes and reads them: u16 length (whole frame), u16 protocol, two u16 fields (the client sends
// seq then timestamp, and reads timestamp then seq), then the protobuf body; every byte after the
// length is XOR-masked with the client's key. Login (1000, Room.Login) is accepted when its token
// is a live access token of its userId and is answered with seq 0 and a LoginAck naming the room
// the user is in; keepalive (1007) gets a KeepaliveAck; a gift (1004) of a user in a 1v1 call goes
// to CallEndpoints; the room requests go to TcpRooms; pushTo sends a frame (e.g. 1023 call
// signalling, Room.Agora) to every connection of a user.
package stubs.server;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import pbroom.Room;

public final class SignalServer {
  /** The same mask as socket/Client.xorKey. */
  static final byte[] XOR_KEY = new byte[] {0x00};
  public static final int LOGIN = 1000;
  public static final int KEEPALIVE = 1007;
  public static final int SIGNALING = 1023;

  private final Accounts accounts;
  /** The room requests (TcpRooms) of logged-in users; set by BackendServer. */
  TcpRooms rooms;
  /** The gifts of users in a 1v1 call; set by BackendServer. */
  CallEndpoints calls;
  private final Map<Long, List<Connection>> byUser = new ConcurrentHashMap<>();
  private ServerSocket serverSocket;
  private Thread acceptThread;

  SignalServer(Accounts accounts) {
    this.accounts = accounts;
  }

  /** One client socket; userId is set by a successful login. */
  final class Connection {
    final Socket socket;
    final OutputStream out;
    long userId;
    private int sendSeq;

    Connection(Socket socket) throws IOException {
      this.socket = socket;
      this.out = socket.getOutputStream();
    }

    synchronized void send(int protocol, int seq, byte[] body) throws IOException {
      int length = 8 + body.length;
      byte[] frame = new byte[length];
      writeShort(length, frame, 0);
      writeShort(protocol, frame, 2);
      writeShort((int) (System.currentTimeMillis() / 1000), frame, 4);
      writeShort(seq, frame, 6);
      System.arraycopy(body, 0, frame, 8, body.length);
      mask(frame, length);
      out.write(frame);
      out.flush();
    }

    int nextSeq() {
      sendSeq = sendSeq % 65535 + 1;
      return sendSeq;
    }
  }

  void start(int port) throws IOException {
    serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    acceptThread = new Thread(() -> {
      while (!serverSocket.isClosed()) {
        try {
          Socket socket = serverSocket.accept();
          Connection connection = new Connection(socket);
          Thread reader = new Thread(() -> read(connection), "signal-reader");
          reader.setDaemon(true);
          reader.start();
        } catch (IOException e) {
          return;
        }
      }
    }, "signal-accept");
    acceptThread.setDaemon(true);
    acceptThread.start();
  }

  void stop() {
    try {
      if (serverSocket != null) {
        serverSocket.close();
      }
    } catch (IOException ignored) {
      // already closed
    }
    for (List<Connection> connections : byUser.values()) {
      for (Connection connection : connections) {
        close(connection);
      }
    }
    byUser.clear();
  }

  int port() {
    return serverSocket.getLocalPort();
  }

  /** Sends one frame to every connection of the user; returns how many got it. */
  public int pushTo(long userId, int protocol, byte[] body) {
    int sent = 0;
    for (Connection connection : byUser.getOrDefault(userId, List.of())) {
      try {
        connection.send(protocol, connection.nextSeq(), body);
        sent++;
      } catch (IOException e) {
        close(connection);
      }
    }
    return sent;
  }

  /** Sends one frame to every connection of the user with ret (0 for success) in the field the app reads as ret. */
  void sendTo(long userId, int protocol, int ret, byte[] body) {
    for (Connection connection : byUser.getOrDefault(userId, List.of())) {
      try {
        connection.send(protocol, ret, body);
      } catch (IOException e) {
        close(connection);
      }
    }
  }

  private void read(Connection connection) {
    try (DataInputStream in = new DataInputStream(connection.socket.getInputStream())) {
      while (true) {
        int length = in.readUnsignedShort();
        if (length < 8) {
          break;
        }
        byte[] frame = new byte[length];
        writeShort(length, frame, 0);
        in.readFully(frame, 2, length - 2);
        mask(frame, length);
        int protocol = readShort(frame, 2);
        int seq = readShort(frame, 4);
        byte[] body = new byte[length - 8];
        System.arraycopy(frame, 8, body, 0, body.length);
        BackendServer.log("socket " + protocol + " seq " + seq + " from user " + connection.userId);
        dispatch(connection, protocol, body);
        if (connection.socket.isClosed()) {
          break;
        }
      }
    } catch (IOException e) {
      // connection ended
    } finally {
      close(connection);
    }
  }

  private void dispatch(Connection connection, int protocol, byte[] body) throws IOException {
    if (protocol == LOGIN) {
      Accounts.Account account = accountOfLogin(body);
      if (account == null) {
        close(connection);
        return;
      }
      connection.userId = account.id;
      byUser.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>()).add(connection);
      connection.send(LOGIN, 0, rooms == null ? new byte[0] : rooms.loginAck(account.id));
    } else if (connection.userId == 0) {
      close(connection);
    } else if (protocol == KEEPALIVE) {
      connection.send(KEEPALIVE, connection.nextSeq(), keepaliveAck());
    } else if (protocol == CallEndpoints.SEND_GIFT && calls.liveCall(connection.userId) != null) {
      calls.sendGift(connection.userId, body);
    } else if (rooms != null) {
      rooms.handle(connection.userId, protocol, body);
    }
  }

  /** The account of the login's access token, if the login's user id is that account's. */
  private Accounts.Account accountOfLogin(byte[] body) {
    try {
      Room.Login login = Room.Login.parseFrom(body);
      Accounts.Account account = accounts.byToken(login.getToken());
      return account != null && account.id == login.getUserId() ? account : null;
    } catch (InvalidProtocolBufferException e) {
      return null;
    }
  }

  private static byte[] keepaliveAck() {
    return Room.KeepaliveAck.newBuilder().setFlagH(true).build().toByteArray();
  }

  private void close(Connection connection) {
    try {
      connection.socket.close();
    } catch (IOException ignored) {
      // already closed
    }
    List<Connection> connections = byUser.get(connection.userId);
    if (connections != null) {
      connections.remove(connection);
    }
  }

  static void mask(byte[] frame, int length) {
    for (int i = 2, j = 0; i < length; i++, j = (j + 1) % XOR_KEY.length) {
      frame[i] = (byte) (frame[i] ^ XOR_KEY[j]);
    }
  }

  static int readShort(byte[] b, int offset) {
    return (b[offset] & 0xff) << 8 | (b[offset + 1] & 0xff);
  }

  static void writeShort(int value, byte[] b, int offset) {
    b[offset] = (byte) ((value >> 8) & 0xff);
    b[offset + 1] = (byte) (value & 0xff);
  }
}
