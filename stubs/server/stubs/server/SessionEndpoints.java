// Stand-in for the app's backend (not the real service): the start, login and profile endpoints
// (channel switch, token refresh, password/SMS/mail login and binding, Facebook and Google login
// (the tokens can't be checked with Facebook or Google here: any non-empty one is taken, and the
// Google ID token's claims are read unverified), profile submit/edit/read,
// language, system config, invitation relation, account cancellation). The JSON follows the
// app's response beans (LoginBean, UserBean/UserEntityBean).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import stubs.server.ApiRouter.ApiException;
import stubs.server.ApiRouter.Call;

/**
 * Maps each session and profile route to a handler through register, and each handler reads its
 * parameters from the Call and finds an Account by id, by open id ("accounttype:openid", or "2:"
 * plus the Google "sub" claim), by phone region and number, or by mail. The SMS and mail handlers
 * consume the one-time code through useSmsCode or useMailCode before they look anything up or
 * change anything. Logins with no bound account create one, and the reply is built from a fresh
 * accounts.login session, as loginRes for the password, Facebook and Google routes and as
 * loginBean for the others. The instance userBean lets every UserBeanPart registered through
 * addUserBeanPart add its fields to the base bean. The request_get_userinfo method of lobbyProfile
 * calls the static userBean instead, so its reply has none of those added fields.
 */
final class SessionEndpoints {
  private final Accounts accounts;
  private final java.util.List<UserBeanPart> userBeanParts = new java.util.concurrent.CopyOnWriteArrayList<>();

  /** Another area's fields of a user bean reply: the caller, the user shown, the bean. */
  interface UserBeanPart {
    void addTo(Accounts.Account viewer, Accounts.Account user, JsonObject bean);
  }

  void addUserBeanPart(UserBeanPart part) {
    userBeanParts.add(part);
  }

  private JsonObject userBean(Accounts.Account viewer, Accounts.Account user) {
    JsonObject bean = userBean(user);
    for (UserBeanPart part : userBeanParts) {
      part.addTo(viewer, user, bean);
    }
    return bean;
  }

  SessionEndpoints(Accounts accounts) {
    this.accounts = accounts;
  }

  void register(ApiRouter router) {
    router.add("POST", "/system/channel/content", this::channelContent);
    router.add("GET", "/system/auth/refresh", call -> loginBean(accounts.login(call.user())));
    router.add("POST", "/system/auth/login/password", this::loginPassword);
    router.add("POST", "/auth/login", this::loginThirdParty);
    router.add("POST", "/auth/refresh_token", this::refreshThirdParty);
    router.add("GET", "/system/auth/login/google", this::loginGoogle);
    router.add("GET", "/system/sms/send/{phone}", call -> {
      accounts.issueSmsCode(call.param("phoneRegion") == null ? "" : call.param("phoneRegion").trim(),
          call.pathVar("phone").trim());
      return null;
    });
    router.add("POST", "/system/auth/login/sms", this::loginSms);
    router.add("GET", "/system/bind/phone", this::bindPhone);
    router.add("GET", "/system/mail/send/{mail}", call -> {
      accounts.issueMailCode(call.pathVar("mail").trim());
      return null;
    });
    router.add("POST", "/system/auth/login/mail", this::loginMail);
    router.add("GET", "/system/bind/mail", this::bindMail);
    router.add("POST", "/system/bind/password/set", this::setPassword);
    router.add("POST", "/system/bind/password/update", this::updatePassword);
    router.add("POST", "/user/info/submit", this::submitProfile);
    router.add("POST", "/user/info/edit", this::editProfile);
    router.add("GET", "/user/info/my", call -> userBean(call.user(), call.user()));
    router.add("GET", "/user/info/{userId}", this::userInfo);
    router.add("GET", "/user/info/cancellation", call -> {
      accounts.remove(call.user());
      return null;
    });
    router.add("POST", "/lobby/profile", this::lobbyProfile);
    router.add("GET", "/system/config/detail", call -> accounts.config(call.requireParam("configKey")));
    router.add("GET", "/invitation/bind/relation", this::inviteRelation);
  }

  /** Channel switch: whether the channel's content switch is on, for the caller if known. */
  private Object channelContent(Call call) {
    JsonObject data = new JsonObject();
    String userId = call.param("userId");
    if (userId != null && userId.matches("\\d+")) {
      data.addProperty("userId", Long.parseLong(userId));
    }
    String channel = call.param("channel");
    data.addProperty("content", Boolean.parseBoolean(accounts.config("channel_content_" + channel)));
    data.addProperty("uploadId", 0);
    data.addProperty("uploadType", 0);
    return data;
  }

