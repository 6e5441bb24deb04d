// Stand-in for the app's backend (not the real service): the home feed endpoints (banners, the
// room page with its country-region filter, the followed-rooms page, the region list), the daily
// check-in (info and submit, one per calendar day, a 7-day streak) and the user search. It keeps
// banners and each account's check-in state in memory; the rooms listed are the voice-room
// endpoints' rooms (LiveEndpoints), the follows those of MineEndpoints. The JSON follows the app's
// response beans (ChatListBean in {list, total}, ConfigSystemBean, CountryFilterBean, InfoRes.InfoData, UserListBean).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.ApiRouter.ApiException;
import stubs.server.ApiRouter.Call;

public final class HomeEndpoints {

  /** An account's check-in state: the last check-in day and time, and the streak day. */
  private static final class CheckIn {
    LocalDate lastDay;
    Date lastTime;
    int day;
  }

  /** Check-in rewards: "0" for the first check-in ever, "1".."7" for the days of the streak. */
  private static final int[] CHECK_IN_REWARDS = {50, 10, 20, 30, 40, 50, 60, 100};

  /** Country regions of the party list's filter: id, title, ISO country codes; 0 is all of them. */
  private static final Object[][] REGIONS = {
      {0, "All", new String[0]},
      {1, "Middle East", new String[] {"SA", "AE", "EG", "IQ", "KW", "JO"}},
      {2, "South Asia", new String[] {"IN", "PK", "BD"}},
      {3, "Southeast Asia", new String[] {"ID", "PH", "MY", "VN", "TH"}},
      {4, "Americas", new String[] {"US", "BR", "MX", "CA"}},
  };

  private final Accounts accounts;
  private final LiveEndpoints live;
  private final MineEndpoints mine;
  private final Map<Integer, List<JsonObject>> banners = new ConcurrentHashMap<>();
  private final Map<Long, CheckIn> checkIns = new ConcurrentHashMap<>();

  HomeEndpoints(Accounts accounts, LiveEndpoints live, MineEndpoints mine) {
    this.accounts = accounts;
    this.live = live;
    this.mine = mine;
  }

  void register(ApiRouter router) {
    router.add("GET", "/system/banner/list", this::bannerList);
    router.add("GET", "/room/chat/page", this::roomPage);
    router.add("GET", "/room/chat/follow/page", this::followedRoomPage);
    router.add("GET", "/system/country/region/list", this::countryRegions);
    router.add("GET", "/user/check/in/info", call -> checkInInfo(call.user()));
    router.add("GET", "/user/check/in/submit", this::checkInSubmit);
    router.add("GET", "/user/info/search", this::searchUsers);
  }

  /** Opens a room of the owner, as the room-creating endpoint does; returns its id. */
  public long addRoom(Accounts.Account owner, String title, String cover) throws ApiException {
    LiveEndpoints.Room room = live.open(owner);
    room.title = title;
    room.cover = cover;
    return room.id;
  }

  /** Adds a banner of the given banner type; type 2 web page, 3 room, 5 share page. */
  public void addBanner(int bannerType, int type, long roomId, String contentUrl, String coverUrl) {
    JsonObject banner = new JsonObject();
    banner.addProperty("type", type);
    banner.addProperty("roomId", roomId);
    banner.addProperty("contentUrl", contentUrl);
    banner.addProperty("coverUrl", coverUrl);
    banner.addProperty("ext", "");
    banners.computeIfAbsent(bannerType, key -> new ArrayList<>()).add(banner);
  }

  /** The day of the account's last check-in, or null before its first. */
  public LocalDate lastCheckInDay(long accountId) {
    CheckIn state = checkIns.get(accountId);
    synchronized (this) {
      return state == null ? null : state.lastDay;
    }
  }

  private Object bannerList(Call call) throws ApiException {
    call.user();
    int bannerType = intParam(call, "bannerType", 0);
    JsonArray list = new JsonArray();
    for (JsonObject banner : banners.getOrDefault(bannerType, new ArrayList<>())) {
      list.add(banner);
    }
    return list;
  }

  /** Rooms, the most visited and then the newest first, of owners in the region when countryRegionId > 0. */
  private Object roomPage(Call call) throws ApiException {
    call.user();
    int regionId = intParam(call, "countryRegionId", 0);
    List<String> countries = null;
    if (regionId > 0) {
      countries = regionCountries(regionId);
      if (countries == null) {
        throw new ApiException(ApiException.BAD_REQUEST, "no such country region " + regionId);
      }
    }
    List<LiveEndpoints.Room> listed = new ArrayList<>();
    for (LiveEndpoints.Room room : live.rooms()) {
      Accounts.Account owner = accounts.byId(room.ownerId);
      if (owner != null && (countries == null || countries.contains(owner.country.toUpperCase(Locale.ROOT)))) {
        listed.add(room);
      }
    }
    return page(call, listed);
  }

  /** Rooms whose owners the caller follows. */
  private Object followedRoomPage(Call call) throws ApiException {
    long userId = call.user().id;
    List<LiveEndpoints.Room> listed = new ArrayList<>();
    for (LiveEndpoints.Room room : live.rooms()) {
      if (mine.follows(userId, room.ownerId) && accounts.byId(room.ownerId) != null) {
        listed.add(room);
      }
    }
    return page(call, listed);
  }

