// Stand-in for the app's backend (not the real service): voice rooms. Keeps the rooms in memory,
// one per owner (labels, title, cover, notice, seat type, Agora channel and chat-room ids), who is
// in each room, its nine seats (seat 0 is the owner's) with their mic state, and seat
// applications with the owner's answers, seat invitations, reports, the game list and the room
// emoji list. The chat-room messages the backend sends when seats or members change (type 0 on a
// seat, 1 off a seat, 2 mic, 3 members) go to roomMessages; the commands to one user (4 seat
// invitation, 5 the owner sets your mic, 8 new application, 9 rejected, 10 agreed) go to
// userCommands. Both go from "admin" through the IM stand-in (IncomingMessages), as the IM server
// would, to the app when it runs in this process. The JSON follows the app's beans
// (DetailRoomPayBean, SeatUserEntity, MemberBean, UserEntityBean, LabelRoomBean,
// SeatIMMsgEntityBean, ConfigGmBean, EmojiListBean).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.IncomingMessages;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

import stubs.server.ApiRouter.ApiException;
import stubs.server.ApiRouter.Call;

public final class LiveEndpoints {
  public static final int SEATS = 9;

  /** One seat: who holds it (0 for nobody) and whether their mic is open. */
  public static final class Seat {
    public long userId;
    public boolean micStatus;
    /** The mic state the owner last set for this seat's holder (null: none). */
    public Boolean ownerMic;
  }

  /** An application for a seat: the owner agrees (then the applicant confirms) or rejects it. */
  public static final class Application {
    public final long recordId;
    public final long userId;
    public final int seatNo;
    public boolean agreed;

    Application(long recordId, long userId, int seatNo) {
      this.recordId = recordId;
      this.userId = userId;
      this.seatNo = seatNo;
    }
  }

  /** A report of a user. */
  public static final class Report {
    public final long reporterId;
    public final long userId;
    public final String reason;

    Report(long reporterId, long userId, String reason) {
      this.reporterId = reporterId;
      this.userId = userId;
      this.reason = reason;
    }
  }

  /** A game of the game list (its H5 page at url). */
  public static final class Game {
    public final String gameId;
    public final String name;
    public final String url;
    /** Width to height of the game's page. */
    public final double resolution;
    public final boolean recommend;

    public Game(String gameId, String name, String url, double resolution, boolean recommend) {
      this.gameId = gameId;
      this.name = name;
      this.url = url;
      this.resolution = resolution;
      this.recommend = recommend;
    }
  }

  /** One voice room. */
  public static final class Room {
    public final long id;
    public final long ownerId;
    public final String channelId;
    public final String huanxinRoomId;
    public String title = "";
    public String cover = "";
    public String notifications = "";
    public int labelId;
    public int seatType;
    public final Seat[] seats = new Seat[SEATS];
    public final Set<Long> members = new LinkedHashSet<>();
    /** Seat applications: applicant id to the seat asked for. */
    public final Map<Long, Integer> applications = new ConcurrentHashMap<>();
    /** The application records by record id. */
    public final Map<Long, Application> records = new ConcurrentHashMap<>();
    /** Seat invitations by the owner: invited user id to the seat offered. */
    public final Map<Long, Integer> invitations = new ConcurrentHashMap<>();

    Room(long id, long ownerId) {
      this.id = id;
      this.ownerId = ownerId;
      this.channelId = "room" + id;
      this.huanxinRoomId = String.valueOf(20000000000L + id);
      for (int i = 0; i < SEATS; i++) {
        seats[i] = new Seat();
      }
    }

    public int seatOf(long userId) {
      for (int i = 0; i < SEATS; i++) {
        if (seats[i].userId == userId) {
          return i;
        }
      }
      return -1;
    }
  }

  private static final String[] LABELS = {"Chat", "Music", "Friends", "Games"};
  /** The room's emojis, in the order of the list. */
  private static final String[] EMOJIS = {"Smile", "Laugh", "Cry", "Angry", "Love", "Clap"};

