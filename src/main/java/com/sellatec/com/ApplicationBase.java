/*
 * Serves as the Android Application object: it starts the chat, push, analytics, image, animation
 * and real-time media SDKs, installs an HTTP response cache, reads the build channel and starts a
 * background service through DaemonEnv. Static fields and accessors hold process-wide state that
 * screens read and write, such as goods lists, cart count, unread count, tab index and language. A
 * log-upload chain runs from login data to a system-config request, then an S3 upload, then an
 * upload report, with uploadKey and uploadFile carried between those steps in instance fields.
 * onCreate must create both view models before observeViewModels runs, because the observers
 * dereference them at once.
 */
package com.sellatec.com;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.http.HttpResponseCache;
import android.os.StrictMode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;
import com.fm.openinstall.OpenInstall;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.push.EMPushConfig;
import com.opensource.svgaplayer.SVGAParser;
import com.obtevel.daemon.DaemonEnv;
import com.sellatec.com.base.util.SNSManager;
import com.sellatec.com.common.base.MyActivityManager;
import com.sellatec.com.common.config.Constants;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.event.manager.MyLifecycleHandler;
import com.sellatec.com.push.HXPushManager;
import com.sellatec.com.receiver.TraceServiceImpl;
import com.sellatec.com.tools.tool.ToolApp;
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper;
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean;
import com.sellatec.com.ui.livingroom.live.bean.LoginBean;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.utils.AWSUploadManager;
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils;
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.event.FeedViewModel;
import com.sellatec.com.ui.mine.helper.FrescoHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class ApplicationBase extends MultiDexApplication implements ViewModelStoreOwner {
    /**
     * Set in onCreate only when ToolApp.isMyAppProcess is true, so in other processes it stays
     * null and callers fall back to appContext.
     */
    private static ApplicationBase instance;
    private static Context appContext;
    /**
     * Written by the login observer and read later by the upload observer; it must still hold the
     * file chosen for the pending upload when the config reply arrives.
     */
    private File uploadFile;
    /**
     * Object key for the S3 upload, built by prepareUpload before the config request is sent.
     */
    private String uploadKey;
    private final String defaultKey = Constants.countryList;
    /**
     * Last non-null login value; its upload id is reported back after a successful upload.
     */
    private LoginBean loginBean;
    private static int tabIndex;

    private static List goodsList, hotGoodsList, cartGoodsList, sideGoodsList;
    private static int cartCount;
    private static Map settingsMap;
    private UserViewModel userViewModel;
    public static FeedViewModel feedViewModel;
    /**
     * Result codes shared between screens; AnchorBecomeActivity closes on code 10000.
     */
    public static final MutableLiveData<kotlin.Pair<Object, Object>> pairData = new MutableLiveData<>();
    /**
     * One store for the whole application lifetime, returned by getViewModelStore for
     * application-scoped view models.
     */
    private ViewModelStore viewModelStore = new ViewModelStore();
    private static int unreadCount;
    private static Map sharedCache = new HashMap();
    private static String language = "";
    private static boolean inBackground;
    private static boolean inForeground;

    public static boolean isInForeground() {
        return inForeground;
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    public static void setTabIndex(int tabIndex) {
        ApplicationBase.tabIndex = tabIndex;
    }

    public static void setAppContext(Context appContext) {
        ApplicationBase.appContext = appContext;
    }

    public static void setHotGoodsList(List hotGoodsList) {
        ApplicationBase.hotGoodsList = hotGoodsList;
    }

    public static void setCartGoodsList(List cartGoodsList) {
        ApplicationBase.cartGoodsList = cartGoodsList;
    }

    public static void setInForeground(boolean inForeground) {
        ApplicationBase.inForeground = inForeground;
    }

    public static void setInBackground(boolean inBackground) {
        ApplicationBase.inBackground = inBackground;
    }

    public static void setCartCount(int cartCount) {
        ApplicationBase.cartCount = cartCount;
    }

    public static void setSettingsMap(Map settingsMap) {
        ApplicationBase.settingsMap = settingsMap;
    }

    public static void setGoodsList(List goodsList) {
        ApplicationBase.goodsList = goodsList;
    }

    public static void setLanguage(String language) {
        ApplicationBase.language = language;
    }

    public static void setSideGoodsList(List sideGoodsList) {
        ApplicationBase.sideGoodsList = sideGoodsList;
    }

    public static void setUnreadCount(int unreadCount) {
        ApplicationBase.unreadCount = unreadCount;
    }

    public static int getTabIndex() {
        return tabIndex;
    }

    public static Context getAppContext() {
        // Prefers the Application instance, which exists only in the main process, and otherwise
        // returns the context stored by setAppContext, which onCreate sets in every process.
        return instance != null ? instance : appContext;
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Map getSharedCache() {
        return sharedCache;
    }

    public static List<StoreListBean> getHotGoodsList() {
        return hotGoodsList;
    }

    /**
     * Scans hotGoodsList linearly and returns the picture of the first item whose id matches; it
     * returns "" when the list is null, prodId is 0 or nothing matches. Every element must be a
     * StoreListBean, or the cast throws.
     */
    public static String getHotGoodsPic(int prodId) {
        String ret = "";
        if (hotGoodsList != null && prodId != 0) {
            for (Object aGoodsList : hotGoodsList) {
                StoreListBean item = (StoreListBean) aGoodsList;
                if (item.getProd_id() == prodId) {
                    ret = item.getProd_pic();
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Same first-match scan as getHotGoodsPic, over cartGoodsList.
     */
    public static String getCartGoodsPic(int prodId) {
        String ret = "";
        if (cartGoodsList != null && prodId != 0) {
            for (Object aGoodsList : cartGoodsList) {
                StoreListBean item = (StoreListBean) aGoodsList;
                if (item.getProd_id() == prodId) {
                    ret = item.getProd_pic();
                    break;
                }
            }
        }
        return ret;
    }

    public static List<StoreListBean> getCartGoodsList() {
        return cartGoodsList;
    }


    /**
     * Returns the product name of the first cart item with this id, or "" for a null list, a zero
     * id or no match.
     */
    public static String getCartGoodsName(int prodId) {
        String ret = "";
        if (cartGoodsList != null && prodId != 0) {
            for (Object aGoodsList : cartGoodsList) {
                StoreListBean item = (StoreListBean) aGoodsList;
                if (item.getProd_id() == prodId) {
                    ret = item.getProd_name();
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Returns the type id of the first matching cart item; 0 means a null list, a zero id or no
     * match, so callers cannot tell those apart from a real type id of 0.
     */
    public static int getCartGoodsTypeId(int prodId) {
        int ret = 0;
        if (cartGoodsList != null && prodId != 0) {
            for (Object aGoodsList : cartGoodsList) {
                StoreListBean item = (StoreListBean) aGoodsList;
                if (item.getProd_id() == prodId) {
                    ret = item.getProd_type_id();
                    break;
                }
            }
        }
        return ret;
    }

    public static ApplicationBase getInstance() {
        return instance;
    }

    public static int getCartCount() {
        return cartCount;
    }

    public static Map getSettingsMap() {
        return settingsMap;
    }

    /**
     * Same first-match lookup over goodsList, returning "" when nothing is found.
     */
    public static String getGoodsPic(int prodId) {
        String ret = "";
        if (goodsList != null && prodId != 0) {
            for (Object aGoodsList : goodsList) {
                StoreListBean item = (StoreListBean) aGoodsList;
                if (item.getProd_id() == prodId) {
                    ret = item.getProd_pic();
                    break;
                }
            }
        }
        return ret;
    }

    public static List<StoreListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * An explicitly set language wins. While it is still "", the value is derived from
     * UserConfig's language code: "ar" gives Constants.arabicSeekTypes, "zh" gives
     * chineseSeekTypes, and any other code, for example "fr", gives englishSeekTypes.
     */
    public static String getLanguage() {
        if (language.equals("")) {
            String code = UserConfig.getInstance().getLanguageCode();
            if (code.equals("ar")) {
                return Constants.arabicSeekTypes;
            } else if (code.equals("zh")) {
                return Constants.chineseSeekTypes;
            } else {
                return Constants.englishSeekTypes;
            }
        } else {
            return language;
        }
    }

    /**
     * Position is 1-based: pos 1 reads element 0 and pos 2 reads element 1. Any other value,
     * including 0, returns "" without touching the list.
     */
    public static String getSideGoodsPic(int pos) {
        String ret = "";
        if (sideGoodsList != null && pos != 0) {
            if (pos == 1) {
                StoreListBean item = (StoreListBean) sideGoodsList.get(0);
                ret = item.getProd_pic();
            } else if (pos == 2) {
                StoreListBean item = (StoreListBean) sideGoodsList.get(1);
                ret = item.getProd_pic();
            }
        }
        return ret;
    }

    public static List<StoreListBean> getSideGoodsList() {
        return sideGoodsList;
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Wires the two halves of the log upload. The login observer picks and prepares a file, and
     * the upload-data observer finishes the upload once the AWS config arrives.
     */
    private void observeViewModels() {
        UserViewModel userViewModel = this.userViewModel;
        // Tied to ProcessLifecycleOwner, so LiveData delivers values only while the app's process
        // lifecycle is at least STARTED and holds later values until then.
        userViewModel.getUploadData().observe(ProcessLifecycleOwner.get(), new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> pair) {
                // Only the "toUpload" tag is handled; pair.getFirst() is taken as JSON for
                // ConfigSystemBean.
                switch (pair.getSecond()) {
                    case "toUpload":
                        // If the JSON does not parse into a bean, no upload starts and the
                        // prepared file and key stay in place until the next reply.
                        ConfigSystemBean bean = GsonUtils.fromJson(pair.getFirst(), ConfigSystemBean.class);
                        if (bean != null)
                            AWSUploadManager.INSTANCE.upload(uploadKey, uploadFile, bean.getAWSAccessKey(), bean.getAWSSecretKey(),
                                    new AWSUploadManager.OnShiftListener() {
                                        @Override
                                        public void onFailure(String key, String msg, Exception e) {
                                        }

                                        @Override
                                        public void onSuccess(String key, File file, String url) {
                                            // Reports the uploaded URL against the login's upload
                                            // id; with no login stored, the upload result is
                                            // dropped.
                                            if (loginBean != null) {
                                                userViewModel.uploadLog(loginBean.getUploadId(), url);
                                            }
                                        }

                                        @Override
                                        public void onProgress(String key, float percent) {
                                        }
                                    });
                        break;
                }
            }
        });
        // observeForever keeps this observer active for the whole process, regardless of any
        // lifecycle state.
        feedViewModel.getLoginData().observeForever(new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean loginBean) {
                // Any exception while building or preparing the file is printed and swallowed, so
                // a bad login value cannot crash the observer.
                try {
                    if (loginBean != null) {
                        ApplicationBase.this.loginBean = loginBean;
                        // Type 100 uploads the archive returned by compressSdkLogs and type 101
                        // uploads the one from getAgoraLogZip; any other type only stores the
                        // login. A null file stops the chain before any config request.
                        switch (ApplicationBase.this.loginBean.getUploadType()) {
                            case 100:
                                uploadFile = GeneralUtils.INSTANCE.compressSdkLogs(ApplicationBase.getAppContext());
                                if (uploadFile != null) {
                                    prepareUpload(uploadFile);
                                }
                                break;
                            case 101:
                                uploadFile = GeneralUtils.INSTANCE.getAgoraLogZip(ApplicationBase.getAppContext());
                                if (uploadFile != null) {
                                    prepareUpload(uploadFile);
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the key from the file's extension and then asks for the AWS config, whose reply
     * starts the actual upload. Example: "agora.zip" gives the extension "zip", so the key is
     * "logfile/" plus a generated name ending in zip. A name with no dot makes lastIndexOf return
     * -1, so the whole name is used as the extension.
     */
    public void prepareUpload(File file) {
        uploadKey = "logfile/" + GeneralUtils.INSTANCE.generateFileNameWithExtension(file.getName().substring(file.getName().lastIndexOf('.') + 1));
        UserViewModel userViewModel = this.userViewModel;
        userViewModel.uploadSystemConfig("AWSS3Key_android");
    }

    /**
     * Auto-login is off, so a separate login call is needed before chat use. Push is routed
     * through FCM, and HXPushManager is set up only after EMClient has been initialized.
     */
    public void initChat() {
        EMOptions options = new EMOptions();
        options.setAppKey("YOUR_EASEMOB_APP_KEY");
        // Set whether to log in automatically, and the SDK will automatically log in if the value is true.
        options.setAutoLogin(false);
        //---------------------集成第三方推送-----------------------//
        EMPushConfig.Builder builder = new EMPushConfig.Builder(this);
        builder.enableFCM("YOUR_FCM_SENDER_ID");
        options.setPushConfig(builder.build());
        options.setDeleteMessagesAsExitGroup(true);
        // Initialize
        EMClient.getInstance().init(this, options);
        HXPushManager.INSTANCE.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Finishes the tracked activities first and then kills the process after delayMillis; any
     * exception is printed and the process may stay alive.
     */
    public void exitApp(long delayMillis) {
        try {
            MyActivityManager.getInstance().finishAllActivities();
            ToolApp.killApp(delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getAppContext already works in processes where instance will
        // remain null.
        ApplicationBase.setAppContext(this);
        //------ init Utils -----------
        Utils.init(this);
        com.sellatec.com.ui.livingroom.live.utils.Utils.init(this);
        if (ToolApp.isMyAppProcess(this))
            instance = this;
        //------ init MVVM -----------
        userViewModel = UserViewModel.Companion.getInstance(this);
        feedViewModel = new FeedViewModel();
        observeViewModels();
        //------ init openinstall --------
        OpenInstall.init(this);
        //------ init audio/video --------
        initAgora();
        //------ init firbase --------
        FirebaseApp.initializeApp(this);
        //------ init firebase analytics--------
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        //------ init easemob --------
        initChat();
        //------ init socila network login --------
        SNSManager.getInstance().init(this);
        FacebookSdk.sdkInitialize(this);
        //--------- init fresco ----------------

        FrescoHelper.init(this);

        //--------- set lifecycle callbacks ----------
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        //-------init svga-----------
        SVGAParser.Companion.shareParser().init(this);

        // Installs a VM policy with no checks enabled, replacing any earlier VM policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            // Response cache of up to 128 MiB in the "animation" folder under the app cache dir;
            // if install fails, the app runs without it.
            File httpCacheDir = new File(getCacheDir(), "animation");
            long httpCacheSize = 128 * 1024 * 1024; // 128 MiB
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // get channel id
        try {
            // Reads the "CHANNEL" manifest meta-data; a missing meta-data bundle or other failure
            // is caught, and the channel id is then left unset.
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channelId = appInfo.metaData.getString("CHANNEL");
            UserConfig.getInstance().setChannelId(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // daemon
        DaemonEnv.initialize(this, TraceServiceImpl.class, 120000);
        // The flag is cleared before the service start, so the service is not treated as stopped
        // on launch.
        TraceServiceImpl.stopRequested = false;

        DaemonEnv.startServiceMayBind(TraceServiceImpl.class);
    }


    /**
     * Starts the Agora helper with the application context.
     */
    public void initAgora() {
        AgoraRTCHelper.INSTANCE.init(this);
    }
}
