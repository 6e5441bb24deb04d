// Stand-in for the app's backend (not the real service): the room side of the socket protocol that
// socket/Client and network/im/ImManager speak for the TCP live room (LiveActivity and its pages,
// ui/livingroom/view). A socket room is the voice room of the same id that LiveEndpoints holds (its
// owner, title and Agora channel); this file keeps who is in each room over the socket. Requests
// and the frames they cause, as the app sends and reads them (the frame's seq field carries the
// result code, 0 for success):
// 1000 Login -> LoginAck with the room the user is in (SignalServer answers the login);
// 1014 EnterRoom -> 1014 EnterRoomAck to the user (2007 when the room is unknown, or when its owner
// is not in it and the user is not the owner), 1022 UserEnter to the others; 1003 GetUserList ->
// 1003 GetUserListAck; 1005 Chat -> 1005 ChatAck to everyone in the room; 1002 Barrage -> 1002
// BarrageAck to everyone in the room (type 1) or in every room (type 0); 1020 (leave) -> 1006 ExitRoomAck to the user and the others; 1018 from
// the owner ends the live: 1018 LiveEndAck to everyone, and the room is emptied; 1040 -> 1040
// MicListAck of the room's eight mic seats; 1030 OnMic (status 1) takes a free seat: 1030 OnMicAck
// to the user, 1031 SomeoneOnMic to the others (a taken seat is left as it is, unanswered); 1004
// SendGift is paid from the sender's wallet (WalletEndpoints) and goes to everyone in the room as
// 1004 SendGiftAck, the sender's with their balance after it (a gift the wallet can't pay is left
// unanswered). Leaving the room frees the user's seat.
package stubs.server;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import pbroom.Room;

public final class TcpRooms {
  public static final int BARRAGE = 1002;
  public static final int GET_USER_LIST = 1003;
  public static final int SEND_GIFT = 1004;
  public static final int CHAT = 1005;
  public static final int EXIT_ROOM = 1006;
  public static final int ENTER_ROOM = 1014;
  public static final int LIVE_END = 1018;
  public static final int LEAVE_ROOM = 1020;
  public static final int USER_ENTER = 1022;
  public static final int ON_MIC = 1030;
  public static final int SOMEONE_ON_MIC = 1031;
  public static final int MIC_LIST = 1040;
  /** The mic seats a room shows (ChatRoomOnMicAdapter), positions 0 to 7. */
  public static final int MIC_SEATS = 8;
  /** EnterRoom's result when the room can't be entered (the app shows "anchor not streaming"). */
  public static final int NOT_STREAMING = 2007;

  /** The socket side of one room: who is in it, in order of entry, and since when. */
  public static final class TcpRoom {
    public final long id;
    public final long ownerId;
    final Set<Long> members = new LinkedHashSet<>();
    /** Mic seat position to the user on it. */
    final Map<Integer, Long> mics = new TreeMap<>();
    long openedAt;
    /** The diamonds' worth of the gifts the owner got since the room opened (the page's huoli). */
    long huoli;

    TcpRoom(long id, long ownerId) {
      this.id = id;
      this.ownerId = ownerId;
    }

    /** Who is in the room now, in order of entry. */
    public synchronized List<Long> members() {
      return new ArrayList<>(members);
    }

    /** The user on the mic seat, or 0. */
    public synchronized long onMic(int position) {
      return mics.getOrDefault(position, 0L);
    }
  }

  private final Accounts accounts;
  private final LiveEndpoints live;
  private final MineEndpoints mine;
  private final WalletEndpoints wallet;
  private final SignalServer signals;
  private final Map<Long, TcpRoom> rooms = new ConcurrentHashMap<>();

  TcpRooms(Accounts accounts, LiveEndpoints live, MineEndpoints mine, WalletEndpoints wallet, SignalServer signals) {
    this.accounts = accounts;
    this.live = live;
    this.mine = mine;
    this.wallet = wallet;
    this.signals = signals;
  }

  /** The socket room of the id, or null when nobody has asked to enter it. */
  public TcpRoom room(long id) {
    return rooms.get(id);
  }

  /** The answer to a socket login: the room the user is in (0 for none), which an open room page enters again. */
  byte[] loginAck(long userId) {
    TcpRoom room = roomOf(userId);
    return Room.LoginAck.newBuilder().setRoomId(room == null ? 0 : room.id).build().toByteArray();
  }