  private final Accounts accounts;
  private final AtomicLong nextRoomId = new AtomicLong(5001);
  private final Map<Long, Room> rooms = new ConcurrentHashMap<>();
  private final AtomicLong nextRecordId = new AtomicLong(70001);
  public final List<Report> reports = new CopyOnWriteArrayList<>();
  public final List<Game> games = new CopyOnWriteArrayList<>();

  /** The room messages (chat-room id, message JSON): a text message to the chat room. */
  private final BiConsumer<String, String> roomMessages = (room, json) ->
      fromAdmin(room, EMMessage.Type.TXT, EMMessage.ChatType.ChatRoom, new EMTextMessageBody(json));
  /** The commands to one user (user id, command JSON): a command message to the user. */
  private final BiConsumer<Long, String> userCommands = (user, json) ->
      fromAdmin(String.valueOf(user), EMMessage.Type.CMD, EMMessage.ChatType.Chat, new EMCmdMessageBody(json));

  LiveEndpoints(Accounts accounts) {
    this.accounts = accounts;
  }

  /** Hands the message to the IM stand-in; a backend started alone has no app (and no Android) to reach. */
  private static void fromAdmin(String to, EMMessage.Type type, EMMessage.ChatType chatType, EMMessageBody body) {
    try {
      EMMessage message = EMMessage.createReceiveMessage(type);
      message.setFrom("admin");
      message.setTo(to);
      message.setChatType(chatType);
      message.addBody(body);
      IncomingMessages.deliver(message);
    } catch (NoClassDefFoundError e) {
      // Started alone: no app in this process.
    }
  }

  public Room room(long id) {
    return rooms.get(id);
  }

  public java.util.Collection<Room> rooms() {
    return rooms.values();
  }

  /** The title of a label id of the label list ("" for none). */
  static String labelTitle(int labelId) {
    return labelId >= 1 && labelId <= LABELS.length ? LABELS[labelId - 1] : "";
  }

  /**
   * The user bean's own room: its id under chat_room_id and roomId (0 for none), its title, cover
   * and label; voiceLive and liveRoomId while the owner is in it.
   */
  void addOwnRoom(Accounts.Account viewer, Accounts.Account user, JsonObject bean) {
    Room room = roomOf(user.id);
    bean.addProperty("chat_room_id", room == null ? 0 : room.id);
    bean.addProperty("roomId", room == null ? 0 : room.id);
    if (room != null) {
      bean.addProperty("roomTitle", room.title);
      bean.addProperty("roomCover", room.cover);
      bean.addProperty("roomLabel", labelTitle(room.labelId));
      boolean live;
      synchronized (room) {
        live = room.members.contains(user.id);
      }
      bean.addProperty("voiceLive", live);
      bean.addProperty("liveRoomId", live ? room.id : 0);
    }
  }

  public Room roomOf(long ownerId) {
    for (Room room : rooms.values()) {
      if (room.ownerId == ownerId) {
        return room;
      }
    }
    return null;
  }

  /** A new room of the owner, who may have only one. */
  public Room open(Accounts.Account owner) throws ApiException {
    synchronized (rooms) {
      if (roomOf(owner.id) != null) {
        throw new ApiException(ApiException.FAILED, "you already have a room");
      }
      Room room = new Room(nextRoomId.getAndIncrement(), owner.id);
      rooms.put(room.id, room);
      return room;
    }
  }

