// Stand-in for the app's backend (not the real service): the profile, settings and agency
// endpoints. It keeps in memory who follows and who blocks whom (and adds those relations and
// counts to the user bean replies), the bind info, security codes and the tokens of the face check
// (the face itself is checked by the liveness SDK, which has its own stand-in), feedback, the
// operation staff, agent applications and agencies with their members, the staff's invitation
// codes and the agents' invitations into their agencies, coin sellers' orders with their two
// confirmations, and the system notices pushed to each user. The JSON follows the app's beans
// (FriendListBean.DataBean/UserEntityBean in {list,total}, BindBean, DetectFaceBean,
// ManageAgencyBean, MessagePushInfo, WelcomeInfoBean).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import stubs.server.ApiRouter.ApiException;
import stubs.server.ApiRouter.Call;

public final class MineEndpoints {

  /** One feedback as the user sent it. */
  public static final class Feedback {
    public final long userId;
    public final String problemDescription;
    public final String email;
    public final String whatsappRegion;
    public final String whatsapp;
    public final String feedbackFile;

    Feedback(long userId, String problemDescription, String email, String whatsappRegion,
        String whatsapp, String feedbackFile) {
      this.userId = userId;
      this.problemDescription = problemDescription;
      this.email = email;
      this.whatsappRegion = whatsappRegion;
      this.whatsapp = whatsapp;
      this.feedbackFile = feedbackFile;
    }
  }

  /** An application to become an agent: status 0 under review, 1 approved, 2 rejected. */
  public static final class Application {
    public final long applicantId;
    public final long operationId;
    public final String agentName;
    public String whatsapp = "";
    public String phoneRegion = "";
    public String country = "";
    public int status;
    public String failReason = "";
    public long noticeId;

    Application(long applicantId, long operationId, String agentName) {
      this.applicantId = applicantId;
      this.operationId = operationId;
      this.agentName = agentName;
    }
  }

  /** An agency; its id is the agent's user id. */
  public static final class Agency {
    public final long agentId;
    public final String name;
    public final Set<Long> members = new LinkedHashSet<>();

    Agency(long agentId, String name) {
      this.agentId = agentId;
      this.name = name;
    }
  }

  /**
   * A coin seller's order from a buyer: status 0 waits for the seller's confirmation, 1 confirmed,
   * 2 the coins sent (on the seller's order page), 3 received, 6 expired unconfirmed.
   */
  public static final class SellerOrder {
    public final long id;
    public final long sellerId;
    public final long buyerId;
    public final String amount;
    public volatile int status;
    JsonObject sellerNotice;
    JsonObject buyerNotice;

    SellerOrder(long id, long sellerId, long buyerId, String amount) {
      this.id = id;
      this.sellerId = sellerId;
      this.buyerId = buyerId;
      this.amount = amount;
    }
  }

  /** A system notice pushed to a user; content is the JSON string the notice list reads. */
  private static final class Notice {
    final long id;
    final int type;
    final String title;
    final JsonObject content;
    final String createTime;

    Notice(long id, int type, String title, JsonObject content) {
      this.id = id;
      this.type = type;
      this.title = title;
      this.content = content;
      this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
  }

  private final Accounts accounts;
  private final Map<Long, Set<Long>> follows = new HashMap<>();
  private final Map<Long, Set<Long>> blocks = new HashMap<>();
  private final Map<Long, String> securityCodes = new HashMap<>();
  private final Map<String, Long> securityTokens = new HashMap<>();
  private final Map<String, Long> bizTokens = new HashMap<>();
  private final List<Feedback> feedbacks = new ArrayList<>();
  private final Set<Long> operators = new LinkedHashSet<>();
  private final Map<Long, Application> applications = new HashMap<>();
  private final Map<Long, Agency> agencies = new LinkedHashMap<>();
  private final Map<Long, List<Notice>> notices = new HashMap<>();
  private final Map<String, Long> invitationCodes = new HashMap<>();
  private final AtomicLong nextNoticeId = new AtomicLong(1);
  private final Map<Long, SellerOrder> sellerOrders = new HashMap<>();
  private final AtomicLong nextOrderId = new AtomicLong(9001);
  private static final long CONFIRM_WINDOW_MS = 30 * 60 * 1000L;
  private static final long HANDLE_WINDOW_MS = 24 * 3600 * 1000L;

