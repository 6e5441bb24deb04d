/*
 * Keeps one TCP connection to the configured socket host and port and exchanges length-prefixed,
 * XOR-masked frames over it. sendPacket builds an 8-byte header plus body, masks everything after
 * the length field and writes the frame. A reader thread created per connection reassembles
 * incoming bytes into frames, unmasks them and passes them to dispatchMessage, which mostly posts
 * sticky EventBus events by protocol number. connect must run before sendPacket, because the
 * output stream exists only after it. Both sides share the keepalive counter: sent heartbeats
 * raise it, acknowledgements and 1000 frames with seq 0 reset it, and too many unanswered
 * heartbeats trigger a reconnect.
 */
package com.sellatec.com.socket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.socket.bean.IMMsgBean1006;
import com.sellatec.com.socket.bean.IMMsgBean1007;
import com.sellatec.com.socket.bean.IMMsgBean1014;
import com.sellatec.com.ui.call.signaling.SignalingManager;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import pbroom.Room;

public class Client {
    // 异或密钥
    public static final byte[] xorKey = new byte[]{0x00};
    /**
     * Host and port are read once from UserConfig when the Client is built, so a config change
     * later needs a new instance.
     */
    private String host = UserConfig.getInstance().getSocketHost();
    private int port = UserConfig.getInstance().getSocketPort();
    /**
     * Sequence number for outgoing frames; sendPacket increments it before use, so the first frame
     * carries 2, and 65535 is followed by 1.
     */
    private int sendSeq = 1;
    private Socket socket;
    private OutputStream outputStream;
    /**
     * Static, so this flag is shared by every Client instance.
     */
    private static boolean connected = false;
    /**
     * Counts heartbeats sent since the last acknowledgement; the reader thread resets it and
     * sendPacket raises it, so every access goes through keepaliveLock.
     */
    private int keepaliveCount = 0;
    private final Object keepaliveLock = new Object();

    private InputStream inputStream;

    private Thread readThread;
    private Context context;

    public Client(Context context) {
        this.context = context;
    }

    /**
     * Decodes two bytes big-endian as 0 to 65535: bytes 0x01, 0x2C give 1 << 8 | 44 = 300. Masking
     * with 0xff removes the sign Java gives to negative bytes.
     */
    public static int readUnsignedShort(byte[] b, int offset) {
        int low = b[offset + 1] & 0xff;
        int high = b[offset] & 0xff;
        return (high << 8 | low);
    }

