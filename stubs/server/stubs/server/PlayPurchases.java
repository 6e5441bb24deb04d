// Stand-in for Google Play's own record of purchases (what the Play Developer API tells a backend
// about a purchase token). The Play Billing stand-in (stubs/java/com/android/billingclient/api)
// records here each purchase it completes; the backend stand-in looks tokens up here before it
// credits anything.
package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayPurchases {

  /** One completed purchase as the store holds it. */
  public static final class Record {
    public final String packageName;
    public final String productId;
    /** The buyer's account id and the order id the app passed to the billing flow. */
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;

    Record(String packageName, String productId, String obfuscatedAccountId, String obfuscatedProfileId) {
      this.packageName = packageName;
      this.productId = productId;
      this.obfuscatedAccountId = obfuscatedAccountId;
      this.obfuscatedProfileId = obfuscatedProfileId;
    }
  }

  private static final Map<String, Record> RECORDS = new ConcurrentHashMap<>();

  private PlayPurchases() {
  }

  public static void record(String purchaseToken, String packageName, String productId,
      String obfuscatedAccountId, String obfuscatedProfileId) {
    RECORDS.put(purchaseToken, new Record(packageName, productId, obfuscatedAccountId, obfuscatedProfileId));
  }

  /** The purchase of the token, or null when the store never completed one with it. */
  public static Record find(String purchaseToken) {
    return purchaseToken == null ? null : RECORDS.get(purchaseToken);
  }
}