  void register(ApiRouter router) {
    router.add("GET", "/room/chat/label/list", call -> labels());
    router.add("POST", "/room/chat/create", this::create);
    router.add("POST", "/room/chat/edit", this::edit);
    router.add("GET", "/room/chat/detail/{id}", this::detail);
    router.add("GET", "/room/chat/out/{id}", this::out);
    router.add("GET", "/room/chat/member/page", this::memberPage);
    router.add("GET", "/room/chat/seat/into", this::seatInto);
    router.add("GET", "/room/chat/seat/out", this::seatOut);
    router.add("GET", "/room/chat/seat/apply", this::seatApply);
    router.add("GET", "/room/chat/seat/mic/setting", this::micSetting);
    router.add("GET", "/room/chat/seat/apply/list", this::applyList);
    router.add("GET", "/room/chat/seat/agree", call -> answer(call, true));
    router.add("GET", "/room/chat/seat/reject", call -> answer(call, false));
    router.add("GET", "/room/chat/seat/confirm", this::confirm);
    router.add("POST", "/room/chat/seat/invitation", this::invitation);
    router.add("POST", "/room/chat/seat/specify/out", this::specifyOut);
    router.add("GET", "/room/chat/seat/owner/mic/setting", this::ownerMicSetting);
    router.add("POST", "/system/report/submit", this::report);
    router.add("GET", "/user/info/info/batch", this::usersBatch);
    router.add("GET", "/game/config/list", this::gameList);
    router.add("GET", "/room/chat/emoji/list", this::emojiList);
  }

  private static JsonArray labels() {
    JsonArray list = new JsonArray();
    for (int i = 0; i < LABELS.length; i++) {
      JsonObject label = new JsonObject();
      label.addProperty("id", i + 1);
      label.addProperty("title", LABELS[i]);
      list.add(label);
    }
    return list;
  }

  private Object create(Call call) throws ApiException {
    Accounts.Account owner = call.user();
    String title = call.requireParam("title");
    String cover = call.requireParam("cover");
    Room room = open(owner);
    room.title = title;
    room.cover = cover;
    applyRoomFields(room, call);
    return detailOf(room, owner);
  }

  private Object edit(Call call) throws ApiException {
    Accounts.Account user = call.user();
    Room room = existing(call.requireParam("id"));
    if (room.ownerId != user.id) {
      throw new ApiException(ApiException.FAILED, "only the owner can edit the room");
    }
    if (call.param("title") != null && !call.param("title").trim().isEmpty()) {
      room.title = call.param("title");
    }
    if (call.param("cover") != null && !call.param("cover").trim().isEmpty()) {
      room.cover = call.param("cover");
    }
    applyRoomFields(room, call);
    return null;
  }

  private static void applyRoomFields(Room room, Call call) throws ApiException {
    if (call.param("notifications") != null) {
      room.notifications = call.param("notifications");
    }
    if (call.param("labelId") != null) {
      room.labelId = number(call.param("labelId"), "labelId");
    }
    if (call.param("seatType") != null) {
      room.seatType = number(call.param("seatType"), "seatType");
    }
  }

  /** The room's detail; the caller is in the room from then on. */
  private Object detail(Call call) throws ApiException {
    Accounts.Account user = call.user();
    Room room = existing(call.pathVar("id"));
    enter(room, user);
    return detailOf(room, user);
  }

  /** The user is in the room from then on; a newcomer makes the room hear who is in it (type 3). */
  public void enter(Room room, Accounts.Account user) {
    boolean entered;
    synchronized (room) {
      entered = room.members.add(user.id);
    }
    if (entered) {
      sendMembers(room);
    }
  }

  /** Leaving the room also frees the caller's seat and drops their applications and invitation. */
  private Object out(Call call) throws ApiException {
    Accounts.Account user = call.user();
    Room room = existing(call.pathVar("id"));
    int seatNo;
    boolean left;
    synchronized (room) {
      left = room.members.remove(user.id);
      room.applications.remove(user.id);
      room.records.values().removeIf(record -> record.userId == user.id);
      room.invitations.remove(user.id);
      seatNo = room.seatOf(user.id);
      if (seatNo >= 0) {
        room.seats[seatNo] = new Seat();
      }
    }
    if (seatNo >= 0) {
      sendSeatDown(room, seatNo, user);
    }
    if (left) {
      sendMembers(room);
    }
    return null;
  }

