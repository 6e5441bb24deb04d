// Stand-in for the app's backend (not the real service): balances, recharge packages and orders,
// the store's goods and each user's backpack, and gifts, kept in memory by account id. A recharge
// is credited only when the app submits the purchase token of a purchase the store completed
// (PlayPurchases) for an order this backend created for the caller, and only once; the user's
// socket then gets the new balance (1010, Room.RechargeCompleteAck). The older
// screens' methods on /lobby/profile and /lobby/config (fund, bills, recharge config) are answered
// here and the other methods passed on, as are their order and receipt (/pay/order,
// /pay/google_receipt); the caller's own profile gets the balance kept here. The JSON follows the
// app's beans (PackagePayListBean, GoodDetailBean/SalesBean, TagGiftBean, GiftBean and the gift
// list's DataBean, MyGiftSendBean/LiveGiftMsgSendBean, UserFundBean, BillListBean,
// RechargeCfgListBean, GooglePayOrderBean).
// The older store screens (/store/prod_info, /store/order, /store/pay: StoreListBean,
// RiderOrderBean, RiderPayBean) sell the same goods into the same backpack from the same balance,
// and /store/record (StoreRecordBean) pages the caller's paid orders, the latest first;
// the older backpack (/store/get_knapsack, /store/set_inuse: BackpackListBean) lists and wears it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import pbroom.Room;
import stubs.server.ApiRouter.ApiException;
import stubs.server.ApiRouter.Call;

public final class WalletEndpoints {

  /** A recharge package of the Play product productId, worth amount diamonds. */
  static final class PayPackage {
    final int id;
    final long amount;
    final double price;
    final String productId;

    PayPackage(int id, long amount, double price, String productId) {
      this.id = id;
      this.amount = amount;
      this.price = price;
      this.productId = productId;
    }
  }

  /** An order created for one package; paid once its purchase has been credited. */
  static final class Order {
    final String id;
    final long accountId;
    final PayPackage payPackage;
    String purchaseToken;
    long paidAt;

    Order(String id, long accountId, PayPackage payPackage) {
      this.id = id;
      this.accountId = accountId;
      this.payPackage = payPackage;
    }
  }

  /** Store goods of a type (0 avatar frame, 1 pretty number, 2 entry ride); sales: {des,price,validity} days. */
  static final class Goods {
    final int id;
    final int type;
    final String name;
    final String image;
    final String animation;
    final String prettyNumber;
    final long[][] sales;

    Goods(int id, int type, String name, String image, String animation, String prettyNumber, long[][] sales) {
      this.id = id;
      this.type = type;
      this.name = name;
      this.image = image;
      this.animation = animation;
      this.prettyNumber = prettyNumber;
      this.sales = sales;
    }
  }

  /** A backpack entry: goods owned until expiresAt; status 1 while worn. */
  public static final class BackpackItem {
    public final int id;
    final Goods goods;
    public volatile long expiresAt;
    public volatile int status;

    BackpackItem(int id, Goods goods, long expiresAt) {
      this.id = id;
      this.goods = goods;
      this.expiresAt = expiresAt;
    }
  }

  /** An order of the older store for one sales option of goods; open until paid or cancelled. */
  static final class StoreOrder {
    final int id;
    final long accountId;
    final Goods goods;
    /** The index of the sales option in goods.sales. */
    final int option;
    final long[] sale;
    boolean closed;
    /** When the order was paid (ms), 0 while unpaid. */
    long paidAt;

    StoreOrder(int id, long accountId, Goods goods, int option) {
      this.id = id;
      this.accountId = accountId;
      this.goods = goods;
      this.option = option;
      this.sale = goods.sales[option];
    }
  }

  /** A gift of a label, paid in diamonds (type 1) or G coins (type 2). */
  static final class Gift {
    final int id;
    final int labelId;
    final String name;
    final long price;
    final int type;

    Gift(int id, int labelId, String name, long price, int type) {
      this.id = id;
      this.labelId = labelId;
      this.name = name;
      this.price = price;
      this.type = type;
    }
  }

  private static final long DAY_MS = 24L * 3600 * 1000;
  /** The older store's prod_type_id (1 ride, 2 headwear, 3 unique id) to the goods type. */
  private static final int[] GOODS_TYPE_OF_PROD_TYPE = {-1, 2, 0, 1};
  /** The older store's reply code for a balance lower than the price. */
  private static final int BALANCE_NOT_ENOUGH = 1004;
  /** The socket message of a completed recharge. */
  private static final int RECHARGE_COMPLETE = 1010;

