// Stand-in for the S3 bucket the app uploads avatars and photos to (not the real service):
// path-style /{bucket}/{key}; PutObject (plain or aws-chunked body), multipart upload
// (initiate, upload part, complete), GetObject and HeadObject, all in memory. Writes need the
// access key the stand-in hands out in the AWSS3Key_android config (the signature is not checked).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves path-style S3 object requests from two in-memory maps: objects keyed by "bucket/key", and
 * open multipart uploads keyed by upload id, each holding its parts by number until the complete
 * request joins the parts its body lists; any bucket name is accepted, unlike S3, which answers
 * NoSuchBucket for one that does not exist.
 */
public final class S3Store {
  final String accessKey = "AKSTANDIN" + UUID.randomUUID().toString().replace("-", "").substring(0, 11).toUpperCase();
  final String secretKey = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "").substring(0, 8);

  private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
  private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

  void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = BackendServer.query(exchange.getRequestURI().getRawQuery());
    String method = exchange.getRequestMethod();
    int slash = path.indexOf('/', 1);
    // A path with no key, such as /bucket, gets 404 NoSuchKey in this stub, unlike S3, where GET
    // on a bucket lists its objects.
    if (slash < 0 || slash == path.length() - 1) {
      error(exchange, 404, "NoSuchKey");
      return;
    }
    String name = path.substring(1);
    if (method.equals("GET") || method.equals("HEAD")) {
      byte[] data = objects.get(name);
      if (data == null) {
        error(exchange, 404, "NoSuchKey");
        return;
      }
      exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(data) + "\"");
      exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
      if (method.equals("HEAD")) {
        exchange.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
        return;
      }
      exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(data);
      }
      return;
    }
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    if (auth == null || !auth.contains("Credential=" + accessKey + "/")) {
      error(exchange, 403, "InvalidAccessKeyId");
      return;
    }
    byte[] body = BackendServer.readAll(exchange.getRequestBody());
    String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
    String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
    if ((sha != null && sha.startsWith("STREAMING-")) || (encoding != null && encoding.contains("aws-chunked"))) {
      body = dechunk(body);
    }
    if (method.equals("PUT") && query.containsKey("partNumber") && query.containsKey("uploadId")) {
      Map<Integer, byte[]> parts = uploads.get(query.get("uploadId"));
      if (parts == null) {
        error(exchange, 404, "NoSuchUpload");
        return;
      }
      parts.put(Integer.parseInt(query.get("partNumber")), body);
      sendEtag(exchange, body);
    } else if (method.equals("PUT")) {
      objects.put(name, body);
      sendEtag(exchange, body);
    } else if (method.equals("POST") && query.containsKey("uploads")) {
      String uploadId = UUID.randomUUID().toString();
      uploads.put(uploadId, new TreeMap<>());
      int keyStart = name.indexOf('/');
      xml(exchange, "<InitiateMultipartUploadResult><Bucket>" + name.substring(0, keyStart) + "</Bucket><Key>"
          + name.substring(keyStart + 1) + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>");
    } else if (method.equals("POST") && query.containsKey("uploadId")) {
      Map<Integer, byte[]> parts = uploads.remove(query.get("uploadId"));
      if (parts == null) {
        error(exchange, 404, "NoSuchUpload");
        return;
      }
      ByteArrayOutputStream whole = new ByteArrayOutputStream();
      Matcher listed = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
      while (listed.find()) {
        byte[] part = parts.get(Integer.parseInt(listed.group(1)));
        if (part == null) {
          error(exchange, 400, "InvalidPart");
          return;
        }
        whole.write(part);
      }
      byte[] data = whole.toByteArray();
      objects.put(name, data);
      // The ETag here is the MD5 of the joined data, unlike S3, whose multipart ETag is built from
      // the MD5s of the parts and ends in "-" and the part count.
      xml(exchange, "<CompleteMultipartUploadResult><Key>" + name.substring(name.indexOf('/') + 1)
          + "</Key><ETag>\"" + md5Hex(data) + "\"</ETag></CompleteMultipartUploadResult>");
    } else if (method.equals("DELETE")) {
      objects.remove(name);
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
    } else {
      error(exchange, 405, "MethodNotAllowed");
    }
  }

  /** Decodes an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", ending at size 0. */
  static byte[] dechunk(byte[] body) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int pos = 0;
    while (pos < body.length) {
      int lineEnd = pos;
      while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
        lineEnd++;
      }
      String header = new String(body, pos, lineEnd - pos, StandardCharsets.US_ASCII);
      int semicolon = header.indexOf(';');
      int size = Integer.parseInt((semicolon < 0 ? header : header.substring(0, semicolon)).trim(), 16);
      if (size == 0) {
        break;
      }
      out.write(body, lineEnd + 2, size);
      pos = lineEnd + 2 + size + 2;
    }
    return out.toByteArray();
  }

  private static void sendEtag(HttpExchange exchange, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
    exchange.sendResponseHeaders(200, -1);
    exchange.close();
  }

  private static void xml(HttpExchange exchange, String xml) throws IOException {
    xml(exchange, 200, xml);
  }

  private static void xml(HttpExchange exchange, int status, String xml) throws IOException {
    byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/xml");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static void error(HttpExchange exchange, int status, String code) throws IOException {
    exchange.getRequestBody().readAllBytes();
    xml(exchange, status, "<Error><Code>" + code + "</Code><Message>" + code + "</Message></Error>");
  }

  static String md5Hex(byte[] data) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
