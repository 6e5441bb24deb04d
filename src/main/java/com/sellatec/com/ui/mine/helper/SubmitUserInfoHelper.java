/*
 * Builds a profile-update request from the form values, leaving blank ones unset, and posts it on
 * the io scheduler. Results are handled on the main thread and reported through a toast and the
 * OnSubmitData callback.
 */
package com.sellatec.com.ui.mine.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.BaseResp;
import com.sellatec.com.base.api.bean.CommitPersonaReq;
import com.sellatec.com.base.api.bean.inf.CommitPersonaDataReq;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.mine.inf.OnSubmitData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitUserInfoHelper {

    private Activity activity;
    public SubmitUserInfoHelper(Activity activity){
        this.activity = activity;
    }

    /**
     * 提交用户信息到后台
     */
    public void submitUserInfo(String nick, String birthday, String sign,
                               String personalStatus,
                               int sex, String head,
                               String photoAlbum,String country, OnSubmitData callback) {
        // Each request carries the current token, a fixed key and method, a 10-character nonce and
        // a timestamp in seconds.
        CommitPersonaReq personaReq = new CommitPersonaReq();
        personaReq.setToken(UserConfig.getInstance().getUserToken());
        personaReq.setKey("horoscope");
        personaReq.setMethod("submit_userinfo");
        String rm = RadomNum.getRadomNum(10);
        personaReq.setNonce(rm);
        personaReq.setTimestamp(System.currentTimeMillis() / 1000);
        personaReq.setUid(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        // personal_status is always sent, even when empty, whereas sign below gets the same value
        // only when it is non-empty.
        personaReq.setPersonal_status(personalStatus);

        // A sex value of 0 means not chosen, so the field is left unset.
        if(0 != sex)
            personaReq.setSex(sex);

        // Each optional field is set only when non-empty, so blank inputs leave the server value
        // unset in the request.
        if(!TextUtils.isEmpty(nick))
            personaReq.setNickname(nick);

        if(!TextUtils.isEmpty(birthday))
            personaReq.setBirthday(birthday);

        if(!TextUtils.isEmpty(head))
            personaReq.setHead(head);

        // 签名与个人状态使用同一个值
        if(!TextUtils.isEmpty(personalStatus))
            personaReq.setSign(personalStatus);

        if(!TextUtils.isEmpty(photoAlbum))
            personaReq.setPhotoAlbum(photoAlbum);

        if(!TextUtils.isEmpty(country))
            personaReq.setCountry(country);

        submitPersona( personaReq,callback);
    }

    private void submitPersona(final CommitPersonaReq personaReq, final OnSubmitData callback) {
        CommitPersonaDataReq commitPersonaDataReq = RetrofitManager.getInstance().createService(CommitPersonaDataReq.class);
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // that toasts and callbacks can touch the UI.
        commitPersonaDataReq.postInfoEditReq(personaReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseResp resp) -> {
                    if (resp.getErrcode() == 0) {
                ToastUtils.getshortToast(activity,activity.getString(R.string.setting_success));
                        if(callback!=null){
                            callback.onSubmitCompleted(true);
                            // onSubmitCompletedWithCode fires in addition to onSubmitCompleted,
                            // and only when the request's call_price is positive.
                            if(personaReq.getCall_price()>0)
                                callback.onSubmitCompletedWithCode(true,personaReq.getCall_price());
                        }
                    }else{
                        if(callback!=null) callback.onSubmitCompleted(false);
                        ToastUtils.getshortToast(activity,"msg:"+resp.getMsg());
                    }
                }, (Throwable e) -> {
                    // A transport or parse error shows the exception text and reports failure,
                    // just as a nonzero errcode does.
                    ToastUtils.getshortToast(activity,e.toString());
                    if(callback!=null) callback.onSubmitCompleted(false);
                });
    }


}