  private final Accounts accounts;
  /** Tells the user's devices their balance after a recharge (1010, Room.RechargeCompleteAck). */
  private final SignalServer signals;
  private final Map<Integer, PayPackage> packages = new LinkedHashMap<>();
  private final Map<Integer, Goods> goods = new LinkedHashMap<>();
  private final Map<Integer, String> giftLabels = new LinkedHashMap<>();
  private final Map<Integer, Gift> gifts = new LinkedHashMap<>();
  private final Map<Long, Long> diamonds = new ConcurrentHashMap<>();
  private final Map<Long, Long> gCoins = new ConcurrentHashMap<>();
  private final Map<String, Order> orders = new ConcurrentHashMap<>();
  private final AtomicInteger nextOrderId = new AtomicInteger(1);
  private final Map<Long, List<BackpackItem>> backpacks = new ConcurrentHashMap<>();
  /** Gifts each account has received: gift id to count. */
  private final Map<Long, Map<Integer, Long>> received = new ConcurrentHashMap<>();
  private final AtomicInteger nextBackpackId = new AtomicInteger(1);
  private final Map<Integer, StoreOrder> storeOrders = new ConcurrentHashMap<>();
  private final AtomicInteger nextStoreOrderId = new AtomicInteger(1);

  WalletEndpoints(Accounts accounts, SignalServer signals) {
    this.accounts = accounts;
    this.signals = signals;
    addPackage(new PayPackage(1, 600, 0.99, "diamond_600"));
    addPackage(new PayPackage(2, 3000, 4.99, "diamond_3000"));
    addPackage(new PayPackage(3, 6000, 9.99, "diamond_6000"));
    addGoods(new Goods(11, 0, "Golden frame", "/goods/frame_gold.png", "", "", new long[][] {{7, 300}, {30, 1000}}));
    addGoods(new Goods(12, 0, "Silver frame", "/goods/frame_silver.png", "", "", new long[][] {{7, 100}, {30, 350}}));
    addGoods(new Goods(21, 2, "Sports car", "/goods/ride_car.png", "/goods/ride_car.svga", "", new long[][] {{7, 500}}));
    addGoods(new Goods(31, 1, "ID 888888", "/goods/id_888888.png", "", "888888", new long[][] {{30, 2000}}));
    giftLabels.put(1, "Hot");
    giftLabels.put(2, "Lucky");
    addGift(new Gift(101, 1, "Rose", 10, 1));
    addGift(new Gift(102, 1, "Crown", 500, 1));
    addGift(new Gift(201, 2, "Clover", 5, 2));
  }

  private void addPackage(PayPackage p) {
    packages.put(p.id, p);
  }

  private void addGoods(Goods g) {
    goods.put(g.id, g);
  }

  private void addGift(Gift g) {
    gifts.put(g.id, g);
  }

  void register(ApiRouter router) {
    router.add("GET", "/pay/package/list", this::packageList);
    router.add("POST", "/pay/order/create", this::createOrder);
    router.add("POST", "/pay/callback/google", this::googleCallback);
    router.add("POST", "/pay/order", this::googleOrder);
    router.add("POST", "/pay/google_receipt", this::googleReceipt);
    router.add("GET", "/user/account/user/balance", call -> balance(call.user().id));
    router.add("GET", "/user/account/user/experience/balance", call -> gCoins(call.user().id));
    router.add("GET", "/goods/list", this::goodsList);
    router.add("GET", "/goods/detail", call -> goodsJson(findGoods(call.requireParam("goodsId"))));
    router.add("POST", "/goods/purchase", this::purchaseGoods);
    router.add("GET", "/goods/backpack/list", this::backpackList);
    router.add("GET", "/goods/backpack/use", call -> setWorn(call, true));
    router.add("GET", "/goods/backpack/deactivate", call -> setWorn(call, false));
    router.add("POST", "/store/prod_info", this::storeProducts);
    router.add("POST", "/store/order", this::storeOrder);
    router.add("POST", "/store/pay", this::storePay);
    router.add("POST", "/store/record", this::storeRecord);
    router.add("POST", "/store/get_knapsack", this::knapsack);
    router.add("POST", "/store/set_inuse", this::setInuse);
    router.add("GET", "/gift/label/list", this::giftLabelList);
    router.add("GET", "/gift/list", this::giftList);
    router.add("POST", "/gift/give", this::giveGift);
    router.add("GET", "/user/account/user/experience/exchange", this::exchangeGCoins);
    // The older screens reach the wallet through shared method-dispatch paths; other methods go on
    // to the handler registered before.
    ApiRouter.Handler lobbyProfile = router.handler("POST", "/lobby/profile");
    router.add("POST", "/lobby/profile", call -> lobby(call, lobbyProfile));
    ApiRouter.Handler lobbyConfig = router.handler("POST", "/lobby/config");
    router.add("POST", "/lobby/config", call -> lobby(call, lobbyConfig));
  }

