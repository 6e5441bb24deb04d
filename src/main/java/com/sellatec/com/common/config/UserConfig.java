/*
 * Keeps the signed-in user's session and profile settings in one ToolSp file and the server
 * endpoints in a second, behind a lazily built singleton. getInstance opens both stores before it
 * constructs the instance, whose constructor caches the user id, name and token into fields. Most
 * getters read the store on each call. getUserName, and the language-based defaults in
 * getTagContent and getThemeContent, use fields instead. User setters stage a value and leave the
 * apply to commitPrefsAsync on Schedulers.io(), while server setters call serverPrefs.apply() on
 * the caller's thread.
 */
package com.sellatec.com.common.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.tool.ToolText;
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils;
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils;
import com.sellatec.com.ui.mine.bean.FriendListBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户配置
 * 设计模式-单例模式
 */

public class UserConfig {

    // 版本名去掉点后的数字
    public static final int APP_VERSION_CODE = ToolNumber.toInt("1.5.5".replace(".", ""));

    /**
     * Store for user_config.preferences. It is assigned only inside getInstance, before the
     * constructor reads it.
     */
    private static ToolSp prefs;
    /**
     * The server settings below, in a file of their own: the logout and login wipes clear
     * user_config.preferences but leave these.
     */
    private static ToolSp serverPrefs;
    /**
     * Created lazily by getInstance, and replaced whenever either it or prefs is null.
     */
    private static UserConfig instance;
    /**
     * Cached from the store at construction and updated by setUserName. getUserName returns this
     * field, not the stored value.
     */
    private String userName;

    /**
     * Loaded at construction, but getUserId reads the store directly rather than this field.
     */
    private String userId;

    /**
     * Starts as "en" and is not loaded from the store, so after a restart it stays "en" until
     * setLanguageCode runs. getTagContent and getThemeContent branch on it.
     */
    private String languageCode = "en";
    /**
     * Cached at construction and by setUserToken; getUserToken reads the store instead of this
     * field.
     */
    private String userToken;

    /**
     * Needs prefs to be assigned already, which getInstance does just before calling this;
     * constructing first would dereference a null store.
     */
    private UserConfig() {
        loadCachedFields();
    }

    private static void commitPrefs() {
        prefs.apply();
    }

    /**
     * Missing keys load as empty strings here, unlike getUserId, whose default is "0".
     */
    private void loadCachedFields() {
        userId = prefs.getString(KEY_USER_ID, "");
        userName = prefs.getString(KEY_USER_NAME, "");
        userToken = prefs.getString(KEY_USER_TOKEN, "");
    }

    /**
     * Synchronized, so concurrent first calls build one pair of stores and one instance. Both
     * files are opened together, so serverPrefs is set whenever an instance exists.
     */
    public static synchronized UserConfig getInstance() {
        if (instance == null || prefs == null) {
            prefs = new ToolSp(ApplicationBase.getAppContext(), "user_config.preferences", Context.MODE_PRIVATE);
            serverPrefs = new ToolSp(ApplicationBase.getAppContext(), "server_config.preferences", Context.MODE_PRIVATE);
            instance = new UserConfig();
        }
        return instance;
    }

    // 会员是否过期
    private static final String KEY_VIP_EXPIRED = "key_vip_expired";

    public boolean isVipExpired() {
        return prefs.getBoolean(KEY_VIP_EXPIRED, false);
    }

    // token
    private static final String KEY_USER_TOKEN = "key_user_token";

    /**
     * Reads the stored token with "" as the default; the userToken field is not consulted.
     */
    public String getUserToken() {
        return prefs.getString(KEY_USER_TOKEN, "");
    }

        // token
    private static final String KEY_AGORA_TOKEN = "key_agora_token";

    public String getAgoraToken() {
        return prefs.getString(KEY_AGORA_TOKEN, "");
    }

    // 版本名
    private static final String KEY_VERSION_NAME = "key_version_name";

    public String getVersionName() {
        return prefs.getString(KEY_VERSION_NAME, "");
    }

    // 用户信息
    private static final String KEY_USER_BEAN = "key_user_bean";