  private Object memberPage(Call call) throws ApiException {
    call.user();
    Room room = existing(call.requireParam("roomId"));
    int pageNo = Math.max(1, number(call.param("pageNo") == null ? "1" : call.param("pageNo"), "pageNo"));
    int pageSize = Math.max(1, number(call.param("pageSize") == null ? "20" : call.param("pageSize"), "pageSize"));
    List<Long> members = membersOf(room);
    JsonArray list = new JsonArray();
    for (int i = (pageNo - 1) * pageSize; i < members.size() && i < pageNo * pageSize; i++) {
      Accounts.Account member = accounts.byId(members.get(i));
      if (member != null) {
        JsonObject entity = SessionEndpoints.userBean(member).getAsJsonObject("userInfoRespVO");
        // No one here wears an avatar frame.
        entity.add("avatarFrame", JsonNull.INSTANCE);
        list.add(entity);
      }
    }
    return page(list, members.size());
  }

  /**
   * Takes a seat: the caller must be in the room, seat 0 is the owner's, the seat must be free,
   * and in a room whose seats are by application (seat type 1) only the owner and a user the owner
   * invited to this seat sit down directly. A seated caller moves from the old seat.
   */
  private Object seatInto(Call call) throws ApiException {
    Accounts.Account user = call.user();
    Room room = existing(call.requireParam("roomId"));
    int seatNo = seatNumber(call);
    Integer invited = room.invitations.get(user.id);
    sitDown(room, user, seatNo, invited != null && invited == seatNo);
    return null;
  }

  /** Seats the user; admitted: invited or agreed, so the seat type doesn't hold them back. */
  private void sitDown(Room room, Accounts.Account user, int seatNo, boolean admitted) throws ApiException {
    int oldSeat;
    synchronized (room) {
      if (!room.members.contains(user.id)) {
        throw new ApiException(ApiException.FAILED, "not in the room");
      }
      if ((seatNo == 0) != (user.id == room.ownerId)) {
        throw new ApiException(ApiException.FAILED, seatNo == 0 ? "seat 0 is the owner's" : "the owner sits on seat 0");
      }
      if (room.seatType == 1 && user.id != room.ownerId && !admitted) {
        throw new ApiException(ApiException.FAILED, "apply for the seat first");
      }
      if (room.seats[seatNo].userId != 0) {
        throw new ApiException(ApiException.FAILED, "seat taken");
      }
      oldSeat = room.seatOf(user.id);
      if (oldSeat >= 0) {
        room.seats[oldSeat] = new Seat();
      }
      room.seats[seatNo].userId = user.id;
      room.seats[seatNo].micStatus = false;
      room.applications.remove(user.id);
      room.invitations.remove(user.id);
      room.records.values().removeIf(record -> record.userId == user.id);
    }
    if (oldSeat >= 0) {
      sendSeatDown(room, oldSeat, user);
    }
    JsonObject message = seatEntity(room, seatNo);
    message.addProperty("type", 0);
    JsonArray seatList = new JsonArray();
    for (int i = 0; i < SEATS; i++) {
      seatList.add(seatEntity(room, i));
    }
    message.add("seatList", seatList);
    roomMessages.accept(room.huanxinRoomId, BackendServer.GSON.toJson(message));
  }

  private Object seatOut(Call call) throws ApiException {
    Accounts.Account user = call.user();
    Room room = existing(call.requireParam("roomId"));
    int seatNo;
    synchronized (room) {
      seatNo = room.seatOf(user.id);
      if (seatNo < 0) {
        throw new ApiException(ApiException.FAILED, "not on a seat");
      }
      room.seats[seatNo] = new Seat();
    }
    sendSeatDown(room, seatNo, user);
    return null;
  }

  /** Records an application for a seat in the room; the owner decides on it. */
  private Object seatApply(Call call) throws ApiException {
    Accounts.Account user = call.user();
    apply(existing(call.requireParam("roomId")), user, seatNumber(call));
    return null;
  }

