// Stand-in for the app's backend (not the real service): log uploads an admin asks a user's app
// for. request() is the admin's side (the app is then told through an IM command carrying the
// upload id as businessId); the app uploads the log to S3 and reports the file's URL with
// POST /system/log/upload {uploadId, logPath}, which closes the request.
package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.ApiRouter.ApiException;
import stubs.server.ApiRouter.Call;

public final class LogEndpoints {
  /** One asked upload: whose log, and the URL reported for it (null until reported). */
  public static final class Upload {
    public final long accountId;
    public volatile String logPath;

    Upload(long accountId) {
      this.accountId = accountId;
    }
  }

  private final AtomicInteger nextId = new AtomicInteger(1);
  private final Map<Integer, Upload> uploads = new ConcurrentHashMap<>();

  void register(ApiRouter router) {
    router.add("POST", "/system/log/upload", this::report);
  }

  /** Asks for the log of the account; returns the upload id the command carries. */
  public int request(Accounts.Account account) {
    int id = nextId.getAndIncrement();
    uploads.put(id, new Upload(account.id));
    return id;
  }

  public Upload upload(int uploadId) {
    return uploads.get(uploadId);
  }

  private Object report(Call call) throws ApiException {
    Accounts.Account user = call.user();
    String logPath = call.requireParam("logPath");
    Upload upload;
    try {
      upload = uploads.get(Integer.parseInt(call.requireParam("uploadId")));
    } catch (NumberFormatException e) {
      throw new ApiException(ApiException.BAD_REQUEST, "uploadId");
    }
    if (upload == null || upload.accountId != user.id) {
      throw new ApiException(ApiException.NOT_FOUND, "No such log upload");
    }
    synchronized (upload) {
      if (upload.logPath != null) {
        throw new ApiException(ApiException.BAD_REQUEST, "Log already reported");
      }
      upload.logPath = logPath;
    }
    return null;
  }
}
