// Stand-in for the app's backend (not the real service): the 1v1 call endpoints (/lobby/call_*,
// check_call, no_answer, call, get_video_token, call_detail), the recommended users
// (/lobby/recommend, /lobby/appeared) and the follow of /lobby/profile (submit_followuser, kept
// with MineEndpoints' follows). Calls
// are kept in memory with their states; each state change the other party must see goes to it as
// a call signal (1023, Room.Agora) over SignalServer: 0 an incoming call, 5 accepted, -3 not
// answered or refused (to the caller), -5 cancelled (to the callee), -1 ended. Replies carry the
// caller's diamond balance (userDiamonds, WalletEndpoints); a call whose caller can't pay a minute
// at the callee's price (Account.callPrice) is refused with messageCode 301. No minutes are charged
// here. A gift sent over the socket (1004, Room.SendGift) to the other party of a live call is paid
// from the wallet and answered with its SendGiftAck (result 1004 when the balance is short).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import pbroom.Room;
import stubs.server.ApiRouter.ApiException;
import stubs.server.ApiRouter.Call;

public final class CallEndpoints {
  /** Reply code of a heartbeat for a call that is over (PresenterInCall ends the call on it). */
  static final int CALL_OVER = 304;
  /** Reply code (messageCode) of a call the caller's balance can't pay (PresenterCaller offers a recharge). */
  static final int BALANCE_NOT_ENOUGH = 301;
  /** The socket command of a gift (Room.SendGift, answered by a SendGiftAck). */
  static final int SEND_GIFT = 1004;
  /** A gift ack's result when the balance can't pay the gift (ActivityInCall offers a recharge). */
  static final int GIFT_BALANCE_NOT_ENOUGH = 1004;

  public enum State { RINGING, ACCEPTED, IN_CALL, CANCELLED, REFUSED, MISSED, ENDED }

  /** One call between two accounts. */
  public static final class CallRecord {
    public final long id;
    public final long callerId;
    public final long calleeId;
    public volatile State state = State.RINGING;
    public volatile int heartbeats;
    long startTime;
    long endTime;

    CallRecord(long id, long callerId, long calleeId) {
      this.id = id;
      this.callerId = callerId;
      this.calleeId = calleeId;
    }

    boolean isOver() {
      return state != State.RINGING && state != State.ACCEPTED && state != State.IN_CALL;
    }

    long other(long userId) {
      return userId == callerId ? calleeId : callerId;
    }
  }

  private final Accounts accounts;
  private final SignalServer signals;
  /** Holds who follows whom. */
  private final MineEndpoints mine;
  private final WalletEndpoints wallet;
  private final AtomicLong nextCallId = new AtomicLong(5001);
  private final Map<Long, CallRecord> calls = new ConcurrentHashMap<>();
  /** caller id -> the callees it has called before (CallBean.firstCall). */
  private final Map<Long, Set<Long>> called = new ConcurrentHashMap<>();
  /** user id -> the channel of the last video token issued to it. */
  private final Map<Long, String> tokenChannels = new ConcurrentHashMap<>();
  /** user id -> the recommended users already shown to it. */
  private final Map<Long, Set<Long>> appeared = new ConcurrentHashMap<>();

  CallEndpoints(Accounts accounts, SignalServer signals, MineEndpoints mine, WalletEndpoints wallet) {
    this.accounts = accounts;
    this.signals = signals;
    this.mine = mine;
    this.wallet = wallet;
  }

  /**
   * Registers after SessionEndpoints: /lobby/profile methods other than the follow still go to the
   * handler it added.
   */
  void register(ApiRouter router) {
    router.add("POST", "/lobby/call_deliver_msg", this::deliverMsg);
    router.add("POST", "/lobby/check_call", this::checkCall);
    router.add("POST", "/lobby/no_answer", this::noAnswer);
    router.add("POST", "/lobby/call", this::call);
    router.add("POST", "/lobby/call_heartbeat", this::heartbeat);
    router.add("POST", "/lobby/get_video_token", this::videoToken);
    router.add("POST", "/lobby/call_detail", this::callDetail);
    router.add("POST", "/lobby/recommend", this::recommend);
    router.add("POST", "/lobby/appeared", this::appeared);
    ApiRouter.Handler profile = router.handler("POST", "/lobby/profile");
    router.add("POST", "/lobby/profile",
        call -> "submit_followuser".equals(call.param("method")) ? follow(call) : profile.handle(call));
  }