  /** The voice rooms, for the list rows' chatRoomId (the user's own room); set by BackendServer. */
  LiveEndpoints live;

  MineEndpoints(Accounts accounts) {
    this.accounts = accounts;
  }

  void register(ApiRouter router, SessionEndpoints session) {
    session.addUserBeanPart(this::addRelations);
    // The texts of the dialogs after joining an agency (ConfigSystemBean.content).
    accounts.setConfig("join_agent_toast", "{\"content\":\"Once you join an agency, your income is settled by its agent.\"}");
    accounts.setConfig("join_agent_congratulate", "{\"content\":\"You have joined the agency.\"}");
    // The support staff's account (the feedback screen's official contact opens a chat with it)
    // and WhatsApp number; the become-host screen's icon (none).
    Accounts.Account support = accounts.create();
    support.nickname = "Customer Service";
    support.profileSubmitted = true;
    accounts.setConfig("system_service", "{\"whatsApp\":\"15550100\",\"customerUid\":\"" + support.id
        + "\",\"customerHead\":\"\"}");
    accounts.setConfig("hostcenter_homeicon", "{\"icon\":\"\"}");
    router.add("GET", "/user/relation/follow", relation(this::follow));
    router.add("GET", "/user/relation/cancel", relation(this::unfollow));
    router.add("GET", "/user/relation/black", relation(this::block));
    router.add("GET", "/user/relation/black/cancel", relation(this::unblock));
    router.add("GET", "/user/relation/follow/page", call -> page(call, followsOf(call.user().id)));
    router.add("GET", "/user/relation/fans/page", call -> page(call, fansOf(call.user().id)));
    router.add("GET", "/user/relation/friends/page", call -> page(call, friendsOf(call.user().id)));
    router.add("GET", "/user/relation/black/list", call -> page(call, blockedBy(call.user().id)));

    router.add("GET", "/user/info/bind", this::bindInfo);
    router.add("GET", "/user/pwd/existSecurityCode", call -> {
      Accounts.Account user = call.user();
      JsonObject bean = detectFaceBean();
      synchronized (this) {
        bean.addProperty("existSecurityCode", securityCodes.containsKey(user.id));
      }
      return bean;
    });
    router.add("POST", "/user/pwd/verifySecurityCode", this::verifySecurityCode);
    router.add("POST", "/user/pwd/settingSecurityCode", this::setSecurityCode);
    router.add("GET", "/user/face/getBizToken", call -> {
      Accounts.Account user = call.user();
      JsonObject bean = detectFaceBean();
      String token = accounts.randomToken(24);
      synchronized (this) {
        bizTokens.put(token, user.id);
      }
      bean.addProperty("bizToken", token);
      return bean;
    });
    router.add("POST", "/user/face/faceRecognition", this::faceRecognition);
    router.add("POST", "/system/feedback/save", this::saveFeedback);

    router.add("GET", "/agent/manage/operation/list", this::operationList);
    router.add("POST", "/agent/manage/apply", this::applyAgent);
    router.add("GET", "/agent/manage/agree/apply", call -> decideApplication(call, true));
    router.add("GET", "/agent/manage/reject/apply", call -> decideApplication(call, false));
    router.add("GET", "/agent/manage/info", this::agentInfo);
    router.add("GET", "/agent/manage/info/{agentId}", this::agencyById);
    router.add("GET", "/agent/manage/join", this::joinAgency);
    router.add("POST", "/agent/invitation/join", this::joinByInvitationCode);
    router.add("GET", "/agent/manage/invitation/agree", call -> {
      answerInvitation(call.user().id, call.requireParam("systemPushId"), true);
      return null;
    });
    router.add("GET", "/agent/manage/invitation/reject", call -> {
      answerInvitation(call.user().id, call.requireParam("systemPushId"), false);
      return null;
    });
    router.add("GET", "/message/push/page", this::noticePage);
    router.add("POST", "/agent/seller/order/message/confirm", call -> {
      Accounts.Account user = call.user();
      synchronized (this) {
        SellerOrder order = sellerOrder(call, user.id, 0);
        if (order.sellerNotice.get("applicationTime").getAsLong() < System.currentTimeMillis()) {
          order.status = 6;
          order.sellerNotice.addProperty("status", 6);
          throw new ApiException(ApiException.FAILED, "order expired");
        }
        order.status = 1;
        order.sellerNotice.addProperty("status", 1);
        order.sellerNotice.addProperty("notarizeStopTime", System.currentTimeMillis() + HANDLE_WINDOW_MS);
      }
      return null;
    });
    router.add("POST", "/agent/seller/order/userConfirmReceive", call -> {
      Accounts.Account user = call.user();
      synchronized (this) {
        SellerOrder order = sellerOrder(call, user.id, 2);
        order.status = 3;
        order.sellerNotice.addProperty("status", 3);
        order.buyerNotice.addProperty("status", 3);
      }
      return null;
    });
  }