  /** Handles one room request of the user; unknown commands are left alone. */
  void handle(long userId, int protocol, byte[] body) throws InvalidProtocolBufferException {
    Accounts.Account user = accounts.byId(userId);
    if (user == null) {
      return;
    }
    if (protocol == ENTER_ROOM) {
      enter(user, Room.EnterRoom.parseFrom(body).getRoomId());
      return;
    }
    TcpRoom room = roomOf(userId);
    if (room == null) {
      return;
    }
    if (protocol == GET_USER_LIST) {
      signals.sendTo(userId, GET_USER_LIST, 0, userList(room, Room.GetUserList.parseFrom(body)).toByteArray());
    } else if (protocol == CHAT) {
      Room.Chat chat = Room.Chat.parseFrom(body);
      sendToRoom(room, CHAT, Room.ChatAck.newBuilder().setType(chat.getType()).setSender(String.valueOf(user.id))
          .setContent(chat.getText()).setNick(user.nickname).setHead(user.avatar).setUserId(user.id).build().toByteArray());
    } else if (protocol == BARRAGE) {
      Room.Barrage barrage = Room.Barrage.parseFrom(body);
      byte[] ack = Room.BarrageAck.newBuilder().setNickname(user.nickname).setAvatarUrl(user.avatar)
          .setContent(barrage.getText()).setType(barrage.getType()).build().toByteArray();
      // Type 0 is the page's all-room barrage, type 1 its room barrage.
      for (TcpRoom to : barrage.getType() == 0 ? new ArrayList<>(rooms.values()) : List.of(room)) {
        sendToRoom(to, BARRAGE, ack);
      }
    } else if (protocol == SEND_GIFT) {
      sendGift(room, user, Room.SendGift.parseFrom(body));
    } else if (protocol == MIC_LIST) {
      signals.sendTo(userId, MIC_LIST, 0, micList(room).toByteArray());
    } else if (protocol == ON_MIC) {
      onMic(room, user, Room.OnMic.parseFrom(body));
    } else if (protocol == LEAVE_ROOM) {
      leave(room, user.id);
    } else if (protocol == LIVE_END && room.ownerId == user.id) {
      endLive(room, user);
    }
  }

  private void enter(Accounts.Account user, long roomId) {
    LiveEndpoints.Room voiceRoom = live.room(roomId);
    TcpRoom room = voiceRoom == null ? null
        : rooms.computeIfAbsent(roomId, id -> new TcpRoom(id, voiceRoom.ownerId));
    if (room == null || (room.ownerId != user.id && !room.members().contains(room.ownerId))) {
      signals.sendTo(user.id, ENTER_ROOM, NOT_STREAMING, new byte[0]);
      return;
    }
    TcpRoom previous = roomOf(user.id);
    if (previous != null && previous != room) {
      leave(previous, user.id);
    }
    boolean entered;
    synchronized (room) {
      if (room.members.isEmpty()) {
        room.openedAt = System.currentTimeMillis();
        room.huoli = 0;
      }
      entered = room.members.add(user.id);
    }
    Accounts.Account owner = accounts.byId(room.ownerId);
    // The page reads the Agora channel name from notice and the room mode from bannedCount (1 is
    // voice only, as the voice rooms are); whether the user follows the owner from isLocked.
    Room.EnterRoomAck ack = Room.EnterRoomAck.newBuilder()
        .setNotice(voiceRoom.channelId)
        .setBannedCount(1)
        .setIsLocked(mine.follows(user.id, room.ownerId))
        .setOwnerId(room.ownerId)
        .setOwnerNick(owner == null ? "" : owner.nickname)
        .setOwnerAvatar(owner == null ? "" : owner.avatar)
        .setCreateTime(room.openedAt)
        .setWelcomeText(voiceRoom.notifications)
        .build();
    signals.sendTo(user.id, ENTER_ROOM, 0, ack.toByteArray());
    if (entered) {
      byte[] userEnter = Room.UserEnter.newBuilder().setUid(user.id).setFieldKString(user.nickname)
          .setAccount(user.avatar).setAvatar(user.avatar).build().toByteArray();
      for (long member : room.members()) {
        if (member != user.id) {
          signals.sendTo(member, USER_ENTER, 0, userEnter);
        }
      }
    }
  }

  /** The page asks (100, 0): the first field is how many users, the second from which one. */
  private Room.GetUserListAck userList(TcpRoom room, Room.GetUserList request) {
    Room.GetUserListAck.Builder ack = Room.GetUserListAck.newBuilder();
    List<Long> members = room.members();
    for (int i = request.getNum(); i < members.size() && ack.getUserCount() < request.getStart(); i++) {
      Accounts.Account member = accounts.byId(members.get(i));
      if (member != null) {
        ack.addUser(Room.User.newBuilder().setUid(member.id).setUserId(member.id).setNick(member.nickname)
            .setPhoto(member.avatar).setAvatar(member.avatar).setGender(member.gender));
      }
    }
    return ack.build();
  }