  /** The latest call placed by the user, or null. */
  public CallRecord lastCallOf(long callerId) {
    CallRecord last = null;
    for (CallRecord record : calls.values()) {
      if (record.callerId == callerId && (last == null || record.id > last.id)) {
        last = record;
      }
    }
    return last;
  }

  public String tokenChannel(long userId) {
    return tokenChannels.get(userId);
  }

  public Set<Long> appeared(long userId) {
    return appeared.getOrDefault(userId, Set.of());
  }

  /**
   * A call state sent by one party (callStatus of call_deliver_msg): 0 places a call from userId,
   * 5 accepts it, -3 refuses it, -5 cancels it. The other party gets the signal.
   */
  public synchronized CallRecord deliver(long userId, long otherId, long callId, int status) throws ApiException {
    if (status == 0) {
      Accounts.Account callee = accounts.byId(otherId);
      if (callee == null || otherId == userId) {
        throw new ApiException(ApiException.NOT_FOUND, "no such user to call");
      }
      if (wallet.balance(userId) < callee.callPrice) {
        throw new ApiException(BALANCE_NOT_ENOUGH, "balance not enough");
      }
      CallRecord record = new CallRecord(nextCallId.getAndIncrement(), userId, otherId);
      calls.put(record.id, record);
      signal(record, record.calleeId, 0);
      return record;
    }
    CallRecord record = partyCall(userId, callId);
    if (record.state != State.RINGING) {
      throw new ApiException(ApiException.FAILED, "the call is over");
    }
    if (status == 5 && userId == record.calleeId) {
      record.state = State.ACCEPTED;
      signal(record, record.callerId, 5);
    } else if (status == -3 && userId == record.calleeId) {
      record.state = State.REFUSED;
      signal(record, record.callerId, -3);
    } else if (status == -5 && userId == record.callerId) {
      record.state = State.CANCELLED;
      signal(record, record.calleeId, -5);
    } else {
      throw new ApiException(ApiException.BAD_REQUEST, "call status " + status + " can't be sent by this user");
    }
    return record;
  }

  /** The user's accepted or started call, or null. */
  CallRecord liveCall(long userId) {
    for (CallRecord record : calls.values()) {
      if ((record.callerId == userId || record.calleeId == userId)
          && (record.state == State.ACCEPTED || record.state == State.IN_CALL)) {
        return record;
      }
    }
    return null;
  }

  /** A gift from the user of a live call to its other party, paid from the wallet; the ack goes to the sender. */
  void sendGift(long userId, byte[] body) throws InvalidProtocolBufferException {
    Room.SendGift gift = Room.SendGift.parseFrom(body);
    CallRecord record = liveCall(userId);
    Accounts.Account receiver = accounts.byId(record.other(userId));
    long left;
    try {
      if (gift.getReceiverId() != receiver.id || gift.getCount() <= 0) {
        throw new ApiException(ApiException.BAD_REQUEST, "a gift goes to the other party of the call");
      }
      left = wallet.give(userId, gift.getGiftId(), gift.getCount(), List.of(receiver));
    } catch (ApiException e) {
      signals.sendTo(userId, SEND_GIFT, e.code == ApiException.FAILED ? GIFT_BALANCE_NOT_ENOUGH : e.code, new byte[0]);
      return;
    }
    signals.sendTo(userId, SEND_GIFT, 0, Room.SendGiftAck.newBuilder()
        .setGiftId(gift.getGiftId())
        .setCount(gift.getCount())
        .setGiftCount(gift.getCount())
        .setDiamond(left)
        .setSenderId(userId)
        .setFromUserId(userId)
        .setFromName(accounts.byId(userId).nickname)
        .setToUserId(receiver.id)
        .setToName(receiver.nickname)
        .build()
        .toByteArray());
  }