  /** Makes the account one of the operation staff that agent applications go to. */
  public synchronized void addOperator(Accounts.Account account) {
    operators.add(account.id);
  }

  public synchronized void follow(long userId, long targetId) {
    set(follows, userId).add(targetId);
  }

  public synchronized void unfollow(long userId, long targetId) {
    set(follows, userId).remove(targetId);
  }

  public synchronized boolean follows(long userId, long targetId) {
    return set(follows, userId).contains(targetId);
  }

  public synchronized void block(long userId, long targetId) {
    set(blocks, userId).add(targetId);
  }

  public synchronized void unblock(long userId, long targetId) {
    set(blocks, userId).remove(targetId);
  }

  public synchronized boolean blocks(long userId, long targetId) {
    return set(blocks, userId).contains(targetId);
  }

  public synchronized List<Feedback> feedbacks() {
    return new ArrayList<>(feedbacks);
  }

  public synchronized Application application(long applicantId) {
    return applications.get(applicantId);
  }

  public synchronized Agency agency(long agentId) {
    return agencies.get(agentId);
  }

  /** An agency the agent runs, as an approved application makes it. */
  public synchronized Agency openAgency(long agentId, String name) {
    Agency agency = new Agency(agentId, name);
    agencies.put(agentId, agency);
    return agency;
  }

  /** The agency the user runs or belongs to, or null. */
  public synchronized Agency agencyOf(long userId) {
    for (Agency agency : agencies.values()) {
      if (agency.agentId == userId || agency.members.contains(userId)) {
        return agency;
      }
    }
    return null;
  }

  public synchronized String securityCode(long userId) {
    return securityCodes.get(userId);
  }

  /** The user given by the userId param: another existing account. */
  private Accounts.Account other(Call call) throws ApiException {
    String userId = call.requireParam("userId");
    Accounts.Account target = userId.matches("\\d+") ? accounts.byId(Long.parseLong(userId)) : null;
    if (target == null) {
      throw new ApiException(ApiException.NOT_FOUND, "user not found");
    }
    if (target == call.user()) {
      throw new ApiException(ApiException.BAD_REQUEST, "not with yourself");
    }
    return target;
  }

  private static Set<Long> set(Map<Long, Set<Long>> relation, long id) {
    return relation.computeIfAbsent(id, key -> new LinkedHashSet<>());
  }

  private synchronized List<Long> followsOf(long id) {
    return new ArrayList<>(set(follows, id));
  }

  private synchronized List<Long> fansOf(long id) {
    List<Long> fans = new ArrayList<>();
    for (Map.Entry<Long, Set<Long>> entry : follows.entrySet()) {
      if (entry.getValue().contains(id)) {
        fans.add(entry.getKey());
      }
    }
    return fans;
  }

  /** Friends follow each other. */
  private synchronized List<Long> friendsOf(long id) {
    List<Long> friends = new ArrayList<>();
    for (long other : set(follows, id)) {
      if (set(follows, other).contains(id)) {
        friends.add(other);
      }
    }
    return friends;
  }

