/*
 * Lets the user create a new chat room or edit an existing one, including the cover, title,
 * announcement, theme label and seat mode. initView reads the room id, cover, location and an
 * isFix flag from the launching intent. A positive room id switches the screen into edit mode:
 * LiveViewModel loads the room's details into the form, and the go button sends an edit map
 * instead of a create request. The cover image is picked or captured through LQRPhotoSelectUtils
 * after runtime permissions are granted. It is uploaded to S3 once UserViewModel delivers the AWS
 * key config, and the resulting object key becomes mHead, the cover value sent to the server.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.bean.NetResponseWithList;
import com.sellatec.com.base.api.home.params.CreateRoomParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.LQRPhotoSelectUtils;
import com.sellatec.com.tools.utils.PermissionUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.adapter.RoomCreateRvAdapter;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean;
import com.sellatec.com.ui.livingroom.live.bean.DetailRoomPayBean;
import com.sellatec.com.ui.livingroom.live.bean.LabelRoomBean;
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.utils.AWSUploadManager;
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils;
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils;
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils;
import com.sellatec.com.ui.login.helper.UploadImgHelper;
import com.sellatec.com.ui.login.inf.OnPIcUpload;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.dialog.FragmentDialogPhoto;
import com.sellatec.com.widget.divider.SpaceItemDecoration;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The layout comes from getContentViewResId and all setup happens in initView, both overriding
 * ActivityBaseBusiness hooks; views are bound by ButterKnife, so they are usable only after the
 * bind call there.
 */