    /**
     * Runs on an RxJava IO thread; a payload that fails protobuf parsing is printed and dropped
     * rather than thrown out of the scheduled task.
     */
    private static void handleSignaling(byte[] payload) {
        try {
            SignalingManager.getInstance().handleSignalingMessage(payload);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    private void startReadThread() {
        // Each connection gets its own reader on its own stream: after a reconnect the old reader
        // ends on its closed socket while the new one reads the new socket.
        final InputStream connectionInput = inputStream;
        readThread = new Thread() {   //监听消息
            @Override
            public void run() {
                // buffer keeps partial data across reads, while read receives each chunk from the
                // stream.
                byte[] buffer = new byte[65535];
                byte[] read = new byte[4096];
                int length = 0;
                while (true) {
                    Log.i("dudu", "\u76d1\u542c\u5faa\u73af\u5f00\u59cb\u4e86");
                    try {
                        if (connectionInput == null)
                            continue;
                        // read returns -1 at end of stream, which ends the thread through the else
                        // branch when the peer closes; an exception, such as the socket being
                        // closed by connect or disconnect, also ends it.
                        int count = connectionInput.read(read);
                        Log.i("dudu", "\u6709\u65b0\u5185\u5bb9\u8bfb\u53d6\u5230\u957f\u5ea6" + count);
                        if (count > 0) {
                            System.arraycopy(read, 0, buffer, length, count);
                            length += count;
                            // A frame header is 8 bytes, so nothing is parsed until at least that
                            // much has arrived.
                            if (length < 8)
                                continue;
                            // Takes every complete frame out of the buffer; the first two bytes
                            // give the total frame length including the header, so a 20-byte frame
                            // carries a 12-byte payload.
                            while (true) {
                                int pkgLen = readUnsignedShort(buffer, 0);
                                // Only part of the frame has arrived, so its bytes are kept and
                                // more are read.
                                if (length < pkgLen) {
                                    break;
                                }
                                // Masking is XOR, so applying the same mask again restores, in
                                // place, the bytes after the length field.
                                xorPayload(buffer, pkgLen);
                                int protocol = readUnsignedShort(buffer, 2);
                                int timestamp = readUnsignedShort(buffer, 4);
                                int seq = readUnsignedShort(buffer, 6);
                                final byte[] payload = new byte[pkgLen - 8];
                                System.arraycopy(buffer, 8, payload, 0, payload.length);
                                dispatchMessage(protocol, timestamp, seq, payload);
                                // Leftover bytes move to the front: with 30 bytes buffered and a
                                // 20-byte frame, 10 remain and the next length is read from offset
                                // 0.
                                length -= pkgLen;
                                System.arraycopy(buffer, pkgLen, buffer, 0, length);
                            }
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        };
        readThread.start();
    }

    /**
     * Runs on the reader thread for every frame, and only 1023 is moved off it, to an IO
     * scheduler. The other protocols are posted as sticky events, so a subscriber that registers
     * later still gets the latest event of each bean type.
     */
    private void dispatchMessage(int protocol, int timestamp, int seq, final byte[] payload) throws InvalidProtocolBufferException {
        switch (protocol) {
            case 1000:
                // A 1000 frame with seq 0 resets the heartbeat counter and asks ImManager to start
                // heartbeating.
                if (seq==0){
                    synchronized (keepaliveLock) {
                        keepaliveCount=0;
                    }
                    ImManager.getInstance().startHeartbeat();
                }
                IMMsgBean imMsgBean = new IMMsgBean(payload,protocol,seq);
                EventBus.getDefault().postSticky(imMsgBean);
                break;
            case 1007:
                // A payload that fails to parse throws out of dispatchMessage, and the reader
                // thread's catch then ends that thread.
                Room.KeepaliveAck keepaliveAck = Room.KeepaliveAck.parseFrom(payload);
                boolean flag = keepaliveAck.getFlagH();
                // Only an ack with the flag set clears missed heartbeats; the event is posted
                // either way.
                if (flag){
                    // 每当收到心跳应答时，重置丢失计数器
                    synchronized (keepaliveLock) {
                        keepaliveCount = 0;
                    }
                }
                IMMsgBean1007 imMsgBean1007 = new IMMsgBean1007(payload,protocol,seq);
                EventBus.getDefault().postSticky(imMsgBean1007);
                break;
            case 1006:
                // A positive tab index sends the exitRoomAction broadcast before the 1006 event is
                // posted.
                if (ApplicationBase.getTabIndex()>0){//退出直播间
                    Intent intent = new Intent("exitRoomAction");
                    context.sendBroadcast(intent);
                }
                IMMsgBean1006 imMsgBean1006 = new IMMsgBean1006(payload,protocol,seq);
                EventBus.getDefault().postSticky(imMsgBean1006);
                break;
            case 1014:
                IMMsgBean1014 imMsgBean1014 = new IMMsgBean1014(payload,protocol,seq);
                EventBus.getDefault().postSticky(imMsgBean1014);
                break;
            case 1023:
                // 信令消息，交给后台线程处理
                Schedulers.io().scheduleDirect(() -> handleSignaling(payload));
                break;
            default:
                IMMsgBean otherMsgBean = new IMMsgBean(payload, protocol,seq);
                EventBus.getDefault().postSticky(otherMsgBean);
                break;
        }
    }

    /**
     * Writes the low 16 bits big-endian: 300 becomes 0x01, 0x2C, and any higher bits are dropped.
     */
    public static void writeUnsignedShort(int value, byte[] b, int offset) {
        b[offset + 1] = (byte) (value & 0xff);
        b[offset] = (byte) ((value >> 8) & 0xff);
    }

    /**
     * Replaces any previous socket with a new one and waits up to 10 seconds to connect. It then
     * binds the streams, starts a reader on them and reports the state to ImManager. Closing the
     * old socket makes its reader's blocking read throw, which ends that thread.
     */
    public void connect() {
        InetSocketAddress inetSocketAddress;
        try {
            Log.i("isconnect", "\u6b63\u5728\u8fde\u63a5");
            if (socket==null){
                socket = new Socket();
            }else {
                socket.close();
                socket = new Socket();
            }
            inetSocketAddress = new InetSocketAddress(host, port);
            socket.connect(inetSocketAddress, 10000);
            if (socket.isConnected()) {
                connected = true;
            }
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
                // Started after inputStream is assigned, because the reader captures the stream
                // when it is created.
                startReadThread();
            ImManager.getInstance().setActive(connected);

            ImManager.getInstance().ensureConnected();
        } catch (UnknownHostException e) {
            // An unresolved host keeps the unconnected socket and clears both streams; the other
            // failures drop the socket reference instead.
            connected = false;
            outputStream = null;
            inputStream = null;
            Log.i("isconnect", "\u672a\u77e5\u5730\u5740");

        } catch (IOException e) {
            connected = false;
            socket = null;
            Log.i("isconnect", "\u8fde\u63a5\u9519\u8bef");
        } catch (Exception e) {
            e.printStackTrace();
            connected = false;
            socket = null;
            Log.i("isconnect", "\u672a\u77e5\u9519\u8bef");
        }
    }


    /**
     * The reader calls this wrapper to unmask a received frame; it performs the same operation as
     * applyXorMask.
     */
    public byte[] xorPayload(byte[] payload, int length) {
        return applyXorMask(payload, length);
    }


    public void disconnect() {
        // The shutdowns and the close sit in separate try blocks, so a failed shutdown still lets
        // close run; a null socket makes this call do nothing.
        if (socket != null) {
            try {
                socket.shutdownInput();
                socket.shutdownOutput();
            } catch (IOException e) {
                Log.i("dudu", "\u65ad\u5f00\u8fde\u63a5\u9519\u8bef");
            }
            try {
                socket.close();
            } catch (IOException e) {
                Log.i("dudu", "\u65ad\u5f00\u8fde\u63a5\u9519\u8bef");
            }
        }
    }


    /**
     * 根据包长和异或密钥，对长度字段之后的内容进行异或遮罩
     */
    public byte[] applyXorMask(byte frame[], int length) {
        // XORs bytes 2 through length - 1 in place, cycling through xorKey, and returns the same
        // array. The two length bytes stay plain so the reader can find frame boundaries before
        // unmasking.
        int i = 2, j = 0;
        while (i < length) {
            frame[i] = (byte) (frame[i] ^ xorKey[j]);
            j++;
            if (j == xorKey.length)
                j = 0;
            i++;
        }
        return frame;
    }

    /**
     * 根据协议号、时间戳、消息主体构造一个消息帧并发送
     */
    public boolean sendPacket(int protocol,int timeStamp, byte[] rawBody) {
        if (sendSeq < 65535) {
            sendSeq += 1;
        } else {
            sendSeq = 1;
        }
        // The header is four unsigned shorts: total length, protocol, sequence and timestamp. A
        // 12-byte body gives 20, and only bodies up to 65527 bytes fit the 16-bit length.
        int pkgLength = 2 + 2 + 2 + 2 + rawBody.length;
        byte[] frame = new byte[pkgLength];
        writeUnsignedShort(pkgLength, frame, 0);        //包长
        writeUnsignedShort(protocol, frame, 2);
        writeUnsignedShort(sendSeq, frame, 4);
        writeUnsignedShort(timeStamp, frame, 6);
        System.arraycopy(rawBody, 0, frame, 8, rawBody.length);
        // Masking runs after the header is filled, so protocol, sequence and timestamp are masked
        // along with the body.
        applyXorMask(frame, pkgLength);
        try {
            outputStream.write(frame);
            outputStream.flush();
            if (socket == null) {
                connected = false;
            }
            // The check reads the count before raising it, so starting from 0 the first and second
            // unanswered 1007 sends pass and the third, which sees 2, reconnects.
            if (protocol==1007){
                boolean reconnect;
                synchronized (keepaliveLock) {
                    reconnect = keepaliveCount>1;
                    keepaliveCount++;
                }
                if (reconnect){ //3 个心跳没应答
                    // connect runs on the caller's thread and closes the current socket first.
                    connect();
                }
            }
        } catch (IOException e) {
            Log.i("isconnect", "\u7f51\u7edc\u9519\u8bef");
            connected = false;
            ImManager.getInstance().setActive(false);
            ImManager.getInstance().ensureConnected();
            return false;
        } catch (Exception e) {
            Log.i("isconnect", "\u8fde\u63a5\u5931\u8d25");
            e.printStackTrace();
            ImManager.getInstance().setActive(false);
            ImManager.getInstance().ensureConnected();
            connected = false;
            socket = null;
            return false;
        }
        return true;
    }
}