  /** The user's application for the seat (replacing an earlier one); the owner is told (type 8). */
  public Application apply(Room room, Accounts.Account user, int seatNo) throws ApiException {
    Application record = new Application(nextRecordId.getAndIncrement(), user.id, seatNo);
    synchronized (room) {
      if (!room.members.contains(user.id)) {
        throw new ApiException(ApiException.FAILED, "not in the room");
      }
      if (room.seatOf(user.id) >= 0) {
        throw new ApiException(ApiException.FAILED, "already on a seat");
      }
      room.applications.put(user.id, seatNo);
      room.records.values().removeIf(old -> old.userId == user.id);
      room.records.put(record.recordId, record);
    }
    command(room.ownerId, 8, room, seatNo, user, false, record.recordId);
    return record;
  }

  /** The owner's list of open applications: UserEntityBeans whose id is the record id. */
  private Object applyList(Call call) throws ApiException {
    Room room = existing(call.requireParam("roomId"));
    owner(call, room);
    JsonArray list = new JsonArray();
    List<Application> records = new ArrayList<>(room.records.values());
    records.sort((a, b) -> Long.compare(a.recordId, b.recordId));
    for (Application record : records) {
      Accounts.Account applicant = accounts.byId(record.userId);
      if (!record.agreed && applicant != null) {
        JsonObject entity = SessionEndpoints.userBean(applicant).getAsJsonObject("userInfoRespVO");
        entity.addProperty("id", record.recordId);
        entity.addProperty("userId", applicant.id);
        entity.add("avatarFrame", JsonNull.INSTANCE);
        list.add(entity);
      }
    }
    return list;
  }

  private Object answer(Call call, boolean agree) throws ApiException {
    long recordId = number(call.requireParam("recordId"), "recordId");
    for (Room room : rooms.values()) {
      Application record = room.records.get(recordId);
      if (record != null) {
        answer(room, record, owner(call, room), agree);
        return null;
      }
    }
    throw new ApiException(ApiException.NOT_FOUND, "no such application");
  }

  /** The owner agrees to (type 10 to the applicant, who then confirms) or rejects (type 9) an application. */
  public void answer(Room room, Application record, Accounts.Account owner, boolean agree) {
    synchronized (room) {
      if (agree) {
        record.agreed = true;
      } else {
        room.records.remove(record.recordId);
        room.applications.remove(record.userId);
      }
    }
    command(record.userId, agree ? 10 : 9, room, record.seatNo, owner, false, record.recordId);
  }

  /** The applicant takes the seat the owner agreed to. */
  private Object confirm(Call call) throws ApiException {
    Accounts.Account user = call.user();
    long recordId = number(call.requireParam("recordId"), "recordId");
    for (Room room : rooms.values()) {
      Application record = room.records.get(recordId);
      if (record != null && record.userId == user.id && record.agreed) {
        sitDown(room, user, record.seatNo, true);
        return null;
      }
    }
    throw new ApiException(ApiException.FAILED, "no agreed application");
  }

  private Object invitation(Call call) throws ApiException {
    Room room = existing(call.requireParam("roomId"));
    Accounts.Account owner = owner(call, room);
    Accounts.Account user = accounts.byId(number(call.requireParam("userId"), "userId"));
    int seatNo = seatNumber(call);
    if (user == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such user");
    }
    invite(room, owner, user, seatNo);
    return null;
  }

  /** The owner invites a user in the room to a free seat; the user is told (type 4) and may take it. */
  public void invite(Room room, Accounts.Account owner, Accounts.Account user, int seatNo) throws ApiException {
    synchronized (room) {
      if (!room.members.contains(user.id) || room.seatOf(user.id) >= 0) {
        throw new ApiException(ApiException.FAILED, "the user is not in the room or already on a seat");
      }
      if (seatNo == 0 || room.seats[seatNo].userId != 0) {
        throw new ApiException(ApiException.FAILED, "seat not free");
      }
      room.invitations.put(user.id, seatNo);
    }
    command(user.id, 4, room, seatNo, owner, false, 0);
  }