  private synchronized List<Long> blockedBy(long id) {
    return new ArrayList<>(set(blocks, id));
  }

  /** A relation route: the change between the caller and the user the request names. */
  private ApiRouter.Handler relation(java.util.function.BiConsumer<Long, Long> change) {
    return call -> {
      Accounts.Account user = call.user();
      change.accept(user.id, other(call).id);
      return null;
    };
  }

  /** One page ({list, total}) of the users, as the list screens read them. */
  private Object page(Call call, List<Long> ids) throws ApiException {
    Accounts.Account viewer = call.user();
    int pageNo = intParam(call, "pageNo", 1);
    String size = call.param("pageSize") != null ? call.param("pageSize") : call.param("pagesize");
    int pageSize = size != null && size.matches("\\d+") ? Integer.parseInt(size) : 10;
    List<Accounts.Account> users = new ArrayList<>();
    for (long id : ids) {
      Accounts.Account user = accounts.byId(id);
      if (user != null) {
        users.add(user);
      }
    }
    return ApiRouter.page(users, pageNo, pageSize, user -> {
      JsonObject item = new JsonObject();
      boolean followed = follows(viewer.id, user.id);
      item.addProperty("uid", user.id);
      item.addProperty("id", user.id);
      item.addProperty("userId", user.id);
      item.addProperty("nickname", user.nickname);
      item.addProperty("head", user.avatar);
      item.addProperty("avatar", user.avatar);
      item.addProperty("sex", user.gender);
      item.addProperty("gender", user.gender);
      item.addProperty("sign", user.sign);
      item.addProperty("country", user.country);
      item.addProperty("isFollow", followed);
      item.addProperty("follow", followed);
      LiveEndpoints.Room ownRoom = live == null ? null : live.roomOf(user.id);
      item.addProperty("chatRoomId", ownRoom == null ? 0 : ownRoom.id);
      item.addProperty("anchorType", anchorType(user.id));
      return item;
    });
  }

  private static int intParam(Call call, String name, int fallback) {
    String value = call.param(name);
    return value != null && value.matches("\\d+") ? Integer.parseInt(value) : fallback;
  }

  /** Adds the viewer's relations to the user and the user's counts to a user bean reply. */
  private synchronized void addRelations(Accounts.Account viewer, Accounts.Account user, JsonObject bean) {
    boolean followed = set(follows, viewer.id).contains(user.id);
    bean.addProperty("follow", followed);
    bean.getAsJsonObject("userInfoRespVO").addProperty("follow", followed);
    bean.addProperty("isBlack", set(blocks, viewer.id).contains(user.id));
    bean.addProperty("blackMe", set(blocks, user.id).contains(viewer.id));
    bean.addProperty("follows", set(follows, user.id).size());
    bean.addProperty("fans", fansOf(user.id).size());
    bean.addProperty("friends", friendsOf(user.id).size());
    bean.addProperty("isAgent", agencies.containsKey(user.id));
    bean.addProperty("anchorType", anchorType(user.id));
    bean.addProperty("isAnchor", anchorType(user.id) != 0);
  }

  /**
   * What the app's own jobs make a host, in anchorType's bits (AnchorTypeUtils): 1 live, for an
   * own voice room (becoming a host creates it); 2 1v1 calls, for a member of an agency.
   */
  private synchronized int anchorType(long userId) {
    boolean member = false;
    for (Agency agency : agencies.values()) {
      member |= agency.members.contains(userId);
    }
    return (live != null && live.roomOf(userId) != null ? 1 : 0) | (member ? 2 : 0);
  }

  /** BindBean: the phone, mail and Google mail bound to the account, and whether it has a password. */
  private Object bindInfo(Call call) throws ApiException {
    Accounts.Account user = call.user();
    JsonObject bind = new JsonObject();
    bind.addProperty("appleEmail", "");
    bind.addProperty("googleEmail", user.openId.startsWith("2:") ? user.mail : "");
    bind.addProperty("phone", user.phone);
    bind.addProperty("mail", user.mail);
    bind.addProperty("password", !user.password.isEmpty());
    return bind;
  }

