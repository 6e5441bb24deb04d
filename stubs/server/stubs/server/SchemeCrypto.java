// Stand-in for the app's backend (not the real service): the crypto of the request scheme.
// The app sends a per-call AES key wrapped with an RSA public key; this side holds the matching
// private key (a test key pair made for the stand-in, nothing else uses it) and does the AES side
// the same way as the app's AesSecretUtil (AES/ECB/PKCS5Padding, Base64 on one line).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SchemeCrypto {
  /** X.509 public key the app must be given (prefs key_rsa_public_key) to talk to this stand-in. */
  public static final String PUBLIC_KEY =
      "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChEcPhZhpBTqhHvYKfZdSR0z/iXVGXvUZ0xMqUZp7A+wnAQ2+GcpZsHeaaJxGT+WwiplsM1DA/1Rke02WOQ0LxN28Do2p5KLHggtEBmC5rw5PdgH9QbhttLVjdLl1Y8blMJSy/EiTrI621IgsVl4DdGtrXLNLt0dVaDjqr38FENQIDAQAB";

  /** PKCS#8 private key of the stand-in's test pair. */
  private static final String PRIVATE_KEY =
      "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAKERw+FmGkFOqEe9gp9l1JHTP+JdUZe9RnTEypRmnsD7CcBDb4Zylmwd5ponEZP5bCKmWwzUMD/VGR7TZY5DQvE3bwOjankoseCC0QGYLmvDk92Af1BuG20tWN0uXVjxuUwlLL8SJOsjrbUiCxWXgN0a2tcs0u3R1VoOOqvfwUQ1AgMBAAECgYAYzpv6Ts0ZD9yafVVCkt7EEuLSTLMbXrsc6DjsgEhPypo8MrwDhgnQNGQRi+uI0dqAv68Nm8Sj9YB9Seu97HLBD0iXzVlMN82MZsvS35PmZR2xtIkwg3Bn4ieEjHUGFQSrxWBWo10JEea7/AzT7G327Nwzfty0e8Xf3L8pz0cVJQJBAKLnwPJTkOhYFoSOerc40174Zgzt4spsyvs7UgUYIKRp86Ps4dVO6xKXibR7UZmlUvXRhfkJykDToRXRMFKhWncCQQD9HW3pK/gTMdIzrzJGwMZDyTmYVnwWpvLz1P070A6hZIdZHWedPQdFcrYsp8jUTuvYYSNnkholFJn4XFStJtWzAkAJeRaUQN3FVRICJVLngqtv81vj1pWAlfD7yQhM+Yk0ZmDfoG/FerBaxWshjqZBHAcF+mgjAjm7qVLNtPttYqqjAkAapSVz3VgRFTaOkEvXnOWCL0Wr3rbTX6HFv08lI8LWhJGm9Ox6ZflE+01oKAWBLAmxzo/+kCfGbYPD3Fxhmev3AkEAkEX2O3wdNlMuih+mHjZJ6De7hKcSgxJaqpayW6gIrbLl3Q4V+tvIjNskdIFE9tnu5MMdJewY6cHKKWyyJhEegQ==";

  private static final PrivateKey privateKey = loadPrivateKey();

  private SchemeCrypto() {
  }

  private static PrivateKey loadPrivateKey() {
    try {
      byte[] der = Base64.getDecoder().decode(PRIVATE_KEY);
      return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Unwraps the aesKey header: Base64 RSA/ECB/PKCS1Padding ciphertext of the key text. */
  public static String unwrapKey(String wrapped) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.DECRYPT_MODE, privateKey);
    byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(wrapped));
    return new String(plain, StandardCharsets.UTF_8);
  }

  public static String encrypt(String text, String key) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
    return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
  }

  public static String decrypt(String base64, String key) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
    return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
  }
}