  /** The owner takes a user off a seat. */
  private Object specifyOut(Call call) throws ApiException {
    Room room = existing(call.requireParam("roomId"));
    owner(call, room);
    int seatNo = seatNumber(call);
    long userId;
    synchronized (room) {
      userId = room.seats[seatNo].userId;
      if (userId == 0 || userId == room.ownerId) {
        throw new ApiException(ApiException.FAILED, "nobody to take off the seat");
      }
      room.seats[seatNo] = new Seat();
    }
    sendSeatDown(room, seatNo, accounts.byId(userId));
    return null;
  }

  private Object ownerMicSetting(Call call) throws ApiException {
    Room room = existing(call.requireParam("roomId"));
    ownerSetsMic(room, owner(call, room), seatNumber(call), number(call.requireParam("status"), "status") == 1);
    return null;
  }

  /** The owner opens or closes a seat holder's mic: the holder is told (type 5) and sets it. */
  public void ownerSetsMic(Room room, Accounts.Account owner, int seatNo, boolean open) throws ApiException {
    long userId;
    synchronized (room) {
      userId = room.seats[seatNo].userId;
      if (userId == 0 || userId == owner.id) {
        throw new ApiException(ApiException.FAILED, "nobody else on the seat");
      }
      room.seats[seatNo].ownerMic = open;
    }
    command(userId, 5, room, seatNo, owner, open, 0);
  }

  private Object report(Call call) throws ApiException {
    Accounts.Account reporter = call.user();
    Accounts.Account user = accounts.byId(number(call.requireParam("userId"), "userId"));
    String reason = call.requireParam("reason");
    if (user == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such user");
    }
    reports.add(new Report(reporter.id, user.id, reason));
    return null;
  }

  /** UserEntityBeans of the listed ids (comma separated); unknown ids are left out. */
  private Object usersBatch(Call call) throws ApiException {
    call.user();
    JsonArray list = new JsonArray();
    // Comma-separated ids, or the ids as a JSON list (the IM profile provider sends that form).
    for (String id : call.requireParam("userIds").replaceAll("[\\[\\]\"]", "").split(",")) {
      Accounts.Account user = id.trim().matches("\\d+") ? accounts.byId(Long.parseLong(id.trim())) : null;
      if (user != null) {
        JsonObject entity = SessionEndpoints.userBean(user).getAsJsonObject("userInfoRespVO");
        entity.add("avatarFrame", JsonNull.INSTANCE);
        list.add(entity);
      }
    }
    return list;
  }

  /** The game list (ConfigGmBean), only the recommended games with recommend=1. */
  private Object gameList(Call call) throws ApiException {
    call.user();
    boolean recommendedOnly = "1".equals(call.param("recommend"));
    JsonArray list = new JsonArray();
    for (Game game : games) {
      if (game.recommend || !recommendedOnly) {
        JsonObject bean = new JsonObject();
        bean.addProperty("name", game.name);
        bean.addProperty("gameId", game.gameId);
        bean.addProperty("resolution", game.resolution);
        bean.addProperty("id", game.gameId);
        bean.addProperty("cover", "");
        bean.addProperty("url", game.url);
        bean.addProperty("icon", "");
        bean.addProperty("recommendRoom", 0);
        bean.addProperty("recommend", game.recommend);
        list.add(bean);
      }
    }
    return list;
  }

  /** The emoji list (EmojiListBean): each emoji's cover and the animation a seat shows (emojiLink). */
  private Object emojiList(Call call) throws ApiException {
    call.user();
    JsonArray list = new JsonArray();
    for (int i = 0; i < EMOJIS.length; i++) {
      String name = EMOJIS[i].toLowerCase(java.util.Locale.ROOT);
      JsonObject bean = new JsonObject();
      bean.addProperty("id", String.valueOf(i + 1));
      bean.addProperty("gameId", "");
      bean.addProperty("name", name);
      bean.addProperty("title", EMOJIS[i]);
      bean.addProperty("icon", "");
      bean.addProperty("url", "");
      bean.addProperty("cover", "/emoji/" + name + ".png");
      bean.addProperty("emojiLink", "/emoji/" + name + ".gif");
      bean.addProperty("resolution", 1);
      bean.addProperty("recommendRoom", 0);
      bean.addProperty("duration", 2);
      bean.addProperty("sort", i + 1);
      list.add(bean);
    }
    return list;
  }

