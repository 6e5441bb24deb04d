// Stand-in for the app's backend (not the real service): the map of API paths to handlers.
// Paths are the Retrofit paths the app puts in the requestPath header; "{name}" matches one path
// segment. Each area registers its handlers here (see SessionEndpoints).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ApiRouter {

  /** One API call; returns the value that goes into "data" (null for none). */
  public interface Handler {
    Object handle(Call call) throws ApiException;
  }

  /** A decrypted call: method, path, path variables, query/params, body, caller. */
  public static final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> pathVars = new LinkedHashMap<>();
    public final Map<String, String> params;
    public final JsonElement body;
    public final Map<String, String> headers;
    final Accounts accounts;

    Call(String method, String path, Map<String, String> params, JsonElement body,
        Map<String, String> headers, Accounts accounts) {
      this.method = method;
      this.path = path;
      this.params = params;
      this.body = body == null ? JsonNull.INSTANCE : body;
      this.headers = headers;
      this.accounts = accounts;
    }

    public String pathVar(String name) {
      return pathVars.get(name);
    }

    /** A query parameter, or else a field of a JSON object body. */
    public String param(String name) {
      String value = params.get(name);
      if (value == null && body.isJsonObject()) {
        JsonElement element = body.getAsJsonObject().get(name);
        if (element != null && !element.isJsonNull()) {
          value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
      }
      return value;
    }

    public String requireParam(String name) throws ApiException {
      String value = param(name);
      if (value == null || value.trim().isEmpty()) {
        throw new ApiException(ApiException.BAD_REQUEST, name + " is required");
      }
      return value.trim();
    }

    public JsonObject bodyObject() {
      return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /**
     * The account of the Bearer token, or of the "token" the older request params carry; code 401
     * when there is none or it is unknown.
     */
    public Accounts.Account user() throws ApiException {
      String auth = headers.get("authorization");
      Accounts.Account account = null;
      if (auth != null && auth.startsWith("Bearer ")) {
        account = accounts.byToken(auth.substring("Bearer ".length()).trim());
      }
      if (account == null && param("token") != null) {
        account = accounts.byToken(param("token"));
      }
      if (account == null) {
        throw new ApiException(ApiException.UNAUTHORIZED, "login required");
      }
      return account;
    }
  }

  /** A failed call: the code and message go into the response envelope. */
  public static final class ApiException extends Exception {
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int FAILED = 500;
    public final int code;

    public ApiException(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  private final Map<String, Handler> routes = new LinkedHashMap<>();

  public void add(String method, String pattern, Handler handler) {
    routes.put(method + " " + pattern, handler);
  }

  /** The handler registered for exactly this method and pattern, or null (to chain a shared path). */
  Handler handler(String method, String pattern) {
    return routes.get(method + " " + pattern);
  }

  /** Finds the handler for the call, exact paths before patterns, and fills its path variables. */
  Handler find(Call call) {
    Handler exact = routes.get(call.method + " " + call.path);
    if (exact != null) {
      return exact;
    }
    String[] segments = call.path.split("/");
    for (Map.Entry<String, Handler> route : routes.entrySet()) {
      String key = route.getKey();
      if (!key.startsWith(call.method + " ")) {
        continue;
      }
      String[] pattern = key.substring(call.method.length() + 1).split("/");
      if (pattern.length != segments.length) {
        continue;
      }
      Map<String, String> vars = new LinkedHashMap<>();
      boolean match = true;
      for (int i = 0; i < pattern.length && match; i++) {
        if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
          vars.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
        } else {
          match = pattern[i].equals(segments[i]);
        }
      }
      if (match) {
        call.pathVars.putAll(vars);
        return route.getValue();
      }
    }
    return null;
  }

  private static String decode(String segment) {
    return java.net.URLDecoder.decode(segment.replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
  }

  /** One page ({list, total}) of the items: page pageNo (counted from 1) of pageSize items. */
  static <T> JsonObject page(List<T> items, int pageNo, int pageSize, Function<T, JsonElement> toJson) {
    JsonArray list = new JsonArray();
    for (int i = Math.max(pageNo - 1, 0) * pageSize; i < items.size() && list.size() < pageSize; i++) {
      list.add(toJson.apply(items.get(i)));
    }
    JsonObject page = new JsonObject();
    page.add("list", list);
    page.addProperty("total", items.size());
    return page;
  }
}