  private Object loginPassword(Call call) throws ApiException {
    String userId = call.requireParam("userId");
    String password = call.requireParam("password");
    Accounts.Account account = userId.matches("\\d+") ? accounts.byId(Long.parseLong(userId)) : null;
    if (account == null || account.password.isEmpty() || !account.password.equals(password)) {
      throw new ApiException(ApiException.FAILED, "wrong account or password");
    }
    return loginRes(accounts.login(account));
  }

  /** Facebook login (accounttype 1): the account bound to the openid, made on its first login. */
  private Object loginThirdParty(Call call) throws ApiException {
    call.requireParam("accesstoken");
    String openId = call.requireParam("accounttype") + ":" + call.requireParam("openid");
    Accounts.Account account = accounts.byOpenId(openId);
    if (account == null) {
      account = accounts.create();
      account.openId = openId;
      account.nickname = call.param("nick") == null ? "" : call.param("nick");
      account.avatar = call.param("head") == null ? "" : call.param("head");
      account.mail = call.param("email") == null ? "" : call.param("email");
    }
    return loginRes(accounts.login(account));
  }

  /**
   * Swaps the token of a third-party login for a new one: uid, accesstoken, expire_utc (in
   * milliseconds, as the app compares it with System.currentTimeMillis()).
   */
  private Object refreshThirdParty(Call call) throws ApiException {
    Accounts.Account account = accounts.byToken(call.requireParam("token"));
    String openId = call.requireParam("accounttype") + ":" + call.requireParam("openid");
    if (account == null || !account.openId.equals(openId)) {
      throw new ApiException(ApiException.FAILED, "token expired");
    }
    Accounts.Session session = accounts.login(account);
    JsonObject data = new JsonObject();
    data.addProperty("uid", account.id);
    data.addProperty("accesstoken", session.accessToken);
    data.addProperty("expire_utc", session.expiresTime);
    return data;
  }

  /** Google login with the ID token: the account of its "sub" claim, made on its first login. */
  private Object loginGoogle(Call call) throws ApiException {
    String[] parts = call.requireParam("credential").split("\\.");
    JsonObject claims;
    try {
      claims = com.google.gson.JsonParser.parseString(new String(
          java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8))
          .getAsJsonObject();
    } catch (RuntimeException e) {
      throw new ApiException(ApiException.FAILED, "invalid credential");
    }
    if (!claims.has("sub")) {
      throw new ApiException(ApiException.FAILED, "invalid credential");
    }
    String openId = "2:" + claims.get("sub").getAsString();
    Accounts.Account account = accounts.byOpenId(openId);
    if (account == null) {
      account = accounts.create();
      account.openId = openId;
      account.mail = claims.has("email") ? claims.get("email").getAsString() : "";
      account.nickname = claims.has("name") ? claims.get("name").getAsString() : "";
      account.avatar = claims.has("picture") ? claims.get("picture").getAsString() : "";
    }
    return loginRes(accounts.login(account));
  }

  private Object loginSms(Call call) throws ApiException {
    String phone = call.requireParam("phone");
    String region = call.param("phoneRegion") == null ? "" : call.param("phoneRegion").trim();
    if (!accounts.useSmsCode(region, phone, call.requireParam("code"))) {
      throw new ApiException(ApiException.FAILED, "wrong verification code");
    }
    Accounts.Account account = accounts.byPhone(region, phone);
    if (account == null) {
      account = accounts.create();
      account.phone = phone;
      account.phoneRegion = region;
    }
    return loginBean(accounts.login(account));
  }

  private Object bindPhone(Call call) throws ApiException {
    Accounts.Account account = call.user();
    String phone = call.requireParam("phone");
    String region = call.param("phoneRegion") == null ? "" : call.param("phoneRegion").trim();
    if (!accounts.useSmsCode(region, phone, call.requireParam("code"))) {
      throw new ApiException(ApiException.FAILED, "wrong verification code");
    }
    Accounts.Account owner = accounts.byPhone(region, phone);
    if (owner != null && owner != account) {
      throw new ApiException(ApiException.FAILED, "phone already bound to another account");
    }
    account.phone = phone;
    account.phoneRegion = region;
    return null;
  }

  private Object loginMail(Call call) throws ApiException {
    String mail = call.requireParam("mail");
    if (!accounts.useMailCode(mail, call.requireParam("code"))) {
      throw new ApiException(ApiException.FAILED, "wrong verification code");
    }
    Accounts.Account account = accounts.byMail(mail);
    if (account == null) {
      account = accounts.create();
      account.mail = mail;
    }
    return loginBean(accounts.login(account));
  }