  /** The caller's own profile (the mine tab) carries the diamond balance kept here. */
  void addBalance(Accounts.Account viewer, Accounts.Account user, JsonObject bean) {
    if (viewer == user) {
      bean.addProperty("balance", balance(user.id));
    }
  }

  // ---- balances, for the tests and the other areas of the stand-in

  public long balance(long accountId) {
    return diamonds.getOrDefault(accountId, 0L);
  }

  public void setBalance(long accountId, long value) {
    synchronized (diamonds) {
      diamonds.put(accountId, value);
    }
  }

  public long gCoins(long accountId) {
    return gCoins.getOrDefault(accountId, 0L);
  }

  public void setGCoins(long accountId, long value) {
    synchronized (gCoins) {
      gCoins.put(accountId, value);
    }
  }

  /** The gift dialog's exchange: amount G coins for as many diamonds. */
  private Object exchangeGCoins(Call call) throws ApiException {
    Accounts.Account user = call.user();
    long amount = intParam(call, "amount");
    if (amount <= 0) {
      throw new ApiException(ApiException.BAD_REQUEST, "amount must be positive");
    }
    pay(gCoins, user.id, amount);
    synchronized (diamonds) {
      diamonds.merge(user.id, amount, Long::sum);
    }
    return null;
  }

  /** The price of a gift of the catalogue. */
  long giftPrice(int giftId) throws ApiException {
    Gift gift = gifts.get(giftId);
    if (gift == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such gift");
    }
    return gift.price;
  }

  public List<BackpackItem> backpack(long accountId) {
    return backpacks.computeIfAbsent(accountId, id -> new ArrayList<>());
  }

  /** Puts goods in the account's backpack for the given days, as a purchase would. */
  public BackpackItem addToBackpack(long accountId, int goodsId, int days) {
    List<BackpackItem> backpack = backpack(accountId);
    synchronized (backpack) {
      BackpackItem item = new BackpackItem(nextBackpackId.getAndIncrement(), goods.get(goodsId),
          System.currentTimeMillis() + days * DAY_MS);
      backpack.add(item);
      return item;
    }
  }

  public long receivedCount(long accountId, int giftId) {
    return received.getOrDefault(accountId, Map.of()).getOrDefault(giftId, 0L);
  }

  // ---- recharge

  private Object packageList(Call call) throws ApiException {
    call.user();
    JsonArray list = new JsonArray();
    for (PayPackage p : packages.values()) {
      JsonObject item = new JsonObject();
      item.addProperty("id", p.id);
      item.addProperty("amount", String.valueOf(p.amount));
      item.addProperty("price", p.price);
      item.addProperty("productId", p.productId);
      list.add(item);
    }
    return list;
  }

  private Object createOrder(Call call) throws ApiException {
    Accounts.Account account = call.user();
    PayPackage p = packages.get(intParam(call, "packageId"));
    if (p == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such package");
    }
    return newOrder(account, p).id;
  }

  private Order newOrder(Accounts.Account account, PayPackage p) {
    Order order = new Order(String.valueOf(nextOrderId.getAndIncrement()), account.id, p);
    orders.put(order.id, order);
    return order;
  }

  /** /pay/order of the older screens: an order (its number, GooglePayOrderBean) for the recharge config item prodname. */
  private Object googleOrder(Call call) throws ApiException {
    Accounts.Account account = call.user();
    for (PayPackage p : packages.values()) {
      if (p.productId.equals(call.requireParam("prodname"))) {
        JsonObject reply = new JsonObject();
        reply.addProperty("orderid", Integer.parseInt(newOrder(account, p).id));
        return reply;
      }
    }
    throw new ApiException(ApiException.NOT_FOUND, "no such product");
  }

  private Object googleCallback(Call call) throws ApiException {
    PlayPurchases.Record purchase = PlayPurchases.find(call.requireParam("purchaseToken"));
    if (purchase != null && !purchase.packageName.equals(call.requireParam("packageName"))) {
      throw new ApiException(ApiException.FAILED, "purchase not found");
    }
    credit(call.user(), call.requireParam("purchaseToken"), call.requireParam("productId"));
    return null;
  }

