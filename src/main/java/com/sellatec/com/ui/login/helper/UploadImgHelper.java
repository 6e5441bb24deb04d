/*
 * Sends pictures to the server as signed multipart forms. addCommonParams adds token, key, nonce,
 * timestamp and a sign to a parameter map. addFormParts applies it and copies each non-null entry
 * into the form as text. uploadIdCard adds the image part, posts the form to the id-card URL with
 * OkHttp and returns the reply body.
 */
package com.sellatec.com.ui.login.helper;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sellatec.com.base.api.user.Urls;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolJson;
import com.sellatec.com.tools.tool.ToolText;
import com.sellatec.com.tools.utils.MakeSign;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.ui.login.inf.OnPIcUpload;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadImgHelper {
    /**
     * Package-private, read by UploadImgHelper$1 to show its toasts.
     */
    ActivityBaseBusiness activity;
    private OnPIcUpload callback;
    private boolean uploading = false;



    public UploadImgHelper(ActivityBaseBusiness activity, OnPIcUpload onPIcUpload) {
        this.activity = activity;
        callback = onPIcUpload;

    }

    // Adds token, key, nonce and timestamp, then an MD5 sign over all params
    public static void addCommonParams(HashMap<String, Object> params) {
        String token = UserConfig.getInstance().getUserToken();
        // The token is added only when non-empty, so an empty token leaves the key out of the form
        // and the sign.
        if (ToolText.isNotEmpty(token)) {
            params.put("token", token);
        }

        params.put("key", "horoscope");
        params.put("nonce", RadomNum.getRadomNum(10));
        params.put("timestamp", System.currentTimeMillis() / 1000);

        // The map goes through JSON and back into a new map, so the sign is computed over the
        // values as the JSON parser reads them; sign is put in afterwards, so it is not part of
        // its own input.
        String postStr = ToolJson.map2Json(params);
        HashMap<String, Object> signedCopy = JSON.parseObject(postStr, HashMap.class);
        String sign = MakeSign.getSign32Md5(signedCopy);
        params.put("sign", sign);
    }

    private static void addFormParts(HashMap<String, Object> map, MultipartBody.Builder builder) {
        Object value;
        // A null map is replaced so the common params still go out; a non-null map is changed in
        // place by addCommonParams.
        if (map == null) {
            map = new HashMap<>();
        }
        addCommonParams(map);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            value = entry.getValue();
            if (value == null) {
                continue;
            }
            // Values are sent as text: photo_type 2 becomes "2".
            builder.addFormDataPart(entry.getKey(), "" + value).setType(MultipartBody.FORM);
        }
    }

    public String getImageMimeType(File image) {
        String path = image.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, no pixels, which is enough to fill outMimeType.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mimeType = options.outMimeType;
        return mimeType;
    }

    public String uploadIdCard(File file, int photo_type) {
        String mimeType = getImageMimeType(file);
        try {
            MediaType type = MediaType.parse(mimeType);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            HashMap<String, Object> map = new HashMap<>();
            map.put("photo_type", photo_type);
            addFormParts(map, builder);
            MultipartBody form = builder.setType(MultipartBody.FORM)
                    .addFormDataPart("head[]", file.getName(), RequestBody.create(type, file))
                    .build();
            Request request = new Request.Builder()
                    .url(Urls.URL_UPLOAD_IDCARD)
                    .post(form)
                    .build();
            // execute is synchronous, so this blocks the calling thread and must not run on the
            // Android main thread.
            Response response = new OkHttpClient().newCall(request).execute();
            return response.body().string();
        } catch (UnknownHostException e) {
            Log.e("", "Error: " + e.getLocalizedMessage());
        } catch (UnsupportedEncodingException e) {
            Log.e("", "Error: " + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e("", "Other Error: " + e.getLocalizedMessage());
        }
        // Any exception is logged and the caller gets null instead of a body.
        return null;
    }

}