  private Object bindMail(Call call) throws ApiException {
    Accounts.Account account = call.user();
    String mail = call.requireParam("mail");
    if (!accounts.useMailCode(mail, call.requireParam("code"))) {
      throw new ApiException(ApiException.FAILED, "wrong verification code");
    }
    Accounts.Account owner = accounts.byMail(mail);
    if (owner != null && owner != account) {
      throw new ApiException(ApiException.FAILED, "mail already bound to another account");
    }
    account.mail = mail;
    return mail;
  }

  private Object setPassword(Call call) throws ApiException {
    Accounts.Account account = call.user();
    if (!account.password.isEmpty()) {
      throw new ApiException(ApiException.FAILED, "password already set");
    }
    account.password = call.requireParam("password");
    return loginBean(accounts.login(account));
  }

  /** Resets the password of the account bound to the mail, with a mail code. */
  private Object updatePassword(Call call) throws ApiException {
    String mail = call.requireParam("mail");
    if (!accounts.useMailCode(mail, call.requireParam("code"))) {
      throw new ApiException(ApiException.FAILED, "wrong verification code");
    }
    Accounts.Account account = accounts.byMail(mail);
    if (account == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no account with this mail");
    }
    account.password = call.requireParam("password");
    return loginBean(accounts.login(account));
  }

  /** First profile after registration: avatar, nickname, gender, birthday, country. */
  private Object submitProfile(Call call) throws ApiException {
    Accounts.Account account = call.user();
    String nickname = call.requireParam("nickname");
    applyProfile(account, call.bodyObject());
    account.nickname = nickname;
    account.profileSubmitted = true;
    return null;
  }

  private Object editProfile(Call call) throws ApiException {
    applyProfile(call.user(), call.bodyObject());
    return null;
  }

  private static void applyProfile(Accounts.Account account, JsonObject body) {
    for (Map.Entry<String, JsonElement> field : body.entrySet()) {
      if (field.getValue().isJsonNull()) {
        continue;
      }
      String value = field.getValue().isJsonPrimitive()
          ? field.getValue().getAsString() : field.getValue().toString();
      switch (field.getKey()) {
        case "nickname": account.nickname = value; break;
        case "avatar": case "head": account.avatar = value; break;
        case "gender": account.gender = (int) Double.parseDouble(value); break;
        case "birthday": account.birthday = value; break;
        case "country": case "countryId": account.country = value; break;
        case "sign": account.sign = value; break;
        case "photoAlbum": account.photoAlbum = value; break;
        default: break;
      }
    }
  }

  private Object userInfo(Call call) throws ApiException {
    Accounts.Account viewer = call.user();
    String userId = call.pathVar("userId");
    Accounts.Account account = userId.matches("\\d+") ? accounts.byId(Long.parseLong(userId)) : null;
    if (account == null) {
      throw new ApiException(ApiException.NOT_FOUND, "user not found");
    }
    return userBean(viewer, account);
  }

  /**
   * /lobby/profile carries a "method" in its body: set_language stores the user's language,
   * request_get_userinfo answers a list holding the profile of uid.
   */
  private Object lobbyProfile(Call call) throws ApiException {
    String method = call.requireParam("method");
    if ("set_language".equals(method)) {
      call.user().language = call.requireParam("language");
      return null;
    }
    if ("request_get_userinfo".equals(method)) {
      call.user();
      String uid = call.requireParam("uid");
      Accounts.Account account = uid.matches("\\d+") ? accounts.byId(Long.parseLong(uid)) : null;
      if (account == null) {
        throw new ApiException(ApiException.NOT_FOUND, "user not found");
      }
      JsonArray list = new JsonArray();
      list.add(userBean(account));
      return list;
    }
    throw new ApiException(ApiException.BAD_REQUEST, "unknown method " + method);
  }

  /**
   * Binds the caller to the inviter whose id is the code, once; returns the inviter id, or "" when
   * the caller has none.
   */
  private Object inviteRelation(Call call) throws ApiException {
    Accounts.Account account = call.user();
    String code = call.param("code") == null ? "" : call.param("code").trim();
    if (account.inviterId == 0 && code.matches("\\d+")) {
      Accounts.Account inviter = accounts.byId(Long.parseLong(code));
      if (inviter != null && inviter != account) {
        account.inviterId = inviter.id;
      }
    }
    return account.inviterId == 0 ? "" : String.valueOf(account.inviterId);
  }