  /** Opens (status 1) or closes (0) a seat's mic: the seat holder's own, or as the owner set it (isOwner 1). */
  private Object micSetting(Call call) throws ApiException {
    Accounts.Account user = call.user();
    Room room = existing(call.requireParam("roomId"));
    int seatNo = seatNumber(call);
    boolean open = number(call.requireParam("status"), "status") == 1;
    boolean byOwner = "1".equals(call.param("isOwner"));
    synchronized (room) {
      Seat seat = room.seats[seatNo];
      if (seat.userId == 0) {
        throw new ApiException(ApiException.FAILED, "nobody on the seat");
      }
      // isOwner 1: the owner, or the holder carrying out what the owner set.
      if (byOwner ? user.id != room.ownerId && !(seat.userId == user.id && Boolean.valueOf(open).equals(seat.ownerMic))
          : seat.userId != user.id) {
        throw new ApiException(ApiException.FAILED, "not your seat");
      }
      seat.micStatus = open;
    }
    JsonObject message = new JsonObject();
    message.addProperty("type", 2);
    message.addProperty("isOwner", byOwner);
    message.addProperty("micStatus", open);
    message.addProperty("seatNo", seatNo);
    message.addProperty("title", "");
    roomMessages.accept(room.huanxinRoomId, BackendServer.GSON.toJson(message));
    return null;
  }

  /** A command to one user, as SeatIMMsgEntityBean (about: the user it tells of). */
  private void command(long to, int type, Room room, int seatNo, Accounts.Account about, boolean micStatus, long recordId) {
    JsonObject message = new JsonObject();
    message.addProperty("type", type);
    message.addProperty("seatNo", seatNo);
    message.addProperty("nickname", about.nickname);
    message.addProperty("userId", about.id);
    message.addProperty("avatar", about.avatar);
    message.addProperty("micStatus", micStatus);
    message.addProperty("recordId", recordId);
    message.addProperty("seatType", room.seatType);
    userCommands.accept(to, BackendServer.GSON.toJson(message));
  }

  /** The caller, who must be the room's owner. */
  private static Accounts.Account owner(Call call, Room room) throws ApiException {
    Accounts.Account user = call.user();
    if (user.id != room.ownerId) {
      throw new ApiException(ApiException.FAILED, "only the owner can do this");
    }
    return user;
  }

  /** Type 3: who is in the room now. */
  private void sendMembers(Room room) {
    JsonArray list = new JsonArray();
    for (Long id : membersOf(room)) {
      Accounts.Account member = accounts.byId(id);
      if (member != null) {
        list.add(memberBean(member));
      }
    }
    JsonObject message = new JsonObject();
    message.addProperty("type", 3);
    message.addProperty("title", "");
    message.add("memberList", page(list, list.size()));
    roomMessages.accept(room.huanxinRoomId, BackendServer.GSON.toJson(message));
  }

  private void sendSeatDown(Room room, int seatNo, Accounts.Account user) {
    JsonObject message = new JsonObject();
    message.addProperty("type", 1);
    message.addProperty("seatNo", seatNo);
    message.addProperty("nickname", user.nickname);
    message.addProperty("userId", user.id);
    message.addProperty("avatar", user.avatar);
    message.addProperty("micStatus", false);
    message.addProperty("recordId", 0);
    message.addProperty("seatType", room.seatType);
    roomMessages.accept(room.huanxinRoomId, BackendServer.GSON.toJson(message));
  }

