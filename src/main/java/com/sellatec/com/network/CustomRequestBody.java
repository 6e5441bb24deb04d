/*
 * Turns RequestParams into a signed JSON OkHttp request body. create first checks the stored token
 * expiry. If the expiry has passed, it clears auto-login and restarts at SplashActivity, but still
 * builds and returns the body. buildJsonBody fills token, key, nonce, timestamp and version into
 * the caller's RequestParams object, signs those fields and serializes the result.
 */
package com.sellatec.com.network;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.retrofit.RequestParams;
import com.sellatec.com.tools.tool.ToolJson;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.tool.ToolText;
import com.sellatec.com.tools.utils.MakeSign;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.login.SplashActivity;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomRequestBody {

    public static RequestBody of(RequestParams requestParams) {
        return create(requestParams);
    }

    public static RequestBody toRequestBody(RequestParams requestParams) {
        return create(requestParams);
    }

    public static RequestBody create(RequestParams requestParams) {

        //控制使token过期跳转到登录界面开始
        Long tokenExpireTime = UserConfig.getInstance().getTokenExpireTime();
        // An expiry of 0 means none is recorded. Resetting it to 0 below keeps later requests from
        // repeating the redirect.
        if (tokenExpireTime <= System.currentTimeMillis() && tokenExpireTime != 0) {
            ToastUtils.getshortToast(ApplicationBase.getAppContext(), ApplicationBase.getAppContext().getString(R.string.token_expire_msg));
            ToolSp sp = new ToolSp(ApplicationBase.getAppContext(), "splogin", Context.MODE_PRIVATE);
            sp.setBoolean("key_auto_login", false);
            sp.apply();
            UserConfig.getInstance().setTokenExpireTime(0L);

            Intent intent = new Intent(ApplicationBase.getAppContext(), SplashActivity.class);
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // removes the existing back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ApplicationBase.getAppContext().startActivity(intent);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), buildJsonBody(requestParams));
        return body;

    }

    private static String buildJsonBody(RequestParams requestParams) {

        String token = UserConfig.getInstance().getUserToken();
        if (ToolText.isNotEmpty(token)) {
            requestParams.setToken(token);
        }

        String appName = "horoscope";

        requestParams.setKey(appName);

        String nonce = RadomNum.getRadomNum(10);

        requestParams.setNonce(nonce);

        // The timestamp is in seconds, not milliseconds: e.g. 12345678 ms becomes 12345.
        long timestamp = System.currentTimeMillis() / 1000;
        requestParams.setTimestamp(timestamp);

        requestParams.setVer("1.5.5");

        //生成 requestsing;
        String sign;

        // The sign is computed over the params as serialized before sign is set. Every other field
        // must therefore be filled before this point, and sign must be set only afterwards.
        String s = ToolJson.object2Json(requestParams);
        HashMap<String, String> hashMap = JSON.parseObject(s, HashMap.class);
        sign = MakeSign.getSign32Md5(hashMap);

        requestParams.setSign(sign);

        // Serialized again so that the JSON sent includes the sign.
        String json = ToolJson.object2Json(requestParams);

        return json;
    }


}