    /**
     * A missing or empty value gives null rather than an empty bean. Because setUserBean(null)
     * writes "", clearing and then reading also gives null. Otherwise GsonUtils parses the JSON
     * into a DataBean.
     */
    public UserInfoBean.DataBean getUserBean() {
        String json = prefs.getString(KEY_USER_BEAN, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJsonClass(json, UserInfoBean.DataBean.class);
    }

    // 用户头像
    private static final String KEY_USER_HEAD_PIC = "key_user_head_pic";

    public String getUserHeadPic() {
        return prefs.getString(KEY_USER_HEAD_PIC, "");
    }

    // 用户id
    private static final String KEY_USER_ID = "key_user_id";

    /**
     * Defaults to "0", not the empty string, when no id has been stored.
     */
    public String getUserId() {
        return prefs.getString(KEY_USER_ID, "0");
    }

    // 用户等级
    private static final String KEY_USER_LV = "key_user_lv";

    public int getUserLv() {
        return prefs.getInt(KEY_USER_LV, 0);
    }

    // 用户名
    private static final String KEY_USER_NAME = "key_user_name";

    /**
     * Returns the cached field, so it reflects setUserName at once, before the scheduled apply
     * runs.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Mixes two sources: the id comes from the store and the name from the field. On a fresh
     * install the id reads "0", so the answer rests on the name, which loads as "".
     */
    public boolean isLoggedIn() {
        return ToolText.isNotEmpty(getUserId()) && ToolText.isNotEmpty(getUserName());
    }

    public void commitPrefsAsync() {
        // Each setter stages its value, then schedules apply() on Schedulers.io(). The setter
        // returns before apply runs.
        Schedulers.io().scheduleDirect(() -> {
            UserConfig.commitPrefs();
        });
    }

    // VIP类型
    private static final String KEY_USER_VIP = "key_user_vip";

    public int getUserVip() {
        return prefs.getInt(KEY_USER_VIP, 0);
    }

    // Agora key
    private static final String KEY_AGORA_KEY = "key_agora_key";

    /**
     * A null key is stored as "", as in most string setters here. A few setters, such as
     * setBlockList and setDeviceId, pass the value through unchanged.
     */
    public void setAgoraKey(String agoraKey) {
        prefs.setString(KEY_AGORA_KEY, agoraKey == null ? "" : agoraKey);
        commitPrefsAsync();
    }

    public void setAgoraToken(String token) {
        prefs.setString(KEY_AGORA_TOKEN, token == null ? "" : token);
        commitPrefsAsync();
    }

        // 主播等级
    private static final String KEY_ANCHOR_LV = "key_anchor_lv";

    public void setAnchorLv(int anchor_lv) {
        prefs.setInt(KEY_ANCHOR_LV, anchor_lv);
        commitPrefsAsync();
    }

    private static final String KEY_VIP_EXPIRED_TIME = "key_vip_expired_time";
    /**
     * 设置会员过期时间
     */
    public void setVipExpiredTime(long timestamp) {
        // Stores the raw long. isVipExpired reads a separate flag and does not compare against
        // this time.
        prefs.setLong(KEY_VIP_EXPIRED_TIME, timestamp);
        commitPrefsAsync();
    }
    
    /**
     * 获取会员过期时间
     */
    public long getVipExpiredTime() {
        return prefs.getLong(KEY_VIP_EXPIRED_TIME, 0);
    }

    // 主播类型
    private static final String KEY_ANCHOR_TYPE = "key_anchor_type";

    public void setAnchorType(int anchor_type) {
        prefs.setInt(KEY_ANCHOR_TYPE, anchor_type);
        commitPrefsAsync();
    }

    // 自动登录
    private static final String KEY_AUTO_LOGIN = "key_auto_login";

    public void setAutoLogin(boolean auto_login) {
        prefs.setBoolean(KEY_AUTO_LOGIN, auto_login);
        commitPrefsAsync();
    }

    // 拉黑名单列表
    private static final String KEY_BLOCK_LIST = "key_block_list";

    /**
     * The JSON is stored unchanged and parsed only later, by getBlockList.
     */
    public void setBlockList(String json) {
        prefs.setString(KEY_BLOCK_LIST, json);
        commitPrefsAsync();
    }

    // 频道id
    private static final String KEY_CHANNEL_ID = "key_channel_id";

    public void setChannelId(String channel_id) {
        prefs.setString(KEY_CHANNEL_ID, channel_id == null ? "" : channel_id);
        commitPrefsAsync();
    }

    // 房间类型
    private static final String KEY_CHATROOMID_TYPE = "key_chatroomid_type";

    public void setChatroomIdType(long chatroomId_type) {
        prefs.setLong(KEY_CHATROOMID_TYPE, chatroomId_type);
        commitPrefsAsync();
    }

    // 国家过滤
    private static final String KEY_COUNTRY_FILTER = "key_country_filter";

    public void setCountryFilter(String country_filter) {
        this.userId = country_filter;
        prefs.setString(KEY_COUNTRY_FILTER, country_filter == null ? "" : country_filter);
        commitPrefsAsync();
    }

    // 国家过滤列表
    private static final String KEY_COUNTRY_FILTER_LIST = "key_country_filter_list";

    public void setCountryFilterList(String userId) {
        this.userId = userId;
        prefs.setString(KEY_COUNTRY_FILTER_LIST, userId == null ? "" : userId);
        commitPrefsAsync();
    }


        /**
         * Falls back to "Unknow" when nothing is stored under the location key.
         */
        public String getLocationType() {
        return prefs.getString(KEY_LOCATION_TYPE, "Unknow");
    }

    public void setDeviceId(String deviceId) {
        prefs.setString(KEY_DEVICE_ID, deviceId);
        commitPrefsAsync();
    }

    // token过期时间
    private static final String KEY_TOKEN_EXPIRE_TIME = "key_token_expire_time";

    public void setTokenExpireTime(long expireTime){
        prefs.setLong(KEY_TOKEN_EXPIRE_TIME, expireTime);
        commitPrefsAsync();
    }
    // 是否第一次安装
    private static final String KEY_FIRST_INSTALL = "key_first_install";

    public void setFirstInstall(boolean hasInstall) {
        prefs.setBoolean(KEY_FIRST_INSTALL, hasInstall);
        commitPrefsAsync();
    }

    // 礼物列表
    private static final String KEY_GIFT_LIST = "key_gift_list";

    public String getGiftList() {
        return prefs.getString(KEY_GIFT_LIST, "");
    }

    public void setGiftList(String giftList) {
        prefs.setString(KEY_GIFT_LIST, giftList == null ? "" : giftList);
        commitPrefsAsync();
    }

    /**
     * 地址
     */
    private static final String KEY_HTTP_URL = "key_http_url";

    /**
     * Reads the server file, so the value survives wipes of the user file. With nothing stored it
     * returns a built-in default base URL.
     */
    public String getHttpUrl() {
        return serverPrefs.getString(KEY_HTTP_URL, "https://app.example");
    }


    public int getAnchorLv() {
        return prefs.getInt(KEY_ANCHOR_LV, 0);
    }

    // huanxin
    private static final String KEY_HUANXIN_KEY = "key_huanxin_key";

    public void setHuanxinKey(String huanxinKey) {
        prefs.setString(KEY_HUANXIN_KEY, huanxinKey == null ? "" : huanxinKey);
        commitPrefsAsync();
    }

    public int getAnchorType() {
        return prefs.getInt(KEY_ANCHOR_TYPE, 0);
    }

    // huanxin
    private static final String KEY_HUANXIN_TOKEN = "key_huanxin_token";

    public void setHuanxinToken(String huanxinToken) {
        prefs.setString(KEY_HUANXIN_TOKEN, huanxinToken == null ? "" : huanxinToken);
        commitPrefsAsync();
    }

    public String getHuanxinToken() {
        return prefs.getString(KEY_HUANXIN_TOKEN, "");
    }

    // 语言类型
    private static final String KEY_LANGUAGE_TYPE = "key_language_type";

    /**
     * Sets the field and the store together. getLanguageCode reads the store, while the profile
     * and theme defaults use the field.
     */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        prefs.setString(KEY_LANGUAGE_TYPE, languageCode == null ? "" : languageCode);
        commitPrefsAsync();
    }

