// Stand-in for the app's backend (not the real service): in-memory accounts, tokens, the SMS and
// mail codes it issues (readable through lastSmsCode / lastMailCode, since nothing is sent), and
// the system config values.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Accounts {

  /** One user: login bindings and profile. */
  public static final class Account {
    public final long id;
    public String phone = "";
    public String phoneRegion = "";
    public String mail = "";
    /** "type:id" of the Facebook or Google sign-in bound to the account, or "". */
    public String openId = "";
    public String password = "";
    public String nickname = "";
    public String avatar = "";
    public int gender;
    public String birthday = "";
    public String country = "";
    public String sign = "";
    public String photoAlbum = "";
    public String language = "";
    public boolean profileSubmitted;
    public long inviterId;
    /** Diamonds a minute of a 1v1 call to this user costs. */
    public long callPrice;
    public final long createTime = System.currentTimeMillis();

    Account(long id) {
      this.id = id;
    }
  }

  /** The tokens handed out at one login or refresh. */
  public static final class Session {
    public final Account account;
    public final String accessToken;
    public final String agoraToken;
    public final String huanxinToken;
    public final long expiresTime;

    Session(Account account, String accessToken, String agoraToken, String huanxinToken, long expiresTime) {
      this.account = account;
      this.accessToken = accessToken;
      this.agoraToken = agoraToken;
      this.huanxinToken = huanxinToken;
      this.expiresTime = expiresTime;
    }
  }

  private static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;

  private final SecureRandom random = new SecureRandom();
  private final AtomicLong nextId = new AtomicLong(100001);
  private final Map<Long, Account> accounts = new ConcurrentHashMap<>();
  private final Map<String, Session> sessions = new ConcurrentHashMap<>();
  private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
  private final Map<String, String> mailCodes = new ConcurrentHashMap<>();
  private final Map<String, String> configs = new ConcurrentHashMap<>();

  public synchronized Account create() {
    Account account = new Account(nextId.getAndIncrement());
    accounts.put(account.id, account);
    return account;
  }

  public List<Account> all() {
    return new ArrayList<>(accounts.values());
  }

  public Account byId(long id) {
    return accounts.get(id);
  }

  public Account byToken(String token) {
    Session session = sessions.get(token);
    if (session == null || session.expiresTime < System.currentTimeMillis()
        || accounts.get(session.account.id) != session.account) {
      return null;
    }
    return session.account;
  }

  public synchronized Account byPhone(String phoneRegion, String phone) {
    for (Account account : accounts.values()) {
      if (account.phone.equals(phone) && account.phoneRegion.equals(phoneRegion)) {
        return account;
      }
    }
    return null;
  }

  public synchronized Account byMail(String mail) {
    for (Account account : accounts.values()) {
      if (account.mail.equalsIgnoreCase(mail)) {
        return account;
      }
    }
    return null;
  }

  public synchronized Account byOpenId(String openId) {
    for (Account account : accounts.values()) {
      if (account.openId.equals(openId)) {
        return account;
      }
    }
    return null;
  }

  /** Deletes the account and ends its sessions. */
  public synchronized void remove(Account account) {
    accounts.remove(account.id);
    sessions.values().removeIf(session -> session.account == account);
  }

  public Session login(Account account) {
    Session session = new Session(account, randomToken(32), randomToken(32), randomToken(24),
        System.currentTimeMillis() + TOKEN_LIFETIME_MS);
    sessions.put(session.accessToken, session);
    return session;
  }

  /** Issues a 6-digit SMS code for the number, replacing any earlier one. */
  public String issueSmsCode(String phoneRegion, String phone) {
    String code = randomDigits(6);
    smsCodes.put(phoneRegion + " " + phone, code);
    return code;
  }

  public String lastSmsCode(String phoneRegion, String phone) {
    return smsCodes.get(phoneRegion + " " + phone);
  }

  /** True once for the code last issued to the number; the code is used up. */
  public boolean useSmsCode(String phoneRegion, String phone, String code) {
    return smsCodes.remove(phoneRegion + " " + phone, code);
  }

  public String issueMailCode(String mail) {
    String code = randomDigits(6);
    mailCodes.put(mail.toLowerCase(), code);
    return code;
  }

  public String lastMailCode(String mail) {
    return mailCodes.get(mail.toLowerCase());
  }

  public boolean useMailCode(String mail, String code) {
    return mailCodes.remove(mail.toLowerCase(), code);
  }

  public String config(String key) {
    return configs.get(key);
  }

  public void setConfig(String key, String value) {
    configs.put(key, value);
  }

  String randomToken(int length) {
    String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    StringBuilder token = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      token.append(chars.charAt(random.nextInt(chars.length())));
    }
    return token.toString();
  }

  private String randomDigits(int length) {
    StringBuilder digits = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      digits.append(random.nextInt(10));
    }
    return digits.toString();
  }
}
