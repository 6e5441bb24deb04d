/*
 * Hosts the bottom-tab home screen. initView starts block-list, gift and goods downloads, builds
 * tab models through MainActivityHelper, adds the first tab's fragment, logs into EaseIM, requests
 * network updates and registers with EventBus last. Tab changes go through switchFragment, and
 * currentFragment, the fragment on screen, is what back-key handling and forwarded activity
 * results read. A collapsed-room bar opened through the isCollapse extra is hidden by handler
 * message 1, sent from here or from ActivityHome$8. Sticky EventBus events update the unread
 * badge, show a timed notification banner or log out, and onDestroy undoes the registrations.
 */
package com.sellatec.com.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.gooey.common.ext.ViewExtKt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.model.EaseProfile;
import com.hyphenate.util.EMLog;
import com.obtevel.daemon.IntentWrapper;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.IAuthService;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.gift.entity.GiftListBean;
import com.sellatec.com.base.api.user.request.GetStoreInfoParams;
import com.sellatec.com.base.util.SNSManager;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.event.manager.PhoneEventManager;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.common.helper.BottomBarFragmentModel;
import com.sellatec.com.ui.common.helper.MainActivityHelper;
import com.sellatec.com.ui.ease.UIKitManager;
import com.sellatec.com.ui.livingroom.LiveConstants;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.dialog.FragmentDialogStartLiveChoose;
import com.sellatec.com.ui.livingroom.live.dialog.CommonDialog;
import com.sellatec.com.ui.livingroom.live.im.MessageChatManager;
import com.sellatec.com.ui.livingroom.live.im.MessageManager;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils;
import com.sellatec.com.ui.login.LoginActivity;
import com.sellatec.com.ui.mine.activity.AgencyApplyActivity;
import com.sellatec.com.ui.mine.bean.FriendListBean;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.event.ActivityHomeFinish;
import com.sellatec.com.ui.mine.event.ActivityHomeTabUpdate;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;
import com.sellatec.com.ui.mine.event.NotifyMessageEvent;
import com.sellatec.com.ui.mine.helper.DownGiftHelper;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;
import com.sellatec.com.widget.CustomRoundView;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ActivityHome extends ActivityBaseBusiness {
    private BottomNavigationBar bottomBar;
    /**
     * The fragment last added or switched to; the tab listener compares against it, and onKeyDown
     * and onActivityResult need it non-null.
     */
    private Fragment currentFragment;
    /**
     * Time in ms of the press that opened the current exit window; 0 until the first back press.
     */
    private long lastBackPressTime;
    private MainActivityHelper mainHelper;
    /**
     * Maps tab position to BottomBarFragmentModel, filled in initView; it is a raw SparseArray, so
     * every read is cast.
     */
    private SparseArray fragmentModels;
    private BroadcastReceiver receiver;
    private ConstraintLayout collapseLayout;
    private ConstraintLayout notifyLayout;
    private GetUserInfoHelper userInfoHelper;
    private CustomRoundView collapseHead;
    private ImageView collapseClose;
    private TextView noticeDot;
    private FragmentDialogStartLiveChoose liveChooseDialog;
    private ImageView startLiveView;

    private UserViewModel userViewModel;
    private LocalBroadcastManager localBroadcastManager;

    private BroadcastReceiver messageReceiver;
    private ImageView unreadView;
    private TextView notifyTitle, notifyContent;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Counts shown banners; each delayed hide compares its own count against this, so only the
     * latest banner's timer hides the banner.
     */
    private int notifyShowCount;

    /**
     * Passed to GetUserInfoHelper in initView; its onUserInfoLoaded ignores the loaded bean.
     */
    OnUserInfoGet callback = new OnUserInfoGet() {
        @Override
        public void onUserInfoLoaded(MineInfoBean bean) {
        }
    };
    /**
     * Message what 1 hides the collapsed-room bar. It comes from the collapse close button and
     * from the ActivityHome$8 receiver, and other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                hideCollapseView();
            }
        }
    };

    /**
     * Set true by ActivityHome$21 when a location upload returns errcode 0.
     */
    boolean locationUploaded = false;


    /**
     * Fetches the block list through blockPageApi(1, 50) and stores its list as JSON in
     * UserConfig. A failed call or null data leaves the stored value as it was.
     */
    private void syncFriendList() {
        RetrofitServiceManager.getInstance().getHomeService().blockPageApi(1, 50).compose(ToolRx.processDefault((ActivityRx) getActivityCtx())).safeSubscribe(new BaseObserver<NetResponseWithData<BaseListData<FriendListBean.DataBean>>>() {
            @Override
            protected void onResult(boolean success, NetResponseWithData<BaseListData<FriendListBean.DataBean>> data) {
                if (!success) {
                    return;
                }
                if (data.getData() != null) {
                    UserConfig.getInstance().setBlockList(new Gson().toJson(data.getData().getList()));
                }

            }
        });
    }

    /**
     * Stores the gift list the call screen reads, and the store's goods lists (rides, headwear,
     * unique ids, VIP) that the backpack, store records and room pages read.
     */
    private void loadGiftAndGoodsLists() {
        // Requests getGiftLists(0); only a successful result overwrites the stored gift JSON.
        RetrofitServiceManager.getInstance().getHomeService().getGiftLists(0).compose(ToolRx.processDefault((ActivityRx) getActivityCtx())).safeSubscribe(new BaseObserver<GiftListBean>() {
            @Override
            protected void onResult(boolean success, GiftListBean data) {
                if (!success) {
                    return;
                }
                UserConfig.getInstance().setGiftList(new Gson().toJson(data.getData()));
            }
        });
        // The five requests start back to back and finish independently, so no list waits for
        // another. Type 1 alone also passes its list to DownGiftHelper.downloadGifts.
        loadGoods(1, new BaseObserver<NetResponseWithData<List<StoreListBean>>>() {
            @Override
            protected void onResult(boolean success, NetResponseWithData<List<StoreListBean>> data) {
                // These goods observers do not check the success flag; null data throws inside the
                // try and is only logged, so the stored list keeps its old value.
                try {
                    ApplicationBase.setGoodsList(data.getData());
                    DownGiftHelper.downloadGifts(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadGoods(2, new BaseObserver<NetResponseWithData<List<StoreListBean>>>() {
            @Override
            protected void onResult(boolean success, NetResponseWithData<List<StoreListBean>> data) {
                try {
                    ApplicationBase.setHotGoodsList(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadGoods(3, new BaseObserver<NetResponseWithData<List<StoreListBean>>>() {
            @Override
            protected void onResult(boolean success, NetResponseWithData<List<StoreListBean>> data) {
                try {
                    ApplicationBase.setCartGoodsList(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadGoods(4, new BaseObserver<NetResponseWithData<List<StoreListBean>>>() {
            @Override
            protected void onResult(boolean success, NetResponseWithData<List<StoreListBean>> data) {
                try {
                    ApplicationBase.setSideGoodsList(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The store's goods of one type, asked for as FragmentStore asks for them.
     */
    private void loadGoods(int prodTypeId, BaseObserver<NetResponseWithData<List<StoreListBean>>> observer) {
        GetStoreInfoParams params = new GetStoreInfoParams();
        params.setLang(UserConfig.getInstance().getLanguageCode());
        params.setProd_type_id(prodTypeId);
        // Language and product type go into a request body built from params, and the caller's
        // observer receives the result, so each type needs its own observer.
        RetrofitServiceManager.getInstance().getHomeService().getStoreInfo(CustomRequestBody.toRequestBody(params)).compose(ToolRx.processDefault((ActivityRx) getActivityCtx())).safeSubscribe(observer);
    }

    /**
     * Creates one dialog instance lazily and shows it only when it is not already added, visible
     * or being removed, and nothing is registered under the "selectlive" tag, so repeated taps do
     * not stack dialogs.
     */
    private void showLiveChooseDialog() {
        if (liveChooseDialog == null) liveChooseDialog = new FragmentDialogStartLiveChoose();
        if (liveChooseDialog.isAdded() || liveChooseDialog.isVisible() || liveChooseDialog.isRemoving() || getSupportFragmentManager().findFragmentByTag("selectlive") != null) {
            return;
        }
        LogUtils.loge("selectlive1");
        liveChooseDialog.showDialog(getSupportFragmentManager(), this, "FragmentDialogStartLiveChoose");
    }

    /**
     * Wipes the four preference files named below through ToolSp.clearAll(true), using the
     * application context. Called on logout before the activity finishes.
     */
    private static void clearLocalPrefs() {
        ToolSp toolSp = new ToolSp(ApplicationBase.getAppContext(), "splogin", Context.MODE_PRIVATE);
        ToolSp userConfigSp = new ToolSp(ApplicationBase.getAppContext(), "user_config.preferences", Context.MODE_PRIVATE);
        ToolSp riderInfoSp = new ToolSp(ApplicationBase.getAppContext(), "spriderinfo", Context.MODE_PRIVATE);
        ToolSp sp = new ToolSp(ApplicationBase.getAppContext(), "app_business_config.preferences", Context.MODE_PRIVATE);
        toolSp.clearAll(true);
        userConfigSp.clearAll(true);
        riderInfoSp.clearAll(true);
        sp.clearAll(true);
    }

    private Fragment getFragment(BottomBarFragmentModel model) {
        return model.getFragment();
    }

    /**
     * Creates the helper on first use and reuses it; tab setup and tab switching all go through
     * this accessor.
     */
    private MainActivityHelper getMainHelper() {
        if (mainHelper == null) {
            mainHelper = new MainActivityHelper(this);
        }
        return mainHelper;
    }

    /**
     * Calls inviteRelation only when LiveConstants.currentAnchorId is non-empty and not "-1". The
     * bind-relation observer resets it to empty after its welcome dialog, which stops the call on
     * later resumes.
     */
    private void refreshRoomState() {
        if (!TextUtils.isEmpty(LiveConstants.currentAnchorId) && !TextUtils.equals("-1", LiveConstants.currentAnchorId))
            userViewModel.inviteRelation(LiveConstants.currentAnchorId);
    }

    /**
     * Initializes the IM client, then requests network updates; the callback kept by
     * registerNetworkCallback is what onDestroy unregisters.
     */
    private void connectIm() {
        ImManager.getInstance().initClient();
        registerNetworkCallback();
    }

    /**
     * Stops any animation on the collapsed-room bar and removes it from layout; reached through
     * handler message 1.
     */
    private void hideCollapseView() {
        collapseLayout.clearAnimation();
        collapseLayout.setVisibility(View.GONE);
    }

    /**
     * Runs after IM login and on "VALUE_TYPE_REENTER_FRONT". It joins the common room and registers
     * the chat listener.
     */
    private void clearMessageCaches() {
        MessageManager mgr = MessageManager.INSTANCE;
        mgr.joinCommonRoom();
        MessageChatManager.INSTANCE.registerListener();
    }

    /**
     * Wires two LiveData observers bound to this activity's lifecycle and one local broadcast
     * receiver. It needs userViewModel already assigned, as initView does just before calling it.
     */
    private void observeViewModel() {
        userViewModel.getConfigData().observe(this, pair -> {
            String json = pair.component1();
            String key = pair.component2();
            // Empty JSON is ignored. Only the "system_notice_room" key updates ROOM_NOTICE, from
            // the map's "notice" entry.
            if (!TextUtils.isEmpty(json)) {
                if ("system_notice_room".equals(key)) {
                    // A map without a "notice" key sets ROOM_NOTICE to null.
                    Map<String, String> map = GsonUtils.fromJsonType(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                    LiveConstants.ROOM_NOTICE = map.get("notice");
                }
            }
        });

        userViewModel.getBindRelationData().observe(this, relationId -> {
            // An empty relation id opens AgencyApplyActivity with the isJionAgent and isShowFinish
            // flags; otherwise the id is shown in a welcome dialog and the pending anchor id is
            // cleared.
            if (TextUtils.isEmpty(relationId)) {
                Intent intent = new Intent(ActivityHome.this, AgencyApplyActivity.class);
                intent.putExtra("isJionAgent", true);
                intent.putExtra("isShowFinish", true);
                startActivity(intent);
            } else {
                new CommonDialog(ActivityHome.this,
                        ViewExtKt.getString(R.string.welcome_to_hala),
                        relationId,
                        android.view.Gravity.CENTER,
                        "",
                        ViewExtKt.getString(R.string.confirm)
                ).show();
                LiveConstants.currentAnchorId = "";
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("VALUE_TYPE_REENTER_FRONT");
        intentFilter.addAction("VALUE_UNREAD_MESSAGE");
        localBroadcastManager = LocalBroadcastManager.getInstance(ActivityHome.this);
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    // The filter admits only these two actions, so action is one of them here.
                    switch (action) {
                        case "VALUE_TYPE_REENTER_FRONT":
                            clearMessageCaches();
                            break;
                        case "VALUE_UNREAD_MESSAGE":
                            boolean isShow = intent.getBooleanExtra("isShow", false);
                            String notifyTitle = intent.getStringExtra("notifyTitle");
                            String notifyContent = intent.getStringExtra("notifyContent");
                            break;

                    }
                }
            }
        };
        // Registered with LocalBroadcastManager, so only in-process broadcasts reach it; onDestroy
        // unregisters it.
        localBroadcastManager.registerReceiver(messageReceiver, intentFilter);

    }

    /**
     * A non-zero tab index, which initView sets to the collapsed room id, means a room is still
     * open, so a confirm dialog offers to leave it. Otherwise the live choose dialog opens
     * directly.
     */
    private void onStartLiveClick(View view) {
        if (ApplicationBase.getTabIndex() != 0) {
            CustomDialog dialog = new CustomDialog();
            dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
            dialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onEnsure() {
                    LogUtils.loge("yes");
                    // Leaving the room runs on a new thread; confirming does not open the choose
                    // dialog.
                    new Thread(() -> ImManager.getInstance().requestLeaveRoom()).start();
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), "CustomDialog");
        } else {
            showLiveChooseDialog();
        }
    }

    /**
     * Called by ActivityHome$11 when the newbie award is enabled, and needs startLiveView already
     * found. It shows a one-page guide with startLiveView highlighted in a circle.
     * alwaysShow(true) shows it on every call rather than once per label, a tap anywhere dismisses
     * it, and its removal opens the live choose dialog.
     */
    final void initNewbeeGuide() {
        LogUtils.loge("initNewbeeGuide1" + UserConfig.getInstance().getChatroomIdType());
        NewbieGuide.with(this)
                .setLabel("listener")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        ActivityHome.this.showLiveChooseDialog();
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(startLiveView, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.guide_view_home).setEverywhereCancelable(true))
                .show();
    }

    /**
     * Opens LiveActivity from the collapsed bar's avatar.
     */
    private void openLiveRoom(View view) {
        Intent intent = new Intent(this, LiveActivity.class);
        startActivity(intent);
    }

    /**
     * Leaves the room on a background thread and hides the bar through handler message 1 without
     * waiting for the leave to finish.
     */
    private void onCollapseCloseClick(View view) {
        new Thread(() -> ImManager.getInstance().requestLeaveRoom()).start();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Returns null as the Kotlin Unit the login success callback expects.
     */
    private Unit onEaseLoginSuccess() {
        clearMessageCaches();
        registerFcmToken();
        UIKitManager.INSTANCE.refreshUserList();
        return null;
    }

    private static Unit onEaseLoginError(Integer code, String msg) {
        return null;
    }

    /**
     * Both branches end by joining the common room, registering the FCM token and refreshing the
     * user list. Login errors are ignored, so on failure none of these steps runs.
     */
    private void loginEaseIM() {
        EaseIM im = EaseIM.INSTANCE;
        // An existing session skips login and runs the same three steps at once; the login profile
        // carries user id, name and head picture with an empty fourth field.
        if (!im.isLoggedIn()) {
            UserConfig config = UserConfig.getInstance();
            im.login(
                    new EaseProfile(config.getUserId(), config.getUserName(), config.getUserHeadPic(), ""),
                    UserConfig.getInstance().getHuanxinToken(),
                    () -> onEaseLoginSuccess(),
                    (code, msg) -> onEaseLoginError(code, msg)
            );
        } else {
            clearMessageCaches();
            registerFcmToken();
            UIKitManager.INSTANCE.refreshUserList();
        }
    }

    /**
     * Two back presses within 3000 ms exit. The first press, or one after more than 3 s, records
     * the time and shows a toast; a second within the window calls exitApp(500). Example: presses
     * at 10000 and 12000 give delta 2000, so the app exits, while a second press at 14000 gives
     * 4000 and restarts the window. Both paths return true to consume the key.
     */
    private boolean handleBackPress() {
        long delta = System.currentTimeMillis() - lastBackPressTime;
        if (lastBackPressTime <= 0 || delta > 3000L) {
            lastBackPressTime = System.currentTimeMillis();
            ToolToast.showToast(getString(R.string.tip_exit_system));
            return true;
        }
        ApplicationBase.getInstance().exitApp(500);
        return true;

    }

    /**
     * Returns early when Google Play services are unavailable. Otherwise it fetches the FCM token
     * asynchronously and hands it to EMClient.sendFCMTokenToServer, only logging a failed fetch.
     */
    private void registerFcmToken() {
        GoogleApiAvailabilityLight apiInstance = GoogleApiAvailabilityLight.getInstance();
        int googlePlayStatus = apiInstance.isGooglePlayServicesAvailable(this);
        if (googlePlayStatus != ConnectionResult.SUCCESS) {
            return;
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            EMLog.d("PushClient",
                                    "Fetching FCM registration token failed:" + task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        EMClient.getInstance().sendFCMTokenToServer(token);
                    }
                });
    }


    /**
     * Adds the first tab's fragment, tagged with its simple class name. commitAllowingStateLoss
     * lets the commit through even after state was saved, at the cost of that change possibly
     * being lost on restore. An already added fragment leaves currentFragment unchanged.
     */
    private void addInitialFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.main_fl_main_container, fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * Reads the fragment manager's list rather than from. Every visible fragment is hidden, then
     * to is shown if already added, or added under its simple class name. ft.commit() throws once
     * state is saved, so this must run while the activity is active, which the tab listener
     * checks.
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragments) {
            if (frag != null && frag.isVisible()) {
                ft.hide(frag);
            }
        }
        if (to.isAdded()) {
            ft.show(to);
        } else {
            ft.add(R.id.main_fl_main_container, to, to.getClass().getSimpleName());
        }
        ft.commit();
        currentFragment = to;
    }

    /**
     * Switches only when a model exists for the position and the activity is active, and selecting
     * the current fragment does nothing. Position 2 posts a sticky FragmentMineRefresh on every
     * selection, even when no switch happened.
     */
    BottomNavigationBar.SimpleOnTabSelectedListener tabListener = new BottomNavigationBar.SimpleOnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            if (getMainHelper().hasFragmentModel(fragmentModels, position) && isActive()) {
                BottomBarFragmentModel model = (BottomBarFragmentModel) fragmentModels.get(position);
                Fragment fragment = model.getFragment();
                if (fragment == currentFragment) ;
                else {
                    getMainHelper().ensureArguments(fragment);
                    switchFragment(currentFragment, fragment);
                }
            }
            if (position == 2) {
                EventBus.getDefault().postSticky(new FragmentMineRefresh());
            }
        }

        @Override
        public void onTabUnselected(int position) {
            super.onTabUnselected(position);
        }
    };


    @Override
    public void initListener() {
        bottomBar.setTabSelectedListener(tabListener);
    }

    /**
     * Maps the stored login type to an unAuth code: 2 gives 4, 1 gives 5 and 5 gives 3, and any
     * other type skips unAuth. Example: login type 1 calls unAuth(5, this, null).
     */
    private void requestUnAuth() {
        IAuthService authServiceImp =
                (IAuthService) SNSManager.getInstance().findServiceImp("auth");
        int loginType = UserConfig.getInstance().getLoginType();

        switch (loginType) {
            case 2:
                authServiceImp.unAuth(4, this, null);
                break;
            case 1:
                authServiceImp.unAuth(5, this, null);
                break;
            case 5:
                authServiceImp.unAuth(3, this, null);
                break;

        }
    }


    /**
     * A count of 0 hides the dot, 1 to 99 show the number at text size 9, and 100 or more show
     * "99+" at size 7; negative counts hide it. Example: 150 shows "99+".
     */
    private void updateUnreadBadge(int unreadCount) {

        if (unreadCount == 0) {
            noticeDot.setVisibility(View.GONE);
        } else if (unreadCount > 0 && unreadCount < 100) {
            noticeDot.setVisibility(View.VISIBLE);
            noticeDot.setText(String.valueOf(unreadCount));
            noticeDot.setTextSize(9);
        } else if (unreadCount >= 100) {
            noticeDot.setVisibility(View.VISIBLE);
            noticeDot.setTextSize(7);
            noticeDot.setText("99+");
        } else {
            noticeDot.setVisibility(View.GONE);

        }

    }

    /**
     * Order matters here: userViewModel is assigned before observeViewModel, fragmentModels before
     * setupBottomBar, and EventBus registers last. Sticky events are delivered during register, so
     * noticeDot, unreadView and the notify views must exist by then.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        UIKitManager.INSTANCE.initIm();
        syncFriendList();
        loadGiftAndGoodsLists();
        fragmentModels = getMainHelper().createFragmentModels();
        List models = getMainHelper().createBottomBarModels(this);
        getMainHelper().bindBottomBarModels(fragmentModels, models);
        startLiveView = findView(R.id.iv_start_live);
        collapseLayout = findView(R.id.cl_collapse);
        collapseHead = findView(R.id.iv_collapse_head);
        collapseClose = findView(R.id.iv_collapse_close);
        FrameLayout coverView = findView(R.id.fl_covrer);
        noticeDot = findView(R.id.tv_my_notice_new_dot);
        unreadView = findViewById(R.id.iv_unread);
        notifyTitle = findViewById(R.id.tv_notify_title);
        notifyContent = findViewById(R.id.tv_notify_content);
        notifyLayout = findViewById(R.id.cl_notify);
        loginEaseIM();
        userViewModel = UserViewModel.Companion.get(this);
        userViewModel.switchSystem();
        observeViewModel();
        userInfoHelper = new GetUserInfoHelper(this, callback);
        userInfoHelper.getUserInfo(ToolNumber.toLong(UserConfig.getInstance().getUserId()));

        startLiveView.setOnClickListener((View v) -> onStartLiveClick(v));
        bottomBar = findView(R.id.main_bnv_main_bar);
        bottomBar.setMode(1);
        getMainHelper().setupBottomBar(bottomBar, fragmentModels);

        // Passing false selects the first tab without calling tabListener, so the first fragment
        // is added directly below rather than through switchFragment.
        bottomBar.selectTab(0, false);
        BottomBarFragmentModel model = (BottomBarFragmentModel) fragmentModels.get(0);
        Fragment fragment = getFragment(model);
        model.setFragment(fragment);
        addInitialFragment(fragment);

        int currentLoginType = UserConfig.APP_VERSION_CODE;
        connectIm();
        boolean isCollapse = getIntent().getBooleanExtra("isCollapse", false);

        // Opened from a minimized room, the bar shows the CollapseHead image, falling back to the
        // default avatar while loading or on error. The tab index takes CollapseRoomid, which is 0
        // when missing.
        if (isCollapse) {
            collapseLayout.setVisibility(View.VISIBLE);
            String headPic = getIntent().getStringExtra("CollapseHead");
            int roomId = getIntent().getIntExtra("CollapseRoomid", 0);
            ApplicationBase.setTabIndex(roomId);
            ImageLoader.getInstance()
                    .createConfig(headPic)
                    .context(this)
                    .placeholder(com.sellatec.com.R.drawable.icon_nor_avatar)
                    .error(com.sellatec.com.R.drawable.icon_nor_avatar)
                    .into(collapseHead);
            collapseHead.setOnClickListener(v -> openLiveRoom(v));
            collapseClose.setOnClickListener(v -> onCollapseCloseClick(v));

        }

        EventBus.getDefault().register(this);

        // Cleared only after setup has run, so the steps above still see the first-install value.
        UserConfig.getInstance().setFirstInstall(false);
    }

    @Override
    public void onBackPressed() {
        IntentWrapper.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Every request code except 12097 is forwarded to the fragment on screen; with no current
     * fragment the result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 12097) {
            if (this.currentFragment != null) {
                this.currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_home;
    }

    /**
     * Each null check skips a registration that never happened; networkCallback is set back to
     * null after unregistering so it is not unregistered twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (localBroadcastManager != null && messageReceiver != null) {
            localBroadcastManager.unregisterReceiver(messageReceiver);
        }
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * While inactive or before a fragment is shown, every key is swallowed by returning true.
     * Otherwise back goes to the double-press check and other keys return false; super.onKeyDown
     * is never called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isActive() || this.currentFragment == null) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return handleBackPress();
            default:
                return false;
        }
    }

    /**
     * key_to_home_where values 100, 101 and 102 select tabs 1, 2 and 3 with the listener called,
     * so the fragment switches. Any other value, or a missing extra read as -1, leaves the tab
     * unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("key_to_home_where", -1) == 100) {
            bottomBar.selectTab(1, true);
        } else if (intent.getIntExtra("key_to_home_where", -1) == 101) {
            bottomBar.selectTab(2, true);
        } else if (intent.getIntExtra("key_to_home_where", -1) == 102) {
            bottomBar.selectTab(3, true);
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    /**
     * Set once the granted-permission path has shown the choose dialog and never reset, so that
     * path shows it at most once per activity instance.
     */
    private boolean permissionDialogShown = false;

    /**
     * Request code 1 opens the live choose dialog under the same guards as showLiveChooseDialog,
     * plus permissionDialogShown.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 1) {
            if (liveChooseDialog == null) liveChooseDialog = new FragmentDialogStartLiveChoose();
            if (liveChooseDialog.isAdded() || liveChooseDialog.isVisible() || liveChooseDialog.isRemoving() || getSupportFragmentManager().findFragmentByTag("selectlive") != null || permissionDialogShown) {
                return;
            }
            LogUtils.loge("selectlive2");
            permissionDialogShown = true;
            liveChooseDialog.showDialog(getSupportFragmentManager(), this, "FragmentDialogStartLiveChoose");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result back to onPermissionsGranted or onPermissionsDenied
        // when this activity implements its callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();


    }

    /**
     * Each resume rechecks the pending anchor relation and fetches the "system_notice_room" config
     * again, which the config observer turns into ROOM_NOTICE. It relies on userViewModel set in
     * initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshRoomState();
        userViewModel.fetchSystemConfig("system_notice_room");
    }


    /**
     * Requests a network with Wi-Fi or cellular transport, either one being enough. Availability
     * goes to PhoneEventManager as PhoneEvent code 1 and loss as code 2. The callback is kept in
     * networkCallback for onDestroy.
     */
    protected void registerNetworkCallback() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.requestNetwork(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(), networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent(1, network));
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent(2, network));

                }
            });
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // observe event ( for finishing this activity )
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessageFinish(ActivityHomeFinish event) {
        // Sticky delivery means a finish event posted before registration still takes effect once
        // initView registers. Prefs are wiped first, then the anchor id and social auth are
        // cleared, all activities finish and login opens, and the chat session logs out with both
        // callbacks doing nothing.
        clearLocalPrefs();
        LiveConstants.currentAnchorId = "";
        requestUnAuth();// undo auth
        finishAffinity();// finish all pages in app
        startActivity(new Intent(this, LoginActivity.class));
        EaseIM.INSTANCE.logout(true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer integer, String s) {
                return null;
            }
        });
    }


    ///////////////////////////////////////////////////////////////////////////
    // observe event ( for updating business )
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMessageSelect(ActivityHomeTabUpdate event) {
        // Sticky, so the last posted unread count is applied as soon as initView registers.
        updateUnreadBadge(event.getUnreadCount());
    }

    /**
     * A show event fills and displays the banner and the unread mark; any other event hides both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getNotifyMessage(NotifyMessageEvent event) {
        Log.e("pushlog", "收到了EventBus=====" + event.isShow());
        if (event.isShow()) {//收到了推送消息
            unreadView.setVisibility(View.VISIBLE);
            notifyTitle.setText(event.getNotifyTitle());
            notifyContent.setText(event.getNotifyContent());
            notifyLayout.setVisibility(View.VISIBLE);
            // Hides the banner after 5000 ms unless a newer banner was shown since. The hide runs
            // on the UI thread because the view cannot be touched from this thread.
            final int shownCount = ++notifyShowCount;
            // Example: banners shown at 0 s and 3 s get counts 1 and 2. The first timer fires at 5
            // s, sees 2 and leaves the banner, and the second hides it at 8 s.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (shownCount == notifyShowCount) {
                                    notifyLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }).start();
            // The listener is set again on each show; a tap selects tab 2 with the listener called
            // and hides the banner.
            notifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomBar.selectTab(2, true);
                    notifyLayout.setVisibility(View.GONE);
                }
            });
        } else {
            unreadView.setVisibility(View.GONE);
            notifyLayout.setVisibility(View.GONE);
        }
    }

}