  /** DetectFaceBean with nothing set. */
  private static JsonObject detectFaceBean() {
    JsonObject bean = new JsonObject();
    bean.addProperty("recognitionStatus", false);
    bean.addProperty("securityToken", "");
    bean.addProperty("first", false);
    bean.addProperty("otherUserId", 0);
    bean.addProperty("bizToken", "");
    bean.addProperty("existSecurityCode", false);
    bean.addProperty("status", false);
    bean.addProperty("requestType", "");
    return bean;
  }

  /** The old code checked: status, and a token that lets the caller set a new one. */
  private Object verifySecurityCode(Call call) throws ApiException {
    Accounts.Account user = call.user();
    String code = call.requireParam("securityCode");
    JsonObject bean = detectFaceBean();
    synchronized (this) {
      if (code.equals(securityCodes.get(user.id))) {
        String token = accounts.randomToken(24);
        securityTokens.put(token, user.id);
        bean.addProperty("status", true);
        bean.addProperty("securityToken", token);
      }
    }
    return bean;
  }

  /** A new 6-digit code, with a token from a passed face check or the old code; the token is used up. */
  private Object setSecurityCode(Call call) throws ApiException {
    Accounts.Account user = call.user();
    String token = call.requireParam("securityToken");
    String code = call.requireParam("securityCode");
    if (!code.matches("\\d{6}")) {
      throw new ApiException(ApiException.BAD_REQUEST, "the security code has 6 digits");
    }
    synchronized (this) {
      if (!securityTokens.remove(token, user.id)) {
        throw new ApiException(ApiException.FAILED, "security token invalid");
      }
      securityCodes.put(user.id, code);
    }
    return null;
  }

  /** The liveness check of the biz token passed: a security token for the caller. */
  private Object faceRecognition(Call call) throws ApiException {
    Accounts.Account user = call.user();
    String bizToken = call.requireParam("bizToken");
    JsonObject bean = detectFaceBean();
    synchronized (this) {
      if (!bizTokens.remove(bizToken, user.id)) {
        throw new ApiException(ApiException.FAILED, "biz token invalid");
      }
      String token = accounts.randomToken(24);
      securityTokens.put(token, user.id);
      bean.addProperty("recognitionStatus", true);
      bean.addProperty("securityToken", token);
    }
    return bean;
  }

  private Object saveFeedback(Call call) throws ApiException {
    Accounts.Account user = call.user();
    Feedback feedback = new Feedback(user.id, call.requireParam("problemDescription"),
        valueOrEmpty(call, "email"), valueOrEmpty(call, "whatsappRegion"),
        valueOrEmpty(call, "whatsapp"), valueOrEmpty(call, "feedbackFile"));
    synchronized (this) {
      feedbacks.add(feedback);
    }
    return null;
  }

  private static String valueOrEmpty(Call call, String name) {
    return call.param(name) == null ? "" : call.param(name).trim();
  }

  /** ManageAgencyBean with every field empty and no agent or status. */
  private static JsonObject agencyBean() {
    JsonObject bean = new JsonObject();
    bean.addProperty("agentName", "");
    bean.add("agentId", JsonNull.INSTANCE);
    bean.addProperty("agentAvatar", "");
    bean.add("applyStatus", JsonNull.INSTANCE);
    bean.addProperty("applyFailReason", "");
    bean.addProperty("userId", "");
    bean.addProperty("username", "");
    bean.addProperty("nickname", "");
    bean.addProperty("isCheck", false);
    return bean;
  }

  private void putAgency(JsonObject bean, Agency agency) {
    Accounts.Account agent = accounts.byId(agency.agentId);
    bean.addProperty("agentId", String.valueOf(agency.agentId));
    bean.addProperty("agentName", agency.name);
    bean.addProperty("agentAvatar", agent == null ? "" : agent.avatar);
  }