  /** LoginBean: userId, accessToken, expiresTime, firstLogin, agoraToken, huanxinToken, ... */
  private static JsonObject loginBean(Accounts.Session session) {
    JsonObject data = new JsonObject();
    data.addProperty("userId", session.account.id);
    data.addProperty("accessToken", session.accessToken);
    data.addProperty("expiresTime", String.valueOf(session.expiresTime));
    data.addProperty("firstLogin", !session.account.profileSubmitted);
    data.addProperty("agoraToken", session.agoraToken);
    data.addProperty("huanxinToken", session.huanxinToken);
    data.addProperty("content", false);
    data.addProperty("uploadId", 0);
    data.addProperty("uploadType", 0);
    return data;
  }

  /** The password, Facebook and Google logins' reply is read as LoginRes: userId, accesstoken, agoraToken, huanxinToken, first. */
  private static JsonObject loginRes(Accounts.Session session) {
    JsonObject data = new JsonObject();
    data.addProperty("userId", String.valueOf(session.account.id));
    data.addProperty("accesstoken", session.accessToken);
    data.addProperty("agoraToken", session.agoraToken);
    data.addProperty("huanxinToken", session.huanxinToken);
    data.addProperty("first", !session.account.profileSubmitted);
    return data;
  }

  /** UserBean with its userInfoRespVO (UserEntityBean). */
  static JsonObject userBean(Accounts.Account account) {
    JsonObject info = new JsonObject();
    info.addProperty("id", account.id);
    info.addProperty("userId", account.id);
    info.addProperty("avatar", account.avatar);
    info.addProperty("nickname", account.nickname);
    info.addProperty("gender", account.gender);
    info.addProperty("sign", account.sign);
    info.addProperty("birthday", account.birthday);
    info.addProperty("countryId", account.country);
    info.addProperty("country", account.country);
    info.addProperty("age", age(account.birthday));
    info.addProperty("userLevel", 0);
    info.addProperty("anchorLevel", 0);
    info.addProperty("follow", false);
    info.add("avatarFrame", com.google.gson.JsonNull.INSTANCE); // no frame
    info.add("prettyNumber", new JsonObject());
    info.addProperty("photoAlbum", account.photoAlbum);
    info.add("car", new JsonObject());
    info.add("giftWall", emptyList());
    info.addProperty("isAdmin", false);
    info.addProperty("animation", "");
    info.addProperty("coverProportion", "");
    info.addProperty("comment", "");
    info.addProperty("createTime",
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(account.createTime)));
    info.addProperty("timestamp", String.valueOf(account.createTime));

    // The same reply is also read as UserInfoBean.DataBean (uid, nick, head beside userInfoRespVO).
    JsonObject bean = new JsonObject();
    bean.add("userInfoRespVO", info);
    bean.addProperty("uid", account.id);
    bean.addProperty("nick", account.nickname);
    bean.addProperty("head", account.avatar);
    bean.addProperty("gender", account.gender);
    bean.addProperty("birthday", account.birthday);
    bean.addProperty("fans", 0);
    bean.addProperty("online", true);
    bean.addProperty("follow", false);
    bean.addProperty("balance", 0);
    bean.addProperty("roomId", 0);
    bean.add("giftWall", emptyList());
    bean.add("contributionRanking", emptyList());
    bean.addProperty("isBlack", false);
    bean.addProperty("blackMe", false);
    bean.addProperty("friends", 0);
    bean.addProperty("follows", 0);
    bean.addProperty("isAgent", false);
    bean.addProperty("isAdmin", false);
    bean.add("prettyNumber", new JsonObject());
    bean.addProperty("integral", 0);
    bean.addProperty("coinSeller", false);
    bean.addProperty("bd", false);
    bean.addProperty("isAnchor", false);
    bean.addProperty("coinSellerLevel", 0);
    bean.addProperty("voiceLive", false);
    bean.addProperty("roomTitle", "");
    bean.addProperty("roomCover", "");
    bean.addProperty("roomLabel", "");
    bean.addProperty("liveRoomId", 0);
    return bean;
  }

  /** An empty {list, total} (GiftWallBean, ContributionRankingBean). */
  private static JsonObject emptyList() {
    JsonObject list = new JsonObject();
    list.add("list", new JsonArray());
    list.addProperty("total", 0);
    return list;
  }

  /** Whole years since a yyyy-MM-dd birthday; 0 when there is none. */
  private static int age(String birthday) {
    try {
      Calendar born = Calendar.getInstance();
      born.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday));
      Calendar now = Calendar.getInstance();
      int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
      if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
        age--;
      }
      return Math.max(age, 0);
    } catch (java.text.ParseException e) {
      return 0;
    }
  }
}