  /** /pay/google_receipt of the older screens: the purchase of the token, for prodname, credited as googleCallback's. */
  private Object googleReceipt(Call call) throws ApiException {
    credit(call.user(), call.requireParam("purchaseToken"), call.requireParam("prodname"));
    return null;
  }

  /** Credits the order the store's purchase of productId was made for, once, to the caller who created it. */
  private void credit(Accounts.Account account, String token, String productId) throws ApiException {
    PlayPurchases.Record purchase = PlayPurchases.find(token);
    if (purchase == null || !purchase.productId.equals(productId)) {
      throw new ApiException(ApiException.FAILED, "purchase not found");
    }
    Order order = purchase.obfuscatedProfileId == null ? null : orders.get(purchase.obfuscatedProfileId);
    if (order == null || order.accountId != account.id
        || !String.valueOf(account.id).equals(purchase.obfuscatedAccountId)
        || !order.payPackage.productId.equals(purchase.productId)) {
      throw new ApiException(ApiException.FAILED, "purchase does not match an order");
    }
    synchronized (order) {
      if (order.purchaseToken != null) {
        throw new ApiException(ApiException.FAILED, "order already paid");
      }
      order.purchaseToken = token;
      order.paidAt = System.currentTimeMillis();
      synchronized (diamonds) {
        diamonds.merge(account.id, order.payPackage.amount, Long::sum);
      }
    }
    signals.pushTo(account.id, RECHARGE_COMPLETE,
        Room.RechargeCompleteAck.newBuilder().setFirstValue(balance(account.id)).build().toByteArray());
  }

  /** The older methods: the recharge config, the caller's fund and bills (paid recharges, newest first). */
  private Object lobby(Call call, ApiRouter.Handler next) throws ApiException {
    String method = call.requireParam("method");
    if ("get_recharge_config".equals(method)) {
      JsonArray list = new JsonArray();
      for (PayPackage p : packages.values()) {
        JsonObject item = new JsonObject();
        item.addProperty("prodname", p.productId);
        item.addProperty("amount", Math.round(p.price * 100));
        item.addProperty("diamonds", p.amount);
        list.add(item);
      }
      return list;
    }
    if ("get_user_fund".equals(method)) {
      JsonObject fund = new JsonObject();
      fund.addProperty("diamonds", balance(call.user().id));
      return fund;
    }
    if ("get_user_bill".equals(method)) {
      long accountId = call.user().id;
      int page = Math.max(1, intParam(call, "pageindex"));
      int size = Math.max(1, intParam(call, "pagesize"));
      List<Order> paid = new ArrayList<>();
      for (Order order : orders.values()) {
        if (order.accountId == accountId && order.paidAt > 0) {
          paid.add(order);
        }
      }
      paid.sort((a, b) -> Long.compare(b.paidAt, a.paidAt));
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
      JsonArray list = new JsonArray();
      for (Order order : paid.subList(Math.min(paid.size(), (page - 1) * size), Math.min(paid.size(), page * size))) {
        JsonObject bill = new JsonObject();
        bill.addProperty("addtime", format.format(new Date(order.paidAt)));
        bill.addProperty("result", 0);
        bill.addProperty("money", Math.round(order.payPackage.price * 100));
        list.add(bill);
      }
      return list;
    }
    if (next == null) {
      throw new ApiException(ApiException.BAD_REQUEST, "unknown method " + method);
    }
    return next.handle(call);
  }

  // ---- store and backpack

  private Goods findGoods(String id) throws ApiException {
    Goods g = id.matches("\\d+") ? goods.get(Integer.parseInt(id)) : null;
    if (g == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such goods");
    }
    return g;
  }

  private Object goodsList(Call call) throws ApiException {
    call.user();
    int type = intParam(call, "type");
    JsonArray list = new JsonArray();
    for (Goods g : goods.values()) {
      if (g.type == type) {
        list.add(goodsJson(g));
      }
    }
    return list;
  }