  private synchronized Object operationList(Call call) throws ApiException {
    call.user();
    JsonArray list = new JsonArray();
    for (long id : operators) {
      Accounts.Account operator = accounts.byId(id);
      if (operator != null) {
        JsonObject bean = agencyBean();
        bean.addProperty("userId", String.valueOf(id));
        bean.addProperty("username", operator.nickname);
        bean.addProperty("nickname", operator.nickname);
        list.add(bean);
      }
    }
    return list;
  }

  /**
   * Files the caller's application with the chosen operation staff member, who gets a notice to
   * agree or reject it; true: it waits for review.
   */
  private Object applyAgent(Call call) throws ApiException {
    Accounts.Account user = call.user();
    String agentName = call.requireParam("agentName");
    String whatsapp = call.requireParam("whatsapp");
    String operationId = call.requireParam("operationId");
    if (!operationId.matches("\\d+")) {
      throw new ApiException(ApiException.BAD_REQUEST, "unknown operation id");
    }
    Application application = fileApplication(user.id, Long.parseLong(operationId), agentName);
    application.whatsapp = whatsapp;
    application.phoneRegion = valueOrEmpty(call, "phoneRegion");
    application.country = valueOrEmpty(call, "country");
    return true;
  }

  /**
   * A new application of the user to the operation staff member, who gets a notice of it (type 6)
   * to agree or reject; an earlier one must have been rejected.
   */
  public synchronized Application fileApplication(long applicantId, long operationId, String agentName)
      throws ApiException {
    if (!operators.contains(operationId)) {
      throw new ApiException(ApiException.BAD_REQUEST, "unknown operation id");
    }
    if (agencyOf(applicantId) != null) {
      throw new ApiException(ApiException.FAILED, "already in an agency");
    }
    Application earlier = applications.get(applicantId);
    if (earlier != null && earlier.status != 2) {
      throw new ApiException(ApiException.FAILED, "already applied");
    }
    Application application = new Application(applicantId, operationId, agentName);
    JsonObject content = new JsonObject();
    content.addProperty("status", 0);
    content.addProperty("agentId", String.valueOf(applicantId));
    content.addProperty("agentName", agentName);
    content.addProperty("content", agentName + " (ID " + applicantId + ") applies to become an agent");
    application.noticeId = push(operationId, 6, "Agent application", content);
    applications.put(applicantId, application);
    return application;
  }

  /** The operation staff member agrees (the applicant becomes an agent) or rejects. */
  private Object decideApplication(Call call, boolean agree) throws ApiException {
    Accounts.Account user = call.user();
    String pushId = call.requireParam("systemPushId");
    synchronized (this) {
      Notice notice = null;
      for (Notice candidate : notices.getOrDefault(user.id, new ArrayList<>())) {
        if (String.valueOf(candidate.id).equals(pushId) && candidate.type == 6) {
          notice = candidate;
        }
      }
      Application application = null;
      for (Application candidate : applications.values()) {
        if (notice != null && candidate.noticeId == notice.id) {
          application = candidate;
        }
      }
      if (application == null) {
        throw new ApiException(ApiException.NOT_FOUND, "no such application");
      }
      if (application.status != 0) {
        throw new ApiException(ApiException.FAILED, "already handled");
      }
      application.status = agree ? 1 : 2;
      if (agree) {
        agencies.put(application.applicantId, new Agency(application.applicantId, application.agentName));
      } else {
        application.failReason = "Rejected by " + user.nickname;
      }
      notice.content.addProperty("status", application.status);
    }
    return null;
  }

  /** The caller's agency (as agent or member) and the state of the caller's own application. */
  private Object agentInfo(Call call) throws ApiException {
    Accounts.Account user = call.user();
    JsonObject bean = agencyBean();
    synchronized (this) {
      Agency agency = agencyOf(user.id);
      if (agency != null) {
        putAgency(bean, agency);
      }
      Application application = applications.get(user.id);
      if (application != null) {
        bean.addProperty("applyStatus", String.valueOf(application.status));
        bean.addProperty("applyFailReason", application.failReason);
      }
    }
    return bean;
  }

