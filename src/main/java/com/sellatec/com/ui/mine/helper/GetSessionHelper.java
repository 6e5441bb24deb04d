/*
 * Sends signed requests to the message service that either mark messages in the "Official" session
 * as read or delete them. Both public methods build the same envelope. It holds a base block with
 * the user's token, id, language, device details, a fresh timestamp and a nonce, plus a request
 * naming the session and the message sequence numbers. The envelope's Gson JSON, with a secret
 * suffix appended, is hashed with MD5 and passed as the signature when the "msg" client is
 * created. Results arrive on the main thread: marking as read posts a refresh event, deleting
 * calls the caller's callback, and failures show the exception text.
 */
package com.sellatec.com.ui.mine.helper;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.sellatec.com.base.api.bean.CommomSessionReq;
import com.sellatec.com.base.api.bean.CommonMessageReq;
import com.sellatec.com.base.api.bean.ImSessionRDReq;
import com.sellatec.com.base.api.bean.SetMsgReadReq;
import com.sellatec.com.base.api.bean.inf.MessageINF;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.utils.GetPhoneNoticeCode;
import com.sellatec.com.tools.utils.MD5Util;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetSessionHelper {
    public void setMessagesRead(Context context, String toUser, List<Long>  list) {
        ImSessionRDReq imSessionRDReq = new ImSessionRDReq();
        CommonMessageReq commonMessageReq = new CommonMessageReq();
        commonMessageReq.setKey("horoscope");
        // Seconds since the epoch, truncated; for example, 12,345 ms becomes 12.
        commonMessageReq.setTimestamp(System.currentTimeMillis() / 1000);
        commonMessageReq.setNonce(RadomNum.getRadomNum(10));
        commonMessageReq.setToken(UserConfig.getInstance().getUserToken());
        commonMessageReq.setMyUid(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        commonMessageReq.setDevDesc("BRAND:" + android.os.Build.BRAND + "      " + "MODEL:" + android.os.Build.MODEL);
        commonMessageReq.setDevUuid(GetPhoneNoticeCode.getPhoneCode(context));
        commonMessageReq.setFlavors("");
        commonMessageReq.setVer("1.5.5");
        commonMessageReq.setLanguage(UserConfig.getInstance().getLanguageCode());
        commonMessageReq.setPlatform("Android");
        commonMessageReq.setBundleId("com.sellatec.com");
        imSessionRDReq.setBase(commonMessageReq);
        CommomSessionReq commomSessionReq = new CommomSessionReq();
        commomSessionReq.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        SetMsgReadReq req = new SetMsgReadReq();
        req.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        req.setSessionId("Official");
        req.setSeq(list);
        imSessionRDReq.setReq(req);
        // The signature covers the JSON exactly as serialized here, so any change to the request
        // after this line would leave it out of step with the sign.
        String header = new Gson().toJson(imSessionRDReq) + ",secret:" + "YOUR_MSG_SECRET";
        String sign = MD5Util.getMd5_32Value(header);
        RetrofitManager.createCustom("msg", sign).createService(MessageINF.class)
            .setRead(imSessionRDReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> {
                        postRefresh(s);
                    }
                , throwable -> showReadError(context, throwable));
    }

    // 删除全部消息
    public void deleteAllMessages(Context context, String toUser, List<Long> list, DeleteMsgSuccess deleteMsgSuccess) {
        ImSessionRDReq imSessionRDReq = new ImSessionRDReq();
        CommonMessageReq commonMessageReq = new CommonMessageReq();
        commonMessageReq.setKey("horoscope");
        commonMessageReq.setTimestamp(System.currentTimeMillis() / 1000);
        commonMessageReq.setNonce(RadomNum.getRadomNum(10));
        commonMessageReq.setToken(UserConfig.getInstance().getUserToken());
        commonMessageReq.setMyUid(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        commonMessageReq.setDevDesc("BRAND:" + android.os.Build.BRAND + "      " + "MODEL:" + android.os.Build.MODEL);
        commonMessageReq.setDevUuid(GetPhoneNoticeCode.getPhoneCode(context));
        commonMessageReq.setFlavors("");
        commonMessageReq.setVer("1.5.5");
        commonMessageReq.setLanguage(UserConfig.getInstance().getLanguageCode());
        commonMessageReq.setPlatform("Android");
        commonMessageReq.setBundleId("com.sellatec.com");
        imSessionRDReq.setBase(commonMessageReq);
        CommomSessionReq commomSessionReq = new CommomSessionReq();
        commomSessionReq.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        SetMsgReadReq req = new SetMsgReadReq();
        req.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        req.setSessionId("Official");
        req.setSeq(list);
        imSessionRDReq.setReq(req);
        // Signed the same way as in setMessagesRead, over this request's JSON.
        String header = new Gson().toJson(imSessionRDReq) + ",secret:" + "YOUR_MSG_SECRET";
        String sign = MD5Util.getMd5_32Value(header);
        RetrofitManager.createCustom("msg", sign).createService(MessageINF.class)
            .delAllMsg(imSessionRDReq).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> {
                        onDeleteSuccess(deleteMsgSuccess, s);
                    }
                , throwable -> showError(context, throwable));
    }

    /**
     * The callback is called without a null check; any exception it throws, including one from a
     * null callback, is caught and printed, so nothing reaches the Rx error handler.
     */
    private static void onDeleteSuccess(DeleteMsgSuccess deleteMsgSuccess, String s) {
        try {
            deleteMsgSuccess.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows throwable.toString(), which is the exception class name followed by its message.
     */
    private static void showError(Context context, Throwable throwable) {
        ToastUtils.getshortToast(context, throwable.toString());
    }

    /**
     * Any successful reply, whatever its body, posts FragmentMineRefresh; an exception from
     * posting is caught and printed instead of passing to the Rx error path.
     */
    private static void postRefresh(String s) {
        try {
            EventBus.getDefault().post(new FragmentMineRefresh());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showReadError(Context context, Throwable throwable) {
        ToastUtils.getshortToast(context,throwable.toString());
    }

    public interface OnGetSession {
    }

    // 删除成功
    public interface DeleteMsgSuccess {

        /**
         * Called on the main thread once the delete request has returned a result.
         */
        void onSuccess();
    }

}