  private static JsonObject goodsJson(Goods g) {
    JsonArray sales = new JsonArray();
    for (long[] sale : g.sales) {
      JsonObject option = new JsonObject();
      option.addProperty("des", sale[0] + " days");
      option.addProperty("price", String.valueOf(sale[1]));
      option.addProperty("validity", String.valueOf(sale[0]));
      sales.add(option);
    }
    JsonObject item = new JsonObject();
    item.addProperty("id", g.id);
    item.addProperty("goodsId", g.id);
    item.addProperty("goodsName", g.name);
    item.addProperty("image", g.image);
    item.addProperty("goodsImage", g.image);
    item.addProperty("status", 0);
    item.addProperty("price", String.valueOf(g.sales[0][1]));
    item.addProperty("animation", g.animation);
    item.addProperty("prettyNumber", g.prettyNumber);
    item.addProperty("sales", BackendServer.GSON.toJson(sales));
    item.addProperty("expiresDate", "");
    item.add("list", new JsonArray());
    return item;
  }

  /** Buys a sales option (validity days) of the goods: takes its price, adds or extends the backpack entry. */
  private Object purchaseGoods(Call call) throws ApiException {
    Accounts.Account account = call.user();
    Goods g = findGoods(call.requireParam("goodsId"));
    long[] option = null;
    for (long[] sale : g.sales) {
      if (String.valueOf(sale[0]).equals(call.requireParam("validity"))) {
        option = sale;
      }
    }
    if (option == null) {
      throw new ApiException(ApiException.BAD_REQUEST, "no such sales option");
    }
    List<BackpackItem> backpack = backpack(account.id);
    synchronized (backpack) {
      pay(diamonds, account.id, option[1]);
      grant(account.id, g, option[0]);
    }
    return null;
  }

  /** Extends the account's unexpired entry of the goods by days, or puts a new one in the backpack. */
  private BackpackItem grant(long accountId, Goods g, long days) {
    List<BackpackItem> backpack = backpack(accountId);
    synchronized (backpack) {
      long now = System.currentTimeMillis();
      for (BackpackItem item : backpack) {
        if (item.goods == g && item.expiresAt > now) {
          item.expiresAt += days * DAY_MS;
          return item;
        }
      }
      backpack.removeIf(item -> item.goods == g);
      return addToBackpack(accountId, g.id, (int) days);
    }
  }

  /** The account's unexpired backpack entry of the goods, or null. */
  private BackpackItem owned(long accountId, Goods g) {
    List<BackpackItem> backpack = backpack(accountId);
    synchronized (backpack) {
      for (BackpackItem item : backpack) {
        if (item.goods == g && item.expiresAt > System.currentTimeMillis()) {
          return item;
        }
      }
    }
    return null;
  }

  /** A unique id is sold out while another account owns it. */
  private boolean soldOut(long accountId, Goods g) {
    if (g.type != GOODS_TYPE_OF_PROD_TYPE[3]) {
      return false;
    }
    for (Map.Entry<Long, List<BackpackItem>> entry : backpacks.entrySet()) {
      if (entry.getKey() != accountId && owned(entry.getKey(), g) != null) {
        return true;
      }
    }
    return false;
  }

  // ---- the older store: prod_price_id is goods id x 10 + the sales option's place from 1

  /** /store/get_knapsack of the older backpack (BackpackListBean): uid's unexpired goods, by the older store's types. */
  private Object knapsack(Call call) throws ApiException {
    call.user();
    int uid = intParam(call, "uid");
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    JsonArray list = new JsonArray();
    List<BackpackItem> backpack = backpack(uid);
    synchronized (backpack) {
      for (BackpackItem item : backpack) {
        if (item.expiresAt > System.currentTimeMillis()) {
          JsonObject json = new JsonObject();
          json.addProperty("id", item.id);
          json.addProperty("uid", uid);
          json.addProperty("prod_id", item.goods.id);
          for (int prodType = 1; prodType < GOODS_TYPE_OF_PROD_TYPE.length; prodType++) {
            if (GOODS_TYPE_OF_PROD_TYPE[prodType] == item.goods.type) {
              json.addProperty("prod_type_id", prodType);
            }
          }
          json.addProperty("prod_expired", format.format(new Date(item.expiresAt)));
          json.addProperty("prod_expired_utc", item.expiresAt / 1000);
          json.addProperty("inuse", item.status == 1);
          list.add(json);
        }
      }
    }
    return list;
  }