  private Object agencyById(Call call) throws ApiException {
    call.user();
    String agentId = call.pathVar("agentId").trim();
    synchronized (this) {
      Agency agency = agentId.matches("\\d+") ? agencies.get(Long.parseLong(agentId)) : null;
      if (agency == null) {
        throw new ApiException(ApiException.NOT_FOUND, "agency not found");
      }
      JsonObject bean = agencyBean();
      putAgency(bean, agency);
      return bean;
    }
  }

  /** The caller joins the agency whose agent id is given, unless already in one. */
  private Object joinAgency(Call call) throws ApiException {
    Accounts.Account user = call.user();
    String agentId = call.requireParam("userId");
    synchronized (this) {
      Agency agency = agentId.matches("\\d+") ? agencies.get(Long.parseLong(agentId)) : null;
      if (agency == null) {
        throw new ApiException(ApiException.NOT_FOUND, "agency not found");
      }
      if (agencyOf(user.id) != null) {
        throw new ApiException(ApiException.FAILED, "already in an agency");
      }
      agency.members.add(user.id);
    }
    return null;
  }

  /**
   * A new invitation code of the operation staff member; a user who installs with it applies as
   * an agent through it (the app's invite code, not a user id, so it binds no inviter).
   */
  public synchronized String invitationCode(long operationId) throws ApiException {
    if (!operators.contains(operationId)) {
      throw new ApiException(ApiException.BAD_REQUEST, "unknown operation id");
    }
    String code = "AG" + accounts.randomToken(8);
    invitationCodes.put(code, operationId);
    return code;
  }

  /**
   * The caller becomes an agent through the invitation code of an operation staff member: the
   * staff member's invitation stands for the review, so the agency is made at once.
   */
  private Object joinByInvitationCode(Call call) throws ApiException {
    Accounts.Account user = call.user();
    String agentName = call.requireParam("agentName");
    String whatsapp = call.requireParam("whatsapp");
    String code = call.requireParam("code").trim();
    synchronized (this) {
      Long operationId = invitationCodes.get(code);
      if (operationId == null) {
        throw new ApiException(ApiException.NOT_FOUND, "invalid invitation code");
      }
      if (agencyOf(user.id) != null) {
        throw new ApiException(ApiException.FAILED, "already in an agency");
      }
      Application application = new Application(user.id, operationId, agentName);
      application.whatsapp = whatsapp;
      application.phoneRegion = valueOrEmpty(call, "phoneRegion");
      application.country = valueOrEmpty(call, "country");
      application.status = 1;
      applications.put(user.id, application);
      agencies.put(user.id, new Agency(user.id, agentName));
    }
    return null;
  }

  /**
   * The agent invites the user into the agency: the user gets a notice (type 7) to agree or
   * reject. Returns the notice id, the systemPushId the invitation card in the chat carries as
   * its applyId.
   */
  public synchronized long inviteToAgency(long agentId, long userId) throws ApiException {
    Agency agency = agencies.get(agentId);
    if (agency == null) {
      throw new ApiException(ApiException.NOT_FOUND, "agency not found");
    }
    JsonObject content = new JsonObject();
    content.addProperty("status", 0);
    content.addProperty("agentId", String.valueOf(agentId));
    content.addProperty("agentName", agency.name);
    content.addProperty("content", agency.name + " (ID " + agentId + ") invites you to join the agency");
    return push(userId, 7, "Agency invitation", content);
  }

  /** The invited user agrees (joins the agency, unless already in one) or rejects. */
  public synchronized void answerInvitation(long userId, String pushId, boolean agree) throws ApiException {
    Notice notice = null;
    for (Notice candidate : notices.getOrDefault(userId, new ArrayList<>())) {
      if (String.valueOf(candidate.id).equals(pushId) && candidate.type == 7) {
        notice = candidate;
      }
    }
    if (notice == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such invitation");
    }
    if (notice.content.get("status").getAsInt() != 0) {
      throw new ApiException(ApiException.FAILED, "already handled");
    }
    if (agree) {
      Agency agency = agencies.get(Long.parseLong(notice.content.get("agentId").getAsString()));
      if (agency == null) {
        throw new ApiException(ApiException.NOT_FOUND, "agency not found");
      }
      if (agencyOf(userId) != null) {
        throw new ApiException(ApiException.FAILED, "already in an agency");
      }
      agency.members.add(userId);
    }
    notice.content.addProperty("status", agree ? 1 : 2);
  }