    // 位置
    private static final String KEY_LOCATION_TYPE = "key_location_type";


    /**
     * Empty or missing JSON yields a new empty list rather than null.
     */
    public List<FriendListBean.DataBean> getBlockList() {
        String json = prefs.getString(KEY_BLOCK_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<FriendListBean.DataBean>();
        }
        // The anonymous TypeToken subclass keeps the List element type, which a plain class
        // literal would lose to erasure.
        Type listType = new TypeToken<List<FriendListBean.DataBean>>() {
        }.getType();
        // Elements are FriendListBean.DataBean.
        return GsonUtils.fromJsonType(json, listType);
    }

    // 头饰id
    private static final String KEY_HEADWEAR_ID = "key_headwear_id";

    public void setHeadwearId(int id) {
        prefs.setInt(KEY_HEADWEAR_ID, id);
        commitPrefsAsync();
    }

    public int getHeadwearId() {
        return prefs.getInt(KEY_HEADWEAR_ID, 0);
    }

    public long getChatroomIdType() {
        return prefs.getLong(KEY_CHATROOMID_TYPE, 0);
    }

    /**
     * A type of 0 is stored as 4, which matches getLoginType's default, so setLoginType(0) and an
     * empty store both read back as 4.
     */
    public void setLoginType(int loginType) {
        prefs.setInt(KEY_LOGIN_TYPE, loginType == 0 ? 4 : loginType);
        commitPrefsAsync();
    }