  private Object storeProducts(Call call) throws ApiException {
    Accounts.Account account = call.user();
    int prodType = intParam(call, "prod_type_id");
    JsonArray list = new JsonArray();
    for (Goods g : goods.values()) {
      if (prodType <= 0 || prodType >= GOODS_TYPE_OF_PROD_TYPE.length || g.type != GOODS_TYPE_OF_PROD_TYPE[prodType]) {
        continue;
      }
      boolean renewal = owned(account.id, g) != null;
      boolean soldOut = soldOut(account.id, g);
      JsonArray prices = new JsonArray();
      for (int i = 0; i < g.sales.length; i++) {
        JsonObject price = new JsonObject();
        price.addProperty("prod_price_id", g.id * 10 + i + 1);
        price.addProperty("prod_id", g.id);
        price.addProperty("period_id", i + 1);
        price.addProperty("price", g.sales[i][1]);
        price.addProperty("discount", 100);
        price.addProperty("discount_price", g.sales[i][1]);
        price.addProperty("is_renewal", renewal);
        price.addProperty("renewal_discount", 100);
        price.addProperty("renewal_price", g.sales[i][1]);
        price.addProperty("first_discount", 100);
        price.addProperty("first_price", g.sales[i][1]);
        price.addProperty("user_first_order", false);
        price.addProperty("is_sold_out", soldOut);
        price.addProperty("years", 0);
        price.addProperty("months", 0);
        price.addProperty("days", g.sales[i][0]);
        prices.add(price);
      }
      JsonObject item = new JsonObject();
      item.addProperty("prod_id", g.id);
      item.addProperty("prod_pic", g.image);
      item.addProperty("prod_pic_disabled", g.image);
      item.addProperty("prod_name", g.name);
      item.addProperty("prod_type_id", prodType);
      item.addProperty("prod_webp", g.animation);
      item.add("prod_price_list", prices);
      item.addProperty("visible", true);
      list.add(item);
    }
    return list;
  }

  /** Opens an order for a sales option (prod_price_id, else the first option of prod_id); a renewal when already owned. */
  private Object storeOrder(Call call) throws ApiException {
    Accounts.Account account = call.user();
    int prodPriceId = call.param("prod_price_id") == null ? 0 : intParam(call, "prod_price_id");
    int prodId = prodPriceId > 0 ? prodPriceId / 10 : intParam(call, "prod_id");
    int option = prodPriceId > 0 ? prodPriceId % 10 - 1 : 0;
    Goods g = goods.get(prodId);
    if (g == null || option < 0 || option >= g.sales.length) {
      throw new ApiException(ApiException.NOT_FOUND, "no such product");
    }
    if (soldOut(account.id, g)) {
      throw new ApiException(ApiException.FAILED, "sold out");
    }
    StoreOrder order = new StoreOrder(nextStoreOrderId.getAndIncrement(), account.id, g, option);
    storeOrders.put(order.id, order);
    JsonObject reply = new JsonObject();
    reply.addProperty("order_id", order.id);
    reply.addProperty("price", order.sale[1]);
    reply.addProperty("has_discount", owned(account.id, g) != null);
    return reply;
  }