  /**
   * A buyer's order of the amount of coins from the seller, who gets a notice (type 10) to confirm
   * it within the confirmation window; returns the order.
   */
  public synchronized SellerOrder placeSellerOrder(long sellerId, long buyerId, String amount) {
    SellerOrder order = new SellerOrder(nextOrderId.getAndIncrement(), sellerId, buyerId, amount);
    order.sellerNotice = orderContent(order, "Order " + order.id + " from user " + buyerId);
    order.sellerNotice.addProperty("applicationTime", System.currentTimeMillis() + CONFIRM_WINDOW_MS);
    push(sellerId, 10, "Coin order", order.sellerNotice);
    sellerOrders.put(order.id, order);
    return order;
  }

  /** The seller has sent a confirmed order's coins: the buyer gets a notice (type 11) to confirm receipt. */
  public synchronized void sellerOrderSent(long orderId) throws ApiException {
    SellerOrder order = sellerOrders.get(orderId);
    if (order == null || order.status != 1) {
      throw new ApiException(ApiException.FAILED, "order not confirmed");
    }
    order.status = 2;
    order.sellerNotice.addProperty("status", 2);
    order.buyerNotice = orderContent(order, "Your coins of order " + order.id + " were sent");
    push(order.buyerId, 11, "Coin order", order.buyerNotice);
  }

  private static JsonObject orderContent(SellerOrder order, String text) {
    JsonObject content = new JsonObject();
    content.addProperty("id", String.valueOf(order.id));
    content.addProperty("status", order.status);
    content.addProperty("content", text);
    content.addProperty("amount", order.amount);
    content.addProperty("currencySign", "$");
    content.addProperty("h5Path", "/h5/#/seller_order?id=" + order.id);
    content.addProperty("applicationTime", 0);
    content.addProperty("notarizeStopTime", 0);
    JsonArray data = new JsonArray();
    for (String[] row : new String[][] {{"Order", String.valueOf(order.id)},
        {"Seller", String.valueOf(order.sellerId)}, {"Buyer", String.valueOf(order.buyerId)}}) {
      JsonObject item = new JsonObject();
      item.addProperty("title", row[0]);
      item.addProperty("value", row[1]);
      data.add(item);
    }
    content.add("data", data);
    return content;
  }

  /** The order the request's id names, with the caller as its seller (status 0) or buyer (status 2) and in that status. */
  private SellerOrder sellerOrder(Call call, long userId, int status) throws ApiException {
    String id = call.requireParam("id");
    SellerOrder order = id.matches("\\d+") ? sellerOrders.get(Long.parseLong(id)) : null;
    if (order == null || (status == 0 ? order.sellerId : order.buyerId) != userId) {
      throw new ApiException(ApiException.NOT_FOUND, "no such order");
    }
    if (order.status != status) {
      throw new ApiException(ApiException.FAILED, "already handled");
    }
    return order;
  }

  private long push(long userId, int type, String title, JsonObject content) {
    Notice notice = new Notice(nextNoticeId.getAndIncrement(), type, title, content);
    notices.computeIfAbsent(userId, key -> new ArrayList<>()).add(0, notice);
    return notice.id;
  }

  /** MessagePushInfo: the caller's notices, newest first, one page. */
  private Object noticePage(Call call) throws ApiException {
    Accounts.Account user = call.user();
    int pageNo = intParam(call, "pageNo", 1);
    int pageSize = intParam(call, "pageSize", 10);
    synchronized (this) {
      return ApiRouter.page(notices.getOrDefault(user.id, new ArrayList<>()), pageNo, pageSize, notice -> {
        JsonObject item = new JsonObject();
        item.addProperty("type", notice.type);
        item.addProperty("title", notice.title);
        item.addProperty("content", notice.content.toString());
        item.addProperty("createTime", notice.createTime);
        item.addProperty("id", String.valueOf(notice.id));
        item.addProperty("notRead", 0);
        return item;
      });
    }
  }
}