  /** Ends the call for userId; the other party gets -1 if the call was still on. */
  public synchronized CallRecord end(long userId, long callId) throws ApiException {
    CallRecord record = partyCall(userId, callId);
    if (!record.isOver()) {
      record.state = State.ENDED;
      record.endTime = System.currentTimeMillis();
      signal(record, record.other(userId), -1);
    }
    return record;
  }

  private Object deliverMsg(Call call) throws ApiException {
    long userId = call.user().id;
    int status = intParam(call, "callStatus");
    long otherId = longParam(call, userId == longParam(call, "callerUserId") ? "calleeUserId" : "callerUserId");
    long callId = status == 0 ? 0 : longParam(call, "callId");
    CallRecord record = deliver(userId, otherId, callId, status);
    JsonObject bean = callBean(record, userId);
    if (status == 0) {
      boolean first = called.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet()).add(otherId);
      bean.addProperty("firstCall", first ? 1 : 0);
    }
    return bean;
  }

  /** The callee checks that an incoming call still rings before showing it. */
  private Object checkCall(Call call) throws ApiException {
    CallRecord record = partyCall(call.user().id, longParam(call, "callId"));
    if (record.state != State.RINGING) {
      throw new ApiException(ApiException.FAILED, "the call is over");
    }
    return null;
  }

  /** A party's ring timed out: the call is missed; the other party gets -3 (caller) or -5 (callee). */
  private synchronized Object noAnswer(Call call) throws ApiException {
    long userId = call.user().id;
    CallRecord record = partyCall(userId, longParam(call, "callId"));
    if (record.state == State.RINGING) {
      record.state = State.MISSED;
      signal(record, record.other(userId), userId == record.callerId ? -5 : -3);
    }
    return null;
  }

  /** callStatus 1: the caller starts the accepted call; -1: a party ends it. */
  private synchronized Object call(Call call) throws ApiException {
    long userId = call.user().id;
    long callId = longParam(call, "callId");
    int status = intParam(call, "callStatus");
    CallRecord record;
    if (status == 1) {
      record = partyCall(userId, callId);
      if (userId != record.callerId || record.state != State.ACCEPTED) {
        throw new ApiException(ApiException.FAILED, "the call can't start");
      }
      record.state = State.IN_CALL;
      record.startTime = System.currentTimeMillis();
    } else if (status == -1) {
      record = end(userId, callId);
    } else {
      throw new ApiException(ApiException.BAD_REQUEST, "unknown call status " + status);
    }
    return callBean(record, userId);
  }

  private Object heartbeat(Call call) throws ApiException {
    CallRecord record = partyCall(call.user().id, longParam(call, "callId"));
    if (record.isOver()) {
      throw new ApiException(CALL_OVER, "the call is over");
    }
    record.heartbeats++;
    return null;
  }

  /** A token for the channel, to a party of an accepted call. */
  private Object videoToken(Call call) throws ApiException {
    long userId = call.user().id;
    String channel = call.requireParam("channelName");
    boolean inCall = false;
    for (CallRecord record : calls.values()) {
      inCall |= (record.callerId == userId || record.calleeId == userId)
          && (record.state == State.ACCEPTED || record.state == State.IN_CALL);
    }
    if (!inCall) {
      throw new ApiException(ApiException.FAILED, "no call to join");
    }
    tokenChannels.put(userId, channel);
    return accounts.randomToken(32);
  }

  /** CallDetailBean: the other party of the call and its length. */
  private Object callDetail(Call call) throws ApiException {
    long userId = call.user().id;
    CallRecord record = partyCall(userId, longParam(call, "callId"));
    Accounts.Account other = accounts.byId(record.other(userId));
    JsonObject detail = new JsonObject();
    detail.addProperty("userId", other.id);
    detail.addProperty("nickName", other.nickname);
    detail.addProperty("headPicUrl", other.avatar);
    long end = record.endTime > 0 ? record.endTime : System.currentTimeMillis();
    detail.addProperty("elapsedTime", record.startTime > 0 ? (end - record.startTime) / 1000 : 0);
    detail.addProperty("income", 0);
    detail.addProperty("consume", 0);
    detail.addProperty("userLevel", 0);
    detail.addProperty("starId", 0);
    detail.addProperty("followed", mine.follows(userId, other.id));
    return detail;
  }

  /** Up to count other users, those not yet shown to the caller first (UserInfoBean.data). */
  private Object recommend(Call call) throws ApiException {
    long userId = call.user().id;
    String countParam = call.param("count");
    int count = countParam == null || !countParam.matches("\\d+") ? 10 : Integer.parseInt(countParam);
    Set<Long> shown = appeared.getOrDefault(userId, Set.of());
    List<Accounts.Account> fresh = new ArrayList<>();
    List<Accounts.Account> seen = new ArrayList<>();
    for (Accounts.Account account : accounts.all()) {
      if (account.id != userId) {
        (shown.contains(account.id) ? seen : fresh).add(account);
      }
    }
    fresh.addAll(seen);
    JsonArray list = new JsonArray();
    for (Accounts.Account account : fresh.subList(0, Math.min(count, fresh.size()))) {
      list.add(SessionEndpoints.userBean(account));
    }
    return list;
  }

  private Object appeared(Call call) throws ApiException {
    long userId = call.user().id;
    JsonElement ids = call.bodyObject().get("userIds");
    Set<Long> shown = appeared.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    if (ids != null && ids.isJsonArray()) {
      for (JsonElement id : ids.getAsJsonArray()) {
        shown.add(id.getAsLong());
      }
    }
    return null;
  }

  /** /lobby/profile submit_followuser: follow (or unfollow) uid; AddOrCancelFocusBean. */
  private Object follow(Call call) throws ApiException {
    long userId = call.user().id;
    long uid = longParam(call, "uid");
    if (accounts.byId(uid) == null || uid == userId) {
      throw new ApiException(ApiException.NOT_FOUND, "no such user to follow");
    }
    if (Boolean.parseBoolean(call.param("follow"))) {
      mine.follow(userId, uid);
    } else {
      mine.unfollow(userId, uid);
    }
    JsonObject bean = new JsonObject();
    bean.addProperty("errcode", 0);
    bean.addProperty("errmsg", "");
    return bean;
  }

  private CallRecord partyCall(long userId, long callId) throws ApiException {
    CallRecord record = calls.get(callId);
    if (record == null || (record.callerId != userId && record.calleeId != userId)) {
      throw new ApiException(ApiException.NOT_FOUND, "no such call");
    }
    return record;
  }

  private void signal(CallRecord record, long toUserId, int type) {
    byte[] body = Room.Agora.newBuilder()
        .setCallId(record.id)
        .setCallerUserId(record.callerId)
        .setCalleeUserId(record.calleeId)
        .setCallStatus(type)
        .setType(type)
        .build()
        .toByteArray();
    int sent = signals.pushTo(toUserId, SignalServer.SIGNALING, body);
    BackendServer.log("call " + record.id + " signal " + type + " to user " + toUserId + " (" + sent + " connections)");
  }

  private JsonObject callBean(CallRecord record, long userId) {
    JsonObject bean = new JsonObject();
    bean.addProperty("firstCall", 0);
    bean.addProperty("callId", record.id);
    bean.addProperty("userDiamonds", wallet.balance(userId));
    return bean;
  }

  private static long longParam(Call call, String name) throws ApiException {
    String value = call.requireParam(name);
    if (!value.matches("-?\\d+")) {
      throw new ApiException(ApiException.BAD_REQUEST, name + " must be a number");
    }
    return Long.parseLong(value);
  }

  private static int intParam(Call call, String name) throws ApiException {
    return (int) longParam(call, name);
  }
}