  /**
   * Cancels the caller's open order, or pays it under the account's backpack lock: takes the
   * price (code 1004 when the balance is lower) and adds or extends the goods; a bought unique id
   * replaces the one held before.
   */
  private Object storePay(Call call) throws ApiException {
    Accounts.Account account = call.user();
    StoreOrder order = storeOrders.get(intParam(call, "order_id"));
    if (order == null || order.accountId != account.id) {
      throw new ApiException(ApiException.NOT_FOUND, "no such order");
    }
    boolean cancel = Boolean.parseBoolean(call.param("cancel"));
    if (!cancel && soldOut(account.id, order.goods)) {
      throw new ApiException(ApiException.FAILED, "sold out");
    }
    List<BackpackItem> backpack = backpack(account.id);
    BackpackItem item;
    synchronized (backpack) {
      if (order.closed) {
        throw new ApiException(ApiException.FAILED, "order closed");
      }
      if (cancel) {
        order.closed = true;
        return null;
      }
      try {
        pay(diamonds, account.id, order.sale[1]);
      } catch (ApiException e) {
        throw new ApiException(BALANCE_NOT_ENOUGH, e.getMessage());
      }
      order.closed = true;
      order.paidAt = System.currentTimeMillis();
      if (order.goods.type == GOODS_TYPE_OF_PROD_TYPE[3]) {
        backpack.removeIf(held -> held.goods.type == order.goods.type && held.goods != order.goods);
      }
      item = grant(account.id, order.goods, order.sale[0]);
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("prod_id", order.goods.id);
    reply.addProperty("prod_expired_utc", item.expiresAt / 1000);
    return reply;
  }

  /** One page (pageindex from 1, pagesize) of the caller's paid orders, the latest first. */
  private Object storeRecord(Call call) throws ApiException {
    Accounts.Account account = call.user();
    int pageIndex = intParam(call, "pageindex");
    int pageSize = intParam(call, "pagesize");
    List<StoreOrder> paid = new ArrayList<>();
    for (StoreOrder order : storeOrders.values()) {
      if (order.accountId == account.id && order.paidAt > 0) {
        paid.add(order);
      }
    }
    paid.sort((a, b) -> Integer.compare(b.id, a.id));
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    return ApiRouter.page(paid, pageIndex, pageSize, order -> {
      JsonObject record = new JsonObject();
      record.addProperty("id", order.id);
      record.addProperty("uid", order.accountId);
      record.addProperty("prod_id", order.goods.id);
      record.addProperty("prod_type_id", prodType(order.goods));
      record.addProperty("period_id", order.option + 1);
      record.addProperty("prod_price_id", order.goods.id * 10 + order.option + 1);
      record.addProperty("create_time", format.format(new Date(order.paidAt)));
      record.addProperty("create_time_utc", order.paidAt / 1000);
      record.addProperty("result", 0);
      return record;
    }).get("list");
  }

  /** The older store's prod_type_id of the goods. */
  private static int prodType(Goods g) {
    for (int prodType = 1; prodType < GOODS_TYPE_OF_PROD_TYPE.length; prodType++) {
      if (GOODS_TYPE_OF_PROD_TYPE[prodType] == g.type) {
        return prodType;
      }
    }
    return 0;
  }

  private Object backpackList(Call call) throws ApiException {
    Accounts.Account account = call.user();
    int type = intParam(call, "type");
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    JsonArray list = new JsonArray();
    List<BackpackItem> backpack = backpack(account.id);
    synchronized (backpack) {
      for (BackpackItem item : backpack) {
        if (item.goods.type == type && item.expiresAt > System.currentTimeMillis()) {
          JsonObject json = goodsJson(item.goods);
          json.addProperty("id", item.id);
          json.addProperty("status", item.status);
          json.addProperty("expiresDate", format.format(new Date(item.expiresAt)));
          list.add(json);
        }
      }
    }
    return list;
  }

  private Object setWorn(Call call, boolean wear) throws ApiException {
    int id = intParam(call, "id");
    return setWorn(call.user().id, item -> item.id == id, wear);
  }

  /** /store/set_inuse of the older backpack: wears the caller's goods prod_id. */
  private Object setInuse(Call call) throws ApiException {
    int prodId = intParam(call, "prod_id");
    return setWorn(call.user().id, item -> item.goods.id == prodId, true);
  }

  /** Wears (taking off the other goods of its type) or takes off the account's unexpired backpack entry that matches. */
  private Object setWorn(long accountId, Predicate<BackpackItem> match, boolean wear) throws ApiException {
    List<BackpackItem> backpack = backpack(accountId);
    synchronized (backpack) {
      BackpackItem target = null;
      for (BackpackItem item : backpack) {
        if (match.test(item) && item.expiresAt > System.currentTimeMillis()) {
          target = item;
        }
      }
      if (target == null) {
        throw new ApiException(ApiException.NOT_FOUND, "not in the backpack");
      }
      if (wear) {
        for (BackpackItem item : backpack) {
          if (item.goods.type == target.goods.type) {
            item.status = 0;
          }
        }
      }
      target.status = wear ? 1 : 0;
    }
    return null;
  }

  // ---- gifts

  private Object giftLabelList(Call call) throws ApiException {
    call.user();
    JsonArray list = new JsonArray();
    for (Map.Entry<Integer, String> label : giftLabels.entrySet()) {
      JsonObject item = new JsonObject();
      item.addProperty("id", label.getKey());
      item.addProperty("labelName", label.getValue());
      list.add(item);
    }
    return list;
  }

  private Object giftList(Call call) throws ApiException {
    call.user();
    int labelId = intParam(call, "labelId");
    JsonArray list = new JsonArray();
    for (Gift g : gifts.values()) {
      // Label 0 (the home screen's list of every gift) takes the gifts of all labels.
      if (g.labelId == labelId || labelId == 0) {
        list.add(giftJson(g));
      }
    }
    return list;
  }

  private static JsonObject giftJson(Gift g) {
    JsonObject item = new JsonObject();
    item.addProperty("id", g.id);
    item.addProperty("giftName", g.name);
    item.addProperty("name", g.name);
    item.addProperty("image", "/gift/" + g.id + ".png");
    item.addProperty("pic", "/gift/" + g.id + ".png");
    item.addProperty("icon", "/gift/" + g.id + "_icon.png");
    item.addProperty("price", g.price);
    item.addProperty("animation", "");
    item.addProperty("type", g.type);
    item.addProperty("group", "[1,10,99]");
    item.addProperty("des", "");
    item.addProperty("hideGift", false);
    item.addProperty("isCombo", false);
    return item;
  }

  /** /gift/give: the gift to each of anchorIds (give), and the gift message the room shows. */
  private Object giveGift(Call call) throws ApiException {
    Accounts.Account sender = call.user();
    int giftId = intParam(call, "giftId");
    int count = intParam(call, "count");
    Gift gift = gifts.get(giftId);
    if (gift == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such gift");
    }
    JsonArray ids = call.bodyObject().has("anchorIds") && call.bodyObject().get("anchorIds").isJsonArray()
        ? call.bodyObject().getAsJsonArray("anchorIds") : new JsonArray();
    List<Accounts.Account> receivers = new ArrayList<>();
    for (int i = 0; i < ids.size(); i++) {
      Accounts.Account receiver = accounts.byId(ids.get(i).getAsLong());
      if (receiver == null) {
        throw new ApiException(ApiException.NOT_FOUND, "no such user");
      }
      receivers.add(receiver);
    }
    if (count <= 0 || receivers.isEmpty()) {
      throw new ApiException(ApiException.BAD_REQUEST, "count and anchorIds are required");
    }
    long balance = give(sender.id, giftId, count, receivers);
    JsonArray anchorInfos = new JsonArray();
    for (Accounts.Account receiver : receivers) {
      anchorInfos.add(SessionEndpoints.userBean(receiver).getAsJsonObject("userInfoRespVO"));
    }
    long roomId = call.param("roomId") == null ? 0 : Long.parseLong(call.param("roomId"));
    JsonObject message = new JsonObject();
    message.add("userInfo", SessionEndpoints.userBean(sender).getAsJsonObject("userInfoRespVO"));
    message.addProperty("giftCount", count);
    message.add("gift", giftJson(gift));
    JsonObject prize = new JsonObject();
    prize.addProperty("prizeAmount", 0);
    prize.addProperty("totalPrize", 0);
    message.add("giftPrize", prize);
    message.add("anchorInfos", anchorInfos);
    message.addProperty("roomId", roomId);
    message.addProperty("allMessage", false);
    message.addProperty("gameIcon", "");
    message.addProperty("gameId", 0);
    message.addProperty("gameName", "");
    message.addProperty("text", "");
    message.addProperty("title", "");
    message.addProperty("type", 0);
    JsonObject reply = new JsonObject();
    reply.addProperty("balance", balance);
    reply.add("giftGiveMessage", message);
    reply.add("sendGiftEntity", call.bodyObject());
    return reply;
  }

  /**
   * Takes price x count x receivers from the sender's diamonds (or G coins), gives each receiver the
   * gifts and returns what is left in that purse.
   */
  long give(long senderId, int giftId, int count, List<Accounts.Account> receivers) throws ApiException {
    Gift gift = gifts.get(giftId);
    if (gift == null) {
      throw new ApiException(ApiException.NOT_FOUND, "no such gift");
    }
    Map<Long, Long> purse = gift.type == 2 ? gCoins : diamonds;
    pay(purse, senderId, gift.price * count * receivers.size());
    for (Accounts.Account receiver : receivers) {
      received.computeIfAbsent(receiver.id, id -> new ConcurrentHashMap<>()).merge(giftId, (long) count, Long::sum);
    }
    return purse.getOrDefault(senderId, 0L);
  }

  // ---- helpers

  /** Takes amount from the account's purse, or fails leaving it as it was. */
  private static void pay(Map<Long, Long> purse, long accountId, long amount) throws ApiException {
    synchronized (purse) {
      long have = purse.getOrDefault(accountId, 0L);
      if (have < amount) {
        throw new ApiException(ApiException.FAILED, "insufficient balance");
      }
      purse.put(accountId, have - amount);
    }
  }

  private static int intParam(Call call, String name) throws ApiException {
    String value = call.requireParam(name);
    try {
      return (int) Double.parseDouble(value);
    } catch (NumberFormatException e) {
      throw new ApiException(ApiException.BAD_REQUEST, name + " must be a number");
    }
  }
}