  private Object page(Call call, List<LiveEndpoints.Room> listed) throws ApiException {
    listed.sort((a, b) -> a.members.size() != b.members.size()
        ? Integer.compare(b.members.size(), a.members.size()) : Long.compare(b.id, a.id));
    int pageNo = Math.max(1, intParam(call, "pageNo", 1));
    int pageSize = Math.max(1, intParam(call, "pageSize", 10));
    return ApiRouter.page(listed, pageNo, pageSize, this::chatListBean);
  }

  /** The regions, and the one holding the caller's country (0 when none does). */
  private Object countryRegions(Call call) throws ApiException {
    String country = call.user().country.toUpperCase(Locale.ROOT);
    int userRegionId = 0;
    JsonArray regions = new JsonArray();
    for (Object[] region : REGIONS) {
      JsonArray countryList = new JsonArray();
      for (String code : (String[]) region[2]) {
        JsonObject item = new JsonObject();
        item.addProperty("id", countryList.size() + 1);
        item.addProperty("icon", "");
        item.addProperty("countryEn", new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        item.addProperty("countryZh", new Locale("", code).getDisplayCountry(Locale.CHINESE));
        item.addProperty("countryCode", code);
        countryList.add(item);
        if (code.equals(country)) {
          userRegionId = (Integer) region[0];
        }
      }
      JsonObject item = new JsonObject();
      item.addProperty("id", (Integer) region[0]);
      item.addProperty("title", (String) region[1]);
      item.add("countryList", countryList);
      regions.add(item);
    }
    JsonObject data = new JsonObject();
    data.addProperty("userCountryRegionId", userRegionId);
    data.add("countryRegionList", regions);
    return data;
  }

  private static List<String> regionCountries(int regionId) {
    for (Object[] region : REGIONS) {
      if ((Integer) region[0] == regionId) {
        return List.of((String[]) region[2]);
      }
    }
    return null;
  }

  /** checkIn is true while the caller has not checked in today. */
  private JsonObject checkInInfo(Accounts.Account account) {
    CheckIn state = checkIns.get(account.id);
    JsonObject config = new JsonObject();
    for (int i = 0; i < CHECK_IN_REWARDS.length; i++) {
      config.addProperty(String.valueOf(i), CHECK_IN_REWARDS[i]);
    }
    JsonObject data = new JsonObject();
    data.add("config", config);
    synchronized (this) {
      data.addProperty("lastCheckInTime", state == null ? null
          : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(state.lastTime));
      data.addProperty("checkInDay", state == null ? 0 : state.day);
      data.addProperty("checkIn", state == null || !state.lastDay.equals(today()));
    }
    return data;
  }

  /**
   * One check-in a day: the first ever is day 0 (reward "0"); the day after a check-in goes on
   * with the streak (day 7 is followed by day 1), a missed day starts it again at day 1.
   */
  private Object checkInSubmit(Call call) throws ApiException {
    Accounts.Account account = call.user();
    LocalDate today = today();
    synchronized (this) {
      CheckIn state = checkIns.get(account.id);
      if (state == null) {
        state = new CheckIn();
        state.day = 0;
        checkIns.put(account.id, state);
      } else if (state.lastDay.equals(today)) {
        throw new ApiException(ApiException.FAILED, "already checked in today");
      } else if (state.lastDay.plusDays(1).equals(today)) {
        state.day = state.day % 7 + 1;
      } else {
        state.day = 1;
      }
      state.lastDay = today;
      state.lastTime = new Date();
    }
    return null;
  }

  /** Users whose id is the keyword or whose nickname holds it (ignoring case), by id. */
  private Object searchUsers(Call call) throws ApiException {
    call.user();
    String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
    List<Accounts.Account> found = new ArrayList<>();
    if (!keyword.isEmpty()) {
      for (Accounts.Account account : accounts.all()) {
        if (String.valueOf(account.id).equals(keyword)
            || account.nickname.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
          found.add(account);
        }
      }
    }
    found.sort((a, b) -> Long.compare(a.id, b.id));
    int pageNo = Math.max(1, intParam(call, "pageNo", 1));
    int pageSize = Math.max(1, intParam(call, "pageSize", 30));
    return ApiRouter.page(found, pageNo, pageSize, account -> SessionEndpoints.userBean(account).get("userInfoRespVO"));
  }

  /** ChatListBean: the room and its owner's name, avatar and level. */
  private JsonObject chatListBean(LiveEndpoints.Room room) {
    Accounts.Account owner = accounts.byId(room.ownerId);
    JsonObject bean = new JsonObject();
    bean.addProperty("id", room.id);
    bean.addProperty("userId", room.ownerId);
    bean.addProperty("uid", room.ownerId);
    bean.addProperty("title", room.title);
    bean.addProperty("cover", room.cover);
    bean.addProperty("label", LiveEndpoints.labelTitle(room.labelId));
    bean.addProperty("labelImage", "");
    bean.addProperty("hot", room.members.size());
    bean.addProperty("channelId", room.channelId);
    bean.addProperty("onlineUser", "[]");
    bean.addProperty("userAvatar", owner.avatar);
    bean.addProperty("userNickname", owner.nickname);
    bean.addProperty("avatar", owner.avatar);
    bean.addProperty("nickname", owner.nickname);
    bean.addProperty("anchorLevel", 0);
    return bean;
  }

  private static LocalDate today() {
    return LocalDate.now(ZoneId.systemDefault());
  }

  private static int intParam(Call call, String name, int fallback) throws ApiException {
    String value = call.param(name);
    if (value == null || value.trim().isEmpty()) {
      return fallback;
    }
    try {
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      throw new ApiException(ApiException.BAD_REQUEST, name + " must be a number");
    }
  }
}