    public String getCountryFilter() {
        return prefs.getString(KEY_COUNTRY_FILTER, "");
    }

    /**
     * Writes any caller-given key into the same user file as the named keys, so a key that matches
     * one of them overwrites that setting.
     */
    public void setLongValue(String key, long longValue) {
        prefs.setLong(key, longValue);
        commitPrefsAsync();
    }

    // 设备id
    private static final String KEY_DEVICE_ID = "key_device_id";

    public String getCountryFilterList() {
        return prefs.getString(KEY_COUNTRY_FILTER_LIST, "");
    }

    // 用户starid
    private static final String KEY_USER_STARID = "key_user_starid";

    public void setUserStarId(int starId) {
        prefs.setInt(KEY_USER_STARID, starId);
        commitPrefsAsync();
    }

    public String getDeviceId() {

        return prefs.getString(KEY_DEVICE_ID, "");
    }

    /**
     * Like setLongValue, this writes a caller key into the user file; the value is stored as
     * given, null included.
     */
    public void setStringValue(String key, String stringValue) {
        prefs.setString(key, stringValue);
        commitPrefsAsync();
    }

    /**
     * The primitive long from the store is boxed into the Long return value; the default is 0.
     */
    public Long getTokenExpireTime() {

        return prefs.getLong(KEY_TOKEN_EXPIRE_TIME, 0);
    }

    // 标签内容
    private static final String KEY_TAG_CONTENT = "key_tag_content";

    /**
     * A stored value here overrides the language defaults in getTagContent for every language.
     */
    public void setTagContent(String content) {
        prefs.setString(KEY_TAG_CONTENT, content);
        commitPrefsAsync();
    }

    // 唯一id
    private static final String KEY_UNQUE_ID = "key_UNQUE_ID";
    private static final String KEY_UNQUE_ID_TYPE = "key_UNQUE_ID_TYPE";

    public void setUniqueId(int id) {
        prefs.setInt(KEY_UNQUE_ID, id);
        commitPrefsAsync();

    }

    private static final String KEY_UNQUE_PROD_ID = "key_unque_prod_id";

    public void setUnqueProdId(int prodId) {
        prefs.setInt(KEY_UNQUE_PROD_ID, prodId);
        commitPrefsAsync();
    }

    /**
     * 用户信息
     */
    public void setUserBean(UserInfoBean.DataBean userInfo) {

        // A null bean is stored as "", which getUserBean turns back into null; any other bean is
        // serialized by GsonUtils.
        prefs.setString(KEY_USER_BEAN, userInfo == null ? "" : GsonUtils.toJson(userInfo));
        commitPrefsAsync();
    }

    // 登录方式
    private static final String KEY_LOGIN_TYPE = "key_login_type";

    /**
     * The system language from GeneralUtils is looked up on every call, but it is used only when
     * no language is stored.
     */
    public String getLanguageCode() {
        String systemLanguage = GeneralUtils.INSTANCE.getLanguageCode();
        return prefs.getString(KEY_LANGUAGE_TYPE, systemLanguage);
    }

    public int getLoginType() {
        return prefs.getInt(KEY_LOGIN_TYPE, 4);
    }

    public long getLongValue(String key) {

        return prefs.getLong(key, 0);
    }

    public int getUnqueProdId() {
        return prefs.getInt(KEY_UNQUE_PROD_ID, 0);
    }

    /**
     * Passes null as the fallback to getStringValueOrDefault for a key that is absent.
     */
    public String getStringValue(String key) {
        return getStringValueOrDefault(key, null);
    }

    public int getUniqueId() {
        return prefs.getInt(KEY_UNQUE_ID, 0);
    }

    public int getUniqueIdType() {
        return prefs.getInt(KEY_UNQUE_ID_TYPE, 0);
    }


    /**
     * Example: with languageCode "ar" and no stored content, the result is
     * Constants.arabicProfileOptions. Stored content wins whatever the language, and any code
     * other than "ar" or "zh" gets the English default.
     */
    public String getTagContent() {
        if(languageCode.equals("ar")) {
            return prefs.getString(KEY_TAG_CONTENT, Constants.arabicProfileOptions);
        }
        else if(languageCode.equals("zh")) {
            return prefs.getString(KEY_TAG_CONTENT, Constants.chineseProfileOptions);
        }
        else
            return prefs.getString(KEY_TAG_CONTENT, Constants.englishProfileOptions);

    }