  private Room.MicListAck micList(TcpRoom room) {
    Room.MicListAck.Builder ack = Room.MicListAck.newBuilder();
    for (int position = 0; position < MIC_SEATS; position++) {
      Accounts.Account user = accounts.byId(room.onMic(position));
      // The page reads the seat from micStatus, the nickname from micName and the avatar from
      // userName.
      if (user != null) {
        ack.addUsers(Room.MicUser.newBuilder().setMicStatus(position).setUserId(user.id)
            .setMicName(user.nickname).setUserName(user.avatar));
      }
    }
    return ack.build();
  }

  private void onMic(TcpRoom room, Accounts.Account user, Room.OnMic request) {
    int position = request.getMicId();
    if (request.getStatus() != 1 || position < 0 || position >= MIC_SEATS) {
      return;
    }
    synchronized (room) {
      if (room.mics.containsKey(position)) {
        return;
      }
      room.mics.values().remove(user.id);
      room.mics.put(position, user.id);
    }
    signals.sendTo(user.id, ON_MIC, 0, Room.OnMicAck.newBuilder().setPosition(position).build().toByteArray());
    byte[] someone = Room.SomeoneOnMic.newBuilder().setUserName(user.nickname).build().toByteArray();
    for (long member : room.members()) {
      if (member != user.id) {
        signals.sendTo(member, SOMEONE_ON_MIC, 0, someone);
      }
    }
  }

  private void sendGift(TcpRoom room, Accounts.Account sender, Room.SendGift gift) {
    Accounts.Account receiver = accounts.byId(gift.getReceiverId());
    if (receiver == null) {
      return;
    }
    long worth;
    try {
      worth = wallet.giftPrice(gift.getGiftId()) * gift.getCount();
      wallet.give(sender.id, gift.getGiftId(), gift.getCount(), List.of(receiver));
    } catch (ApiRouter.ApiException e) {
      return;
    }
    long huoli;
    synchronized (room) {
      if (receiver.id == room.ownerId) {
        room.huoli += worth;
      }
      huoli = room.huoli;
    }
    Room.SendGiftAck ack = Room.SendGiftAck.newBuilder().setToUserId(receiver.id).setHuoliNum(huoli)
        .setFromUserId(sender.id).setSenderId(sender.id).setFromName(sender.nickname).setFromHeadPic(sender.avatar)
        .setToName(receiver.nickname).setGiftId(gift.getGiftId()).setCount(gift.getCount())
        .setGiftCount(gift.getCount()).setDiamond(worth).build();
    for (long member : room.members()) {
      signals.sendTo(member, SEND_GIFT, 0, (member == sender.id
          ? ack.toBuilder().setUserDiamondsValue(wallet.balance(sender.id)).build() : ack).toByteArray());
    }
  }

  private void leave(TcpRoom room, long userId) {
    List<Long> told = room.members();
    synchronized (room) {
      room.members.remove(userId);
      room.mics.values().remove(userId);
    }
    if (!told.contains(userId)) {
      told.add(userId);
    }
    byte[] exit = Room.ExitRoomAck.newBuilder().setUserId(userId).build().toByteArray();
    for (long member : told) {
      signals.sendTo(member, EXIT_ROOM, 0, exit);
    }
  }

  /** The owner ends the live: everyone in the room gets the end (expireTime is the owner's id, as the page compares it). */
  private void endLive(TcpRoom room, Accounts.Account owner) {
    List<Long> told = room.members();
    long duration;
    synchronized (room) {
      duration = (System.currentTimeMillis() - room.openedAt) / 1000;
      room.members.clear();
      room.mics.clear();
    }
    byte[] end = Room.LiveEndAck.newBuilder().setExpireTime(owner.id).setNickname(owner.nickname)
        .setDuration(duration).setCount(told.size()).build().toByteArray();
    for (long member : told) {
      signals.sendTo(member, LIVE_END, 0, end);
    }
  }

  private TcpRoom roomOf(long userId) {
    for (TcpRoom room : rooms.values()) {
      synchronized (room) {
        if (room.members.contains(userId)) {
          return room;
        }
      }
    }
    return null;
  }

  private void sendToRoom(TcpRoom room, int protocol, byte[] body) {
    for (long member : room.members()) {
      signals.sendTo(member, protocol, 0, body);
    }
  }
}
