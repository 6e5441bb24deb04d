/*
 * Loads user profiles over Retrofit. When a profile belongs to the logged-in user, its fields are
 * copied into UserConfig and the cart count is set from its permission value. There are three
 * request paths: a signed POST for any uid, a GET for the current user's own info, and a GET for a
 * given uid. Only the two GET paths hand the full response to the OnUserInfoGet listener given in
 * the constructor. Every response handler treats error code 2010 as an expired session: it turns
 * off auto login and restarts the app at SplashActivity in a fresh task.
 */
package com.sellatec.com.ui.mine.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.UserInfoReq;
import com.sellatec.com.base.api.bean.inf.GetUserInfoPostReqINF;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.MakeSign;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.login.SplashActivity;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class GetUserInfoHelper {

  /**
   * Used for toasts about null or failed responses; the expired-token handling uses the
   * application context instead.
   */
  private Context context;
  /**
   * May be null, and both GET handlers check it before calling; the POST path never calls it.
   */
  private OnUserInfoGet listener;

  public GetUserInfoHelper(Context context, OnUserInfoGet l) {
    this.context = context;
    this.listener = l;
  }

  public void postUserInfo(long uid, String type) {
    UserInfoReq req = new UserInfoReq();
    req.setToken(type);
    req.setKey("horoscope");
    req.setMethod("request_get_userinfo");
    req.setNonce(RadomNum.getRadomNum(10));
    req.setTimestamp(System.currentTimeMillis() / 1000);
    req.setUid(uid);
    String sign = MakeSign.sign(req);
    req.setSign(sign);
    RetrofitManager.getInstance()
        .createService(GetUserInfoPostReqINF.class)
        .postLoginReq(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loginBean -> onUserInfoResponse(uid, loginBean),
            throwable -> onUserInfoError(throwable));
  }

  // the names the callers use: with a token (already held by UserConfig), the info of uid, which
  // reaches the listener; without, the current user's info
  public void getUserInfo(long uid, String token) {
    fetchOtherUserInfo(uid);
  }

  public void loadUserInfo(long uid, String token) {
    fetchOtherUserInfo(uid);
  }

  public void getUserInfo(long uid) {
    fetchUserInfo(uid);
  }

  public void loadUserInfo(long uid) {
    fetchUserInfo(uid);
  }

  /**
   * The request carries no uid; uid only decides whether the reply is stored as the current user's
   * data. For example, uid 1001 with a stored user id of "1001" caches the reply, while uid 7 only
   * reaches the listener.
   */
  public void fetchUserInfo(long uid) {
    RetrofitManager.getInstance()
        .createService(GetUserInfoPostReqINF.class)
        .getUserInfoReq()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loginBean -> onUserInfoMineResponse(uid, loginBean),
            throwable -> onUserInfoReqError(throwable));
  }


  /**
   * uid is sent as its decimal string, so 1001 becomes "1001".
   */
  public void fetchOtherUserInfo(long uid) {
    RetrofitManager.getInstance()
        .createService(GetUserInfoPostReqINF.class)
        .getOtherUserInfoReq(uid+ "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loginBean -> onMineInfoResponse(uid, loginBean),
            throwable -> onMineInfoError(throwable));
  }




  /**
   * Reads only the first element of the data list. An empty list throws at get(0), and RxJava
   * routes that exception to onUserInfoError.
   */
  private void onUserInfoResponse(long uid, UserInfoBean response) {
    if (response == null) {
      ToastUtils.getshortToast(context, context.getString(R.string.get_user_info_error));
      return;
    }
    // For a uid other than the current user's, a successful reply changes nothing, because this
    // path has no listener call.
    if (response.getErrcode() == 0 && response.getData() != null) {
      UserInfoBean.DataBean ub = response.getData().get(0);
      // The stored user id is a string and is converted with ToolNumber.toLong before the
      // comparison.
      if (uid == ToolNumber.toLong(UserConfig.getInstance().getUserId())) {
        long diamonds = ub.getDiamonds();
        UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", diamonds);
        UserConfig.getInstance().setUserName(ub.getNick());
        UserConfig.getInstance().setUserHeadPic(ub.getHead());
        UserConfig.getInstance().setUserStarId(ub.getStarid());
        UserConfig.getInstance().setAnchorType(ub.getAnchorType());
        UserConfig.getInstance().setChatroomIdType(ub.getChat_room_id());
        UserConfig.getInstance().setHeadwearId(ub.getHeadwearId());
        UserConfig.getInstance().setAnchorLv(ub.getAnchor_lv());
        UserConfig.getInstance().setUniqueId(ub.getUnique_id());
        UserConfig.getInstance().setUniqueIdType(ub.getUniqueIdType());
        UserConfig.getInstance().setUnqueProdId(ub.getUnique_prod_id());
        UserConfig.getInstance().setVipExpired(ub.isVipExpired());
        UserConfig.getInstance().setUserVip(ub.getVip());
        ApplicationBase.setCartCount(ub.getPermission());
        return;
      }

    }else if(response.getErrcode()==2010){
      ToastUtils.getshortToast(ApplicationBase.getAppContext(), ApplicationBase.getAppContext().getString(R.string.token_expire_msg));
      ToolSp spLogin=new ToolSp(ApplicationBase.getAppContext(),"splogin", Context.MODE_PRIVATE);
      spLogin.setBoolean("key_auto_login",false);
      spLogin.apply();
      UserConfig.getInstance().setTokenExpireTime(0);
      Intent intent=new Intent(ApplicationBase.getAppContext(), SplashActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
      ApplicationBase.getAppContext().startActivity(intent);
      return;
    }
  }

  private void onUserInfoMineResponse(long uid, MineInfoBean response) {
    // Logs the response before the null check; Gson writes "null" for a null response.
    Log.d("UserInfoResponse", new Gson().toJson(response));
    if (response == null) {
      ToastUtils.getshortToast(context, context.getString(R.string.get_user_info_error));
      return;
    }
    if (response.getErrcode() == 0 && response.getData() != null) {
      // The listener runs before the cache update below, so for the current user it still sees the
      // UserConfig values from before this response.
      if (listener != null) {
        listener.onUserInfoLoaded(response);
      }
      UserInfoBean.DataBean ub = response.getData();
      if (uid == ToolNumber.toLong(UserConfig.getInstance().getUserId())) {
        long diamonds = ub.getDiamonds();
        // Unlike the other handlers, this one stores the whole bean with setUserBean and also sets
        // the user level.
        UserConfig.getInstance().setUserBean(ub);
        UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", diamonds);
        // Nickname, avatar and levels come from the nested UserInfoRespVO, which is used without a
        // check. An exception raised here reaches onUserInfoReqError as a toast.
        UserConfig.getInstance().setUserName(ub.getUserInfoRespVO().getNickname());
        UserConfig.getInstance().setUserHeadPic(ub.getUserInfoRespVO().getAvatar());
        UserConfig.getInstance().setUserStarId(ub.getStarid());
        UserConfig.getInstance().setAnchorType(ub.getAnchorType());
        UserConfig.getInstance().setChatroomIdType(ub.getChat_room_id());
        UserConfig.getInstance().setHeadwearId(ub.getHeadwearId());
        UserConfig.getInstance().setAnchorLv(ub.getUserInfoRespVO().getAnchorLevel());
        UserConfig.getInstance().setUserLv(ub.getUserInfoRespVO().getUserLevel());
        UserConfig.getInstance().setUniqueId(ub.getUnique_id());
        UserConfig.getInstance().setUniqueIdType(ub.getUniqueIdType());
        UserConfig.getInstance().setUnqueProdId(ub.getUnique_prod_id());
        UserConfig.getInstance().setVipExpired(ub.isVipExpired());
        UserConfig.getInstance().setUserVip(ub.getVip());
        ApplicationBase.setCartCount(ub.getPermission());
        return;
      }

    }else if(response.getErrcode()==2010){
      ToastUtils.getshortToast(ApplicationBase.getAppContext(), ApplicationBase.getAppContext().getString(R.string.token_expire_msg));
      ToolSp spLogin=new ToolSp(ApplicationBase.getAppContext(),"splogin", Context.MODE_PRIVATE);
      spLogin.setBoolean("key_auto_login",false);
      spLogin.apply();
      UserConfig.getInstance().setTokenExpireTime(0);
      Intent intent=new Intent(ApplicationBase.getAppContext(), SplashActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
      ApplicationBase.getAppContext().startActivity(intent);
      return;
    }
  }


  /**
   * Follows the same flow as onUserInfoMineResponse but reads name, head and anchor level from
   * top-level fields, and sets neither the user bean nor the user level.
   */
  private void onMineInfoResponse(long uid, MineInfoBean response) {
    Log.d("UserInfoResponse", new Gson().toJson(response));
    if (response == null) {
      ToastUtils.getshortToast(context, context.getString(R.string.get_user_info_error));
      return;
    }
    if (response.getErrcode() == 0 && response.getData() != null) {
      //获取用户信息
      if (listener != null) {
        listener.onUserInfoLoaded(response);
      }
      UserInfoBean.DataBean ub = response.getData();
      if (uid == ToolNumber.toLong(UserConfig.getInstance().getUserId())) {
        long diamonds = ub.getDiamonds();
        UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", diamonds);
        UserConfig.getInstance().setUserName(ub.getNick());
        UserConfig.getInstance().setUserHeadPic(ub.getHead());
        UserConfig.getInstance().setUserStarId(ub.getStarid());
        UserConfig.getInstance().setAnchorType(ub.getAnchorType());
        UserConfig.getInstance().setChatroomIdType(ub.getChat_room_id());
        UserConfig.getInstance().setHeadwearId(ub.getHeadwearId());
        UserConfig.getInstance().setAnchorLv(ub.getAnchor_lv());
        UserConfig.getInstance().setUniqueId(ub.getUnique_id());
        UserConfig.getInstance().setUniqueIdType(ub.getUniqueIdType());
        UserConfig.getInstance().setUnqueProdId(ub.getUnique_prod_id());
        UserConfig.getInstance().setVipExpired(ub.isVipExpired());
        UserConfig.getInstance().setUserVip(ub.getVip());
        ApplicationBase.setCartCount(ub.getPermission());
        return;
      }
    }else if(response.getErrcode()==2010){
      ToastUtils.getshortToast(ApplicationBase.getAppContext(), ApplicationBase.getAppContext().getString(R.string.token_expire_msg));
      ToolSp spLogin=new ToolSp(ApplicationBase.getAppContext(),"splogin", Context.MODE_PRIVATE);
      spLogin.setBoolean("key_auto_login",false);
      spLogin.apply();
      UserConfig.getInstance().setTokenExpireTime(0);
      Intent intent=new Intent(ApplicationBase.getAppContext(), SplashActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
      ApplicationBase.getAppContext().startActivity(intent);
      return;
    }
  }

  private static  void onMineInfoError(Throwable throwable) {
  }
  private static  void onUserInfoError(Throwable throwable) {
  }

  /**
   * Shows "erro-" followed by the exception text as a toast and logs the same text under the tag
   * "TAG".
   */
  private void onUserInfoReqError(Throwable throwable) {
    ToastUtils.getshortToast(context, "erro-" + throwable.toString());
    Log.e("TAG", "reqUserInfo:" + throwable.toString());
  }
}