    /**
     * Follows the same language rule as getTagContent, but under the literal key
     * "key_theme_content", which within this class only the generic setStringValue can write.
     */
    public String getThemeContent() {
        if(languageCode.equals("ar")) {
            return prefs.getString("key_theme_content", Constants.arabicSeekTypes);
        }
        else if(languageCode.equals("zh")) {
            return prefs.getString("key_theme_content", Constants.chineseSeekTypes);
        }
        else
            return prefs.getString("key_theme_content", Constants.englishSeekTypes);

    }

    /**
     * Generic read of any key in the user file, with the fallback chosen by the caller.
     */
    public String getStringValueOrDefault(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setUserVip(int vipType) {
        prefs.setInt(KEY_USER_VIP, vipType);
        commitPrefsAsync();
    }

    public void setVersionName(String versionName) {
        prefs.setString(KEY_VERSION_NAME, versionName);
        commitPrefsAsync();
    }

    /**
     * The VIP mark shows for a VIP type above 0 whose membership has not expired.
     */
    public boolean getIsShowVipMark() {
        // Example: VIP type 2 with the expired flag false shows the mark; type 0 hides it whatever
        // the flag says.
        return getUserVip() > 0 && !isVipExpired();
    }

    public void setVipExpired(boolean vipExpired) {
        prefs.setBoolean(KEY_VIP_EXPIRED, vipExpired);
        commitPrefsAsync();
    }

    public void setUniqueIdType(int idType) {
        prefs.setInt(KEY_UNQUE_ID_TYPE, idType);
        commitPrefsAsync();
    }

    public void setUserHeadPic(String userHeadPic) {
        prefs.setString(KEY_USER_HEAD_PIC, userHeadPic);
        commitPrefsAsync();
    }


    /**
     * A null id keeps null in the field but stores "", and getUserId reads the store.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        prefs.setString(KEY_USER_ID, userId == null ? "" : userId);
        commitPrefsAsync();
    }

    public void setUserLv(int userLv) {
        prefs.setInt(KEY_USER_LV, userLv);
        commitPrefsAsync();
    }

    /**
     * The field updates at once, so isLoggedIn sees the new name even before the scheduled apply
     * writes it out.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        prefs.setString(KEY_USER_NAME, userName == null ? "" : userName);
        commitPrefsAsync();
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
        prefs.setString(KEY_USER_TOKEN, userToken == null ? "" : userToken);
        commitPrefsAsync();
    }

    // 服务端设置：接口地址、请求加密的 RSA 公钥、信令 socket 与 S3 的地址
    private static final String KEY_RSA_PUBLIC_KEY = "key_rsa_public_key";
    private static final String KEY_SOCKET_HOST = "key_socket_host";
    private static final String KEY_SOCKET_PORT = "key_socket_port";
    private static final String KEY_S3_ENDPOINT = "key_s3_endpoint";

    /**
     * Server settings apply directly on the calling thread instead of going through
     * commitPrefsAsync.
     */
    public void setHttpUrl(String httpUrl) {
        serverPrefs.setString(KEY_HTTP_URL, httpUrl);
        serverPrefs.apply();
    }

    /**
     * Returns the stored key, or a built-in default key when none has been stored.
     */
    public String getRsaPublicKey() {
        return serverPrefs.getString(KEY_RSA_PUBLIC_KEY, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMDpExockdqZJsN6uDnCUzemWfbzuxRw5hY6R9G/yQb4VVA5vI95mSYmskAbJBk1YajcQxswyJrv7C2Zti0v2ysCAwEAAQ==");
    }

    public void setRsaPublicKey(String publicKey) {
        serverPrefs.setString(KEY_RSA_PUBLIC_KEY, publicKey);
        serverPrefs.apply();
    }

    public String getSocketHost() {
        return serverPrefs.getString(KEY_SOCKET_HOST, "");
    }

    public void setSocketHost(String host) {
        serverPrefs.setString(KEY_SOCKET_HOST, host);
        serverPrefs.apply();
    }

    /**
     * Falls back to port 56789 when no port is stored.
     */
    public int getSocketPort() {
        return serverPrefs.getInt(KEY_SOCKET_PORT, 56789);
    }

    public void setSocketPort(int port) {
        serverPrefs.setInt(KEY_SOCKET_PORT, port);
        serverPrefs.apply();
    }

    /**
     * Empty means the S3 client's own endpoint for its region.
     */
    public String getS3Endpoint() {
        return serverPrefs.getString(KEY_S3_ENDPOINT, "");
    }

    public void setS3Endpoint(String endpoint) {
        serverPrefs.setString(KEY_S3_ENDPOINT, endpoint);
        serverPrefs.apply();
    }

}