public class CreateRoomActivity extends ActivityBaseBusiness {
    @BindView(R.id.rv_create_theme_item)
    RecyclerView rvCreateThemeItem;
    @BindView(R.id.et_room_title)
    EditText et_room_title;
    @BindView(R.id.et_announcement)
    EditText et_announcement;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.iv_create_head)
    ImageView ivCreateHead;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_location)
    TextView tvLocation;


    /**
     * Loading overlay shown while a cover upload or a create request is running.
     */
    @BindView(R.id.uploadStatus)
    LinearLayout uploadStatus;

    /**
     * Cover reference sent to the server. It starts as the intent's head extra, becomes the room's
     * cover in edit mode, and becomes the S3 object key after an upload. createChatRoom refuses to
     * proceed while it is empty.
     */
    private String mHead = "";
    /**
     * Zero means create mode; any positive value is the id of the room being edited.
     */
    private Long mRoomId = 0L;
    private String mLocation = "";
    private boolean isChageDatas = false;
    private RoomCreateRvAdapter adapter;
    private String onSeleteTheme = "";
    /**
     * Starts at "1" so a create request carries a label even before the label list loads. In edit
     * mode it is overwritten by the room's labelId, and initMaps matches against it to preselect a
     * theme.
     */
    private String onSeleteThemeID = "1";
    private UploadImgHelper uploadImgHelper;
    /**
     * Two-thread pool that runs the post-selection upload step off the UI thread; onDestroy shuts
     * it down.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(2);
    /**
     * Seat mode sent as seatType: 0 when the free button is chosen, 1 when the apply button is
     * chosen.
     */
    private int micModel = 0;
    /**
     * mFile and mObjectKey are staged by uploadPhoto and read later by the config observer when
     * the AWS key arrives, so both must be set before fetchSystemConfig is called.
     */
    private File mFile;
    private String mObjectKey;
    private CustomDialog customDialog;
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;

    private UserViewModel userViewModel;
    private LiveViewModel liveViewModel;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_create_room;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops new tasks from being accepted but lets an already queued upload step
        // finish.
        executorService.shutdown();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        userViewModel = UserViewModel.companion.of(this);
        liveViewModel = LiveViewModel.companion.of(this);
        // Defaults to 0L when the extra is absent, which puts the screen in create mode.
        mRoomId = getIntent().getLongExtra("roomId", 0L);
        mHead = getIntent().getStringExtra("head");
        mLocation = getIntent().getStringExtra("position");
        // Defaults to true when absent; in that case a successful create just finishes instead of
        // opening the live screen.
        mIsFix = getIntent().getBooleanExtra("isFix", true);
        uploadImgHelper = new UploadImgHelper(this, onPIcUpload);
        // Shows the cover passed in, with rounded corners; the gray placeholder covers both
        // loading and an empty head.
        ImageLoader.getInstance().createConfig(mHead)
                .transforms(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.bg_gray_16)
                .with(this)
                .into(ivCreateHead);
        tvLocation.setText(mLocation);
        // The form opens in free seat mode with the buttons styled to match; edit mode may switch
        // this once the room detail arrives.
        micModel = 0;
        tv_free.setBackgroundResource(R.drawable.select_theme_choose);
        tv_free.setTextColor(getColor(R.color.white_ffffff));
        tv_apply.setBackgroundResource(R.drawable.shape_c43_gray_bg);
        getLabelList();
        // Registers the LiveData observers that fill the form from the detail request below and
        // that react to config and edit results.
        initData();

        if (0L < mRoomId) {
            liveViewModel.loadChatDetail(mRoomId);
        }

        // Setting a click listener, even a null one, makes the overlay clickable, so taps while it
        // is visible are consumed instead of reaching the form underneath.
        uploadStatus.setOnClickListener(null);
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {

            @Override
            public void onFinish(File file, Uri uri) {
                // The selected file goes to a pool thread; the uri is not used.
                executorService.execute(() -> {
                    uploadSelectedFile(file);
                });
            }

            private void uploadSelectedFile(File file) {
                // This runs on a pool thread, so the overlay's visibility is changed through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadStatus.setVisibility(View.VISIBLE);
                    }
                });
                // uploadPhoto only stages the file and requests the config; the S3 upload itself
                // starts in the config observer in initData.
                uploadPhoto(file);
            }
        }, true);
        initNewbeeGuide();
    }

    private void initData() {
        // Receives (value, scene) pairs from UserViewModel. Only the "AWSS3Key_android" scene with
        // a non-empty value is acted on. The value is JSON for ConfigSystemBean, whose access and
        // secret keys authorize uploading mFile under mObjectKey.
        userViewModel.getConfigData().observe(this, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> pair) {
                String key = pair.getFirst();
                String scene = pair.getSecond();
                if (!TextUtils.isEmpty(key)) {
                    switch (scene) {
                        case "AWSS3Key_android":
                            ConfigSystemBean config = GsonUtils.fromJsonClass(key, ConfigSystemBean.class);
                            // A null parse result skips the upload entirely.
                            if (config != null) {
                                AWSUploadManager.INSTANCE.upload(mObjectKey, mFile, config.getAWSAccessKey(), config.getAWSSecretKey(),
                                        new AWSUploadManager.OnShiftListener() {
                                            @Override
                                            public void onProgress(String taskName, float percent) {
                                            }

                                            @Override
                                            public void onSuccess(String taskName, File file, String objectKey) {
                                                // mHead becomes the object key, not a full URL, and
                                                // that key is what create and edit send as the
                                                // cover.
                                                mHead = objectKey;
                                                ImageLoader.getInstance().createConfig(objectKey)
                                                        .error(R.drawable.icon_nor_avatar).placeholder(R.drawable.bg_gray_16).with(CreateRoomActivity.this).into(ivCreateHead);
                                                uploadStatus.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onFailure(String taskName, String errorCode, Exception e) {
                                                // On failure the overlay is hidden and mHead keeps
                                                // its previous cover.
                                                uploadStatus.setVisibility(View.GONE);
                                            }
                                        });
                            }
                            break;
                    }
                }
            }
        });
        // Fills the form in edit mode. The label id is stored as a string so initMaps can compare
        // it with String.valueOf of each label id.
        liveViewModel.getDetailRoomPayBeanData().observe(this, new Observer<DetailRoomPayBean>() {
            @Override
            public void onChanged(DetailRoomPayBean detailRoomPayBean) {
                onSeleteThemeID = detailRoomPayBean.getLabelId()+"";
                GlideUtils.INSTANCE.loadImage(detailRoomPayBean.getRoomCover(),ivCreateHead);
                et_room_title.setText(detailRoomPayBean.getRoomTitle());
                et_announcement.setText(detailRoomPayBean.getNotifications());
                mHead =detailRoomPayBean.getRoomCover();
                micModel = detailRoomPayBean.getSeatType();
                // seatType 0 highlights free; any other value highlights apply. For example, a
                // room with seatType 1 opens with apply selected and micModel 1.
                if (micModel == 0){
                    tv_free.setBackgroundResource(R.drawable.select_theme_choose);
                    tv_free.setTextColor(getColor(R.color.white_ffffff));
                    tv_apply.setBackgroundResource(R.drawable.shape_c43_gray_bg);
                    tv_apply.setTextColor(getColor(R.color.color_B80F1F1D));
                }else {
                    tv_free.setBackgroundResource(R.drawable.shape_c43_gray_bg);
                    tv_free.setTextColor(getColor(R.color.color_B80F1F1D));
                    tv_apply.setBackgroundResource(R.drawable.select_theme_choose);
                    tv_apply.setTextColor(getColor(R.color.white_ffffff));
                }

            }
        });
        // Any emitted edit result, true or false, closes the screen.
        liveViewModel.getEditRoomData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                finish();
            }
        });
    }

    /**
     * Loads the theme labels. On failure it returns without calling initMaps, so the grid gets no
     * adapter.
     */
    protected void getLabelList() {
        RetrofitServiceManager.getInstance().getHomeService().getLabelList()
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx())).
                safeSubscribe(new BaseObserver<NetResponseWithList<LabelRoomBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithList response) {
                        if (!isSuccess) {
                            return;
                        }
                        initMaps(response.getData());
                    }
                });
    }

    /**
     * Callback given to UploadImgHelper. It only displays the returned key in the cover view and
     * leaves mHead unchanged.
     */
    private OnPIcUpload onPIcUpload = new OnPIcUpload() {
        @Override
        public void upLoadSuccess(String fileKey) {
            ImageLoader.getInstance().createConfig(fileKey).with(CreateRoomActivity.this).into(ivCreateHead);
        }
    };

    /**
     * Builds the single-selection theme grid. In create mode index 0 is preselected. In edit mode,
     * selected starts at -1 and the loop keeps the last label whose id matches onSeleteThemeID.
     * For example, with ids 3, 5, 7 and "5", selected is 1. With no match nothing is highlighted
     * and onSeleteThemeID keeps its value.
     */
    private void initMaps(List<LabelRoomBean> items) {
        // An empty list skips preselection, but the adapter is still built.
        if (items.size() > 0) {
            int selected = 0;
            if (0L < mRoomId) {
                selected = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (String.valueOf(items.get(i).getId()).equals(onSeleteThemeID)) {
                        selected = i;
                    }
                }
            }
            if (selected >= 0) {
                items.get(selected).setSelected(true);
                onSeleteTheme = items.get(selected).getTitle();
                onSeleteThemeID = String.valueOf(items.get(selected).getId());
            }
        }
        // Clears every label's flag before setting the clicked one, so exactly one label is
        // selected after a tap; the title and id follow the tap.
        RoomCreateRvAdapter.OnItemClickListener onItemClickListener = (view, position) -> {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
            items.get(position).setSelected(true);
            onSeleteTheme = items.get(position).getTitle();
            onSeleteThemeID = String.valueOf(items.get(position).getId());
            if (adapter != null)
                adapter.notifyDataSetChanged();
        };

        adapter = new RoomCreateRvAdapter(this, items, onItemClickListener);
        if (rvCreateThemeItem != null) {
            rvCreateThemeItem.setAdapter(adapter);
            // Four labels per row with 10-unit spacing; initMaps runs once per getLabelList call,
            // so the decoration is added once.
            rvCreateThemeItem.setLayoutManager(new GridLayoutManager(this, 4));
            rvCreateThemeItem.addItemDecoration(new SpaceItemDecoration(10));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the photo utility can deliver the picked or captured file to
        // onFinish.
        mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // savaDateAndFinish sets result 171 and finishes before the default back handling runs.
        savaDateAndFinish();
        super.onBackPressed();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        super.onPermissionsGranted(requestCode, perms);
        // An EasyPermissions grant reopens the photo source dialog.
        showPhotoDialog();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions dispatch the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs when request 11111 (camera) is refused. It shares one CustomDialog instance with
     * showTip2; confirming opens the permission screen through PermissionUtils, and cancel just
     * dismisses.
     */
    @PermissionFail(requestCode = 11111)
    public void showTip1() {
        if (customDialog == null) {
            customDialog = new CustomDialog();
        }
        customDialog.setTitleAndContent(getString(R.string.system_hints), getString(R.string.open_camera_file));
        customDialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                customDialog.dismiss();
            }

            @Override
            public void onEnsure() {
                PermissionUtils.gotoMiuiPermission(CreateRoomActivity.this);
            }
        });
        // The dialog is shown only when its showsDialog flag is set.
        if (customDialog.getShowsDialog()) {
            customDialog.show(getSupportFragmentManager(), "CustomDialog");
        }
    }

    /**
     * Same prompt as showTip1, for refusal of request 11112 (album).
     */
    @PermissionFail(requestCode = 11112)
    public void showTip2() {
        if (customDialog == null) {
            customDialog = new CustomDialog();
        }
        customDialog.setTitleAndContent(getString(R.string.system_hints), getString(R.string.open_camera_file));
        customDialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                customDialog.dismiss();
            }

            @Override
            public void onEnsure() {
                PermissionUtils.gotoMiuiPermission(CreateRoomActivity.this);
            }
        });
        if (customDialog.getShowsDialog()) {
            customDialog.show(getSupportFragmentManager(), "CustomDialog");
        }
    }

    /**
     * Camera permissions were granted, so any open permission prompt is closed before the camera
     * launches.
     */
    @PermissionSuccess(requestCode = 11111)
    public void takePhoto() {
        if (customDialog != null && customDialog.getShowsDialog()) {
            customDialog.dismiss();
        }
        mLqrPhotoSelectUtils.takePhoto();
    }

    /**
     * Album permissions were granted, so any open prompt is closed before the picker opens.
     */
    @PermissionSuccess(requestCode = 11112)
    public void selectPhoto() {
        if (customDialog != null && customDialog.getShowsDialog()) {
            customDialog.dismiss();
        }
        mLqrPhotoSelectUtils.selectPhoto();
    }

    @OnClick({R.id.iv_close, R.id.tv_free, R.id.tv_apply, R.id.tv_go, R.id.iv_create_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                Log.e("print", "点击了====1");
                // Closing behaves exactly like back: result 171, then finish.
                savaDateAndFinish();
                break;
            case R.id.tv_free:
                micModel = 0;
                tv_free.setBackgroundResource(R.drawable.select_theme_choose);
                tv_free.setTextColor(getColor(R.color.white_ffffff));
                tv_apply.setBackgroundResource(R.drawable.shape_c43_gray_bg);
                tv_apply.setTextColor(getColor(R.color.color_B80F1F1D));
                break;
            case R.id.tv_apply:
                micModel = 1;
                tv_free.setBackgroundResource(R.drawable.shape_c43_gray_bg);
                tv_free.setTextColor(getColor(R.color.color_B80F1F1D));
                tv_apply.setBackgroundResource(R.drawable.select_theme_choose);
                tv_apply.setTextColor(getColor(R.color.white_ffffff));
                break;
            case R.id.tv_go:
                // Edit mode sends the current form as strings through editChat. Unlike
                // createChatRoom, no field is checked first, and the screen closes when
                // editRoomData emits.
                if (0L < mRoomId) {
                    HashMap<String, String> editMap = new HashMap<>();
                    editMap.put("title", et_room_title.getText().toString());
                    editMap.put("id", "" + mRoomId);
                    editMap.put("seatType", "" + micModel);
                    editMap.put("labelId", onSeleteThemeID);
                    editMap.put("notifications", et_announcement.getText().toString());
                    editMap.put("cover", mHead);
                    liveViewModel.editChat(editMap);
                } else {
                    createChatRoom();
                }
                break;
            case R.id.iv_create_head:
                showPhotoDialog();
                break;
        }
    }

    private boolean mIsFix;

    /**
     * Checks title, then announcement, then cover; the first empty one shows its toast and stops
     * the request.
     */
    private void createChatRoom() {
        if (TextUtils.isEmpty(et_room_title.getText().toString())) {
            ToastUtils.showTaost(CreateRoomActivity.this, getResources().getString(R.string.add_a_title));
            return;
        }
        if (TextUtils.isEmpty(et_announcement.getText().toString())) {
            ToastUtils.showTaost(CreateRoomActivity.this, getResources().getString(R.string.enter_your_room_announcement));
            return;
        }
        if (TextUtils.isEmpty(mHead)) {
            ToastUtils.showTaost(CreateRoomActivity.this, getResources().getString(R.string.head));
            return;
        }
        // The overlay stays up until onResult receives a non-null response.
        uploadStatus.setVisibility(View.VISIBLE);
        CreateRoomParams createRoomParams = new CreateRoomParams();
        createRoomParams.setMethod("create_chat_room");
        // Theme falls back to "1" when the id is null or empty, while labelId is sent with the raw
        // value.
        if (onSeleteThemeID == null || onSeleteThemeID.equals("")) {
            createRoomParams.setTheme("1");
        } else {
            createRoomParams.setTheme(onSeleteThemeID);
        }
        createRoomParams.setTitle(et_room_title.getText().toString());
        createRoomParams.setCover(mHead);
        createRoomParams.setLabelId(onSeleteThemeID);
        createRoomParams.setSeatType(micModel);
        createRoomParams.setNotifications(et_announcement.getText().toString());
        RetrofitServiceManager.getInstance().getHomeService().createRoomChatRoom(CustomRequestBody.create(createRoomParams))
                .compose(ToolRx.processDefault(this)).
                safeSubscribe(new BaseObserver<NetResponseWithData<DetailRoomPayBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData responseWithData) {
                        if (responseWithData == null) {
                            return;
                        }
                        // Errcode 0 means success. The new room id is stored in UserConfig, then
                        // the screen either finishes or opens the live room depending on mIsFix.
                        if (responseWithData.getErrcode() == 0) {
                            long roomId = ((DetailRoomPayBean) responseWithData.getData()).getId();
                            UserConfig.getInstance().setChatroomIdType(roomId);
                            if (mIsFix) {
                                finish();
                            } else {
                                // Positionally: cover, user name, user id as liveid, new room id
                                // as myuid, type "chatroom", anchor type, and stream type 1.
                                toLiveActovity(mHead, UserConfig.getInstance().getUserName(),
                                        ToolNumber.toLong(UserConfig.getInstance().getUserId()), roomId, "chatroom",
                                        UserConfig.getInstance().getAnchorType(), 1);
                            }
                        } else {
                            // Any non-zero errcode shows the server message and keeps the form
                            // open for another try.
                            ToastUtils.showTaost(CreateRoomActivity.this, responseWithData.getMsg());
                        }
                        uploadStatus.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Hands result code 171 with an empty intent back to the caller, then closes.
     */
    private void savaDateAndFinish() {
        Log.e("print", "点击了====2");
        Intent intent = new Intent();
        Log.e("print", "点击了====3");
        setResult(171, intent);
        Log.e("print", "点击了====4");
        finish();
    }

    /**
     * Offers album or camera. The album path asks for READ_MEDIA_IMAGES on Android 13 and above
     * and storage read/write below that, under code 11112. The camera path adds CAMERA under code
     * 11111. PermissionGen routes the outcome to the annotated success and fail methods.
     */
    private void showPhotoDialog() {
        FragmentDialogPhoto dialog = new FragmentDialogPhoto();
        dialog.setClickListener(new FragmentDialogPhoto.ClickListener() {
            @Override
            public void onAlbumSelected() {
                String[] perms = {};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perms = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES
                    };
                } else {
                    perms = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                }

                PermissionGen.needPermission(CreateRoomActivity.this, 11112, perms);
                dialog.dismiss();
            }

            @Override
            public void onTakePhotoSelected() {
                String[] perms = {};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perms = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA,
                    };
                } else {
                    perms = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                    };
                }

                PermissionGen.with(CreateRoomActivity.this)
                        .addRequestCode(11111)
                        .permissions(perms)
                        .request();
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "FragmentDialogPhoto");
    }

    /**
     * Stages the upload. The object key is "live/" plus a generated .jpg file name, and
     * fetchSystemConfig makes the config LiveData emit, which starts the upload in the initData
     * observer.
     */
    public void uploadPhoto(File selectedFile) {
        mFile = selectedFile;
        mObjectKey = "live/" + GeneralUtils.INSTANCE.generateFileName(".jpg");
        userViewModel.fetchSystemConfig("AWSS3Key_android");
    }

    /**
     * Opens the live room with a ChatListBean built from UserConfig. uid gets liveid, while id and
     * roomid both get myuid; the avatar comes from UserConfig, not from head.
     */
    private void toLiveActovity(String head, String mynick, long liveid, long myuid,
                                String liveType, int anchorType, int streamType) {
        Intent intent = new Intent(this, ActivityChatLive.class);
        intent.putExtra("livetype", liveType);
        intent.putExtra("livestreamtype", streamType);
        ChatListBean chatListBean = new ChatListBean();
        chatListBean.setHead(UserConfig.getInstance().getUserHeadPic());
        chatListBean.setUserAvatar(UserConfig.getInstance().getUserHeadPic());
        chatListBean.setNick(mynick);
        chatListBean.setUid(liveid);
        chatListBean.setId(myuid);
        // The narrowing cast keeps only the low 32 bits, so ids above Integer.MAX_VALUE change
        // value.
        chatListBean.setRoomid((int) myuid);
        chatListBean.setAnchor_type(anchorType);
        chatListBean.setAnchor_lv(UserConfig.getInstance().getAnchorLv());
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", chatListBean);
        intent.putExtra("infobundle", bundle);
        // isGuideUser is added only while the stored chatroom id is 0.
        if (UserConfig.getInstance().getChatroomIdType() == 0) {
            intent.putExtra("isGuideUser", true);
        }
        startActivity(intent);
        // Finishing here means back from the live room skips this form.
        finish();
    }

    /**
     * 初始化Guide引导页
     */
    private void initNewbeeGuide() {
        // The guide is shown only when ApplicationBase.isInBackground() returns true.
        if (!ApplicationBase.isInBackground()) {
            return;
        }
        // alwaysShow(true) displays the guide on every qualifying launch, not just the first.
        NewbieGuide.with(CreateRoomActivity.this)
                .setLabel("listener")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Removing the guide triggers createChatRoom, whose field checks still
                        // apply, so an empty form only produces a toast.
                        createChatRoom();
                    }
                }).addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvGo)
                        .addHighLight(rvCreateThemeItem)
                        .setLayoutRes(R.layout.guide_view_create_room)
                        .setEverywhereCancelable(true)
        ).show();
    }
}