  /** DetailRoomPayBean, as seen by the caller. */
  private JsonObject detailOf(Room room, Accounts.Account caller) {
    Accounts.Account owner = accounts.byId(room.ownerId);
    JsonObject data = new JsonObject();
    data.addProperty("nickname", owner == null ? "" : owner.nickname);
    data.addProperty("userId", room.ownerId);
    data.addProperty("avatar", owner == null ? "" : owner.avatar);
    data.addProperty("follow", false);
    JsonArray seats = new JsonArray();
    JsonArray memberList = new JsonArray();
    synchronized (room) {
      for (int i = 0; i < SEATS; i++) {
        seats.add(seatEntity(room, i));
      }
    }
    for (Long id : membersOf(room)) {
      Accounts.Account member = accounts.byId(id);
      if (member != null) {
        memberList.add(memberBean(member));
      }
    }
    data.add("seats", seats);
    data.addProperty("channelId", room.channelId);
    data.addProperty("huanxinRoomId", room.huanxinRoomId);
    data.add("memberList", memberList);
    data.addProperty("roomTitle", room.title);
    data.addProperty("roomCover", room.cover);
    data.addProperty("notifications", room.notifications);
    data.addProperty("animation", "");
    data.addProperty("anchorEarnings", 0);
    data.addProperty("roomCoin", 0);
    data.addProperty("labelId", room.labelId);
    data.addProperty("seatType", room.seatType);
    data.addProperty("isNarrow", false);
    data.addProperty("roomId", room.id);
    data.addProperty("id", room.id);
    return data;
  }

  /** SeatUserEntity of one seat. */
  private JsonObject seatEntity(Room room, int seatNo) {
    Seat seat = room.seats[seatNo];
    Accounts.Account user = seat.userId == 0 ? null : accounts.byId(seat.userId);
    JsonObject entity = new JsonObject();
    entity.addProperty("avatar", user == null ? "" : user.avatar);
    entity.addProperty("nickname", user == null ? "" : user.nickname);
    entity.addProperty("userId", seat.userId);
    entity.addProperty("micStatus", seat.micStatus);
    entity.addProperty("gender", user == null ? 0 : user.gender);
    entity.addProperty("isOwner", seat.userId != 0 && seat.userId == room.ownerId);
    entity.addProperty("seatNo", seatNo);
    entity.add("avatarFrame", new JsonObject());
    return entity;
  }

  private static JsonObject memberBean(Accounts.Account member) {
    JsonObject bean = new JsonObject();
    bean.addProperty("anchorLevel", 0);
    bean.addProperty("avatar", member.avatar);
    bean.addProperty("contribution", "0");
    bean.addProperty("nickname", member.nickname);
    bean.addProperty("id", member.id);
    // No one here wears an avatar frame.
    bean.add("avatarFrame", JsonNull.INSTANCE);
    return bean;
  }

  private static JsonObject page(JsonArray list, int total) {
    JsonObject page = new JsonObject();
    page.add("list", list);
    page.addProperty("total", total);
    return page;
  }

  private static List<Long> membersOf(Room room) {
    synchronized (room) {
      return new ArrayList<>(room.members);
    }
  }

  private Room existing(String id) throws ApiException {
    Room room = id != null && id.trim().matches("\\d+") ? rooms.get(Long.parseLong(id.trim())) : null;
    if (room == null) {
      throw new ApiException(ApiException.NOT_FOUND, "room not found");
    }
    return room;
  }

  private static int seatNumber(Call call) throws ApiException {
    int seatNo = number(call.requireParam("seatNo"), "seatNo");
    if (seatNo < 0 || seatNo >= SEATS) {
      throw new ApiException(ApiException.BAD_REQUEST, "no seat " + seatNo);
    }
    return seatNo;
  }

  private static int number(String value, String name) throws ApiException {
    try {
      return (int) Double.parseDouble(value.trim());
    } catch (NumberFormatException e) {
      throw new ApiException(ApiException.BAD_REQUEST, name + " is not a number");
    }
  }
}
