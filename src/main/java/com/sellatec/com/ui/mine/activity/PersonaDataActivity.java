/*
 * Drives a profile-editing screen: it loads the user whose ID UserConfig holds, shows avatar,
 * nickname, ID, gender, birthday, signature, country, a four-slot photo album and a per-minute
 * price, and sends each edit to the server as its own partial submit. Edits arrive by three paths:
 * child screens answered in onActivityResult, dialogs for gender, date, price and photo source,
 * and a photo pipeline. The pipeline runs a permission request, a capture or pick, a background
 * storage upload and then a submit of the new URL. Submits that pass onSubmitData reload the
 * record when they finish, and updateUI redraws the whole screen from it. The upload path shares
 * uploadType, mFile, mObjectKey and mPhotoList between the click handler, the worker thread and
 * the config observer.
 */
package com.sellatec.com.ui.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.user.UserService;
import com.sellatec.com.base.api.user.request.GetPriceReq;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.tools.utils.LQRPhotoSelectUtils;
import com.sellatec.com.tools.utils.PermissionUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.bean.CountryBean;
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.utils.AWSUploadManager;
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils;
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils;
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils;
import com.sellatec.com.ui.login.CountryActivity;
import com.sellatec.com.ui.login.helper.UploadImgHelper;
import com.sellatec.com.ui.login.inf.OnPIcUpload;
import com.sellatec.com.ui.mine.bean.GetPriceConfigBean;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.dialog.FragmentDialogChoosePrice;
import com.sellatec.com.ui.mine.dialog.FragmentDialogPhoto;
import com.sellatec.com.ui.mine.dialog.GenderSelectListDialog;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.ui.mine.helper.SubmitUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnSubmitData;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnDateChangedListener so the birthday picker can write its current selection straight
 * into the year, month and day fields.
 */
public class PersonaDataActivity extends ActivityBaseBusiness implements DatePicker.OnDateChangedListener {


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.upload_status)
    LinearLayout uploadStatus;
    @BindView(R.id.ivClose2)
    ImageView ivClose2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ivClose3)
    ImageView ivClose3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ivClose4)
    ImageView ivClose4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ivClose5)
    ImageView ivClose5;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.rl_id)
    RelativeLayout rlId;
    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.ivArrow1)
    ImageView ivArrow1;
    @BindView(R.id.ivArrow2)
    ImageView ivArrow2;
    @BindView(R.id.ivArrow3)
    ImageView ivArrow3;
    @BindView(R.id.ivArrow4)
    ImageView ivArrow4;

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPric;


    /**
     * Price choices as display strings, filled by requestPriceConfig; null until that response
     * succeeds, which the price row treats as a data error.
     */
    private String[] priceArr;
    /**
     * Latest record from onUserInfoGet; null until the first load returns, so the nickname editor
     * checks it before reading a default value.
     */
    private UserInfoBean.DataBean userDataBean;
    /**
     * Shared permission-refused dialog, created lazily by showTip1 or showTip2 and dismissed when
     * a later permission request succeeds.
     */
    private CustomDialog customDialog;
    /**
     * Set once any edit has been made; howFinish posts the refresh event only when it is true.
     */
    private boolean isSubmitInfo = false;

    private UserViewModel userViewModel;

    private UploadImgHelper uploadImgHelper;

    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;

    /**
     * Runs each photo upload off the main thread, at most three at once; onDestroy stops it with
     * shutdownNow.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);

    /**
     * Last gender chosen or loaded; onSubmitCompleted reads it to relabel the gender row, with 1
     * shown as boy, 0 as girl and any other value leaving the label unchanged.
     */
    private int userGender = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_persona_data;
    }

    @Override
    public void bindData() {
        super.bindData();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must happen before any view field below is touched.
        ButterKnife.bind(this);
        tvTitleCenter.setText(getString(R.string.edit_data));

        // The view model supplies the storage config that the upload path waits for.
        userViewModel = UserViewModel.Companion.get(this);

        submitUserInfoHelper = new SubmitUserInfoHelper(this);
        mSpLogin = new ToolSp(ApplicationBase.getAppContext(), "splogin", Context.MODE_PRIVATE);


        uploadImgHelper = new UploadImgHelper(this, onPIcUpload);

        // For Arabic the title text and the four row arrows are turned 180 degrees so they point
        // the other way in a right-to-left layout.
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
            ivArrow1.setRotation(180);
            ivArrow2.setRotation(180);
            ivArrow3.setRotation(180);
            ivArrow4.setRotation(180);
        }

        // Loads the user record and hands it to onUserInfoGet; onResume and onSubmitData both call
        // it.
        mGetUserInfoHelper = new GetUserInfoHelper(this, onUserInfoGet);
        // onFinish receives the captured or picked image file and starts its upload on the
        // executor.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(final File outputFile, Uri outputUri) {
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // mHandler runs on the main thread, so the progress overlay is shown
                            // there before the worker goes on; what 0 is the only code the handler
                            // acts on.
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);

                            // uploadPhoto only records the file and key and asks for the config;
                            // the transfer itself starts later in the config observer.
                            uploadPhoto(outputFile);
                        } catch (Exception e) {
                            ToastUtils.getshortToast(PersonaDataActivity.this, getString(R.string.upload_pic_fail));
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, true);

        // Config replies arrive as (json, type name) pairs; an empty payload is ignored and only
        // the storage key type starts an upload.
        userViewModel.getConfigData().observe(this, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> pair) {
                String data = pair.getFirst();
                String typeName = pair.getSecond();
                if (!TextUtils.isEmpty(data)) {
                    switch (typeName) {
                        case "AWSS3Key_android":
                            ConfigSystemBean beanAWS = GsonUtils.fromJsonClass(data, ConfigSystemBean.class);
                            if (beanAWS != null) {
                                // The upload uses mObjectKey and mFile as they stand when the
                                // config arrives; uploadPhoto sets both just before requesting it.
                                AWSUploadManager.INSTANCE.upload(mObjectKey, mFile, beanAWS.getAWSAccessKey(), beanAWS.getAWSSecretKey(), new AWSUploadManager.OnShiftListener() {
                                    @Override
                                    public void onSuccess(String objectKey, File file, String url) {
                                        // uploadType, as set by the last image tap, decides where
                                        // the returned URL goes.
                                        switch (uploadType) {
                                            case 1:
                                                // Only the avatar argument is filled; the rest of
                                                // this partial submit is blank strings and 0.
                                                submitUserInfoHelper.submitUserInfo("", "", "", "", 0, url, "", "", onSubmitData);
                                                GlideUtils.INSTANCE.loadImage(url, ivHead);
                                                break;

                                            // Slots 2 to 5 fall through to one branch: the URL is
                                            // appended to the end of mPhotoList whatever slot was
                                            // tapped, so after showPhotoList it lands in the first
                                            // free slot. Example: with [a, b] and a tap on iv5,
                                            // the list becomes [a, b, url] and url appears in iv4.
                                            case 2:

                                            case 3:

                                            case 4:

                                            case 5:
                                                mPhotoList.add(url);
                                                // The whole album is sent as one JSON array string
                                                // of URLs.
                                                submitUserInfoHelper.submitUserInfo("", "", "", "", 0, "", com.sellatec.com.ui.livingroom.live.utils.GsonUtils.toJson(mPhotoList), "", onSubmitData);
                                                showPhotoList();
                                                break;
                                            default:
                                                break;
                                        }

                                        // The overlay is hidden on success and on failure alike;
                                        // progress reports are ignored.
                                        uploadStatus.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onFailure(String data, String reason, Exception e) {
                                        uploadStatus.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onProgress(String data, float progress) {
                                    }
                                });
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds the yyyy-MM-dd string sent to the server. month holds the picker's zero-based month,
     * so one is added before padding; with the defaults 1990, 1, 1 this returns 1990-02-01.
     */
    private String formToDate() {

        String myMonth = month + 1 < 10 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
        String myDay = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
        return year + "-" + myMonth + "-" + myDay;
    }

    /**
     * Resolves a local file path from a file or content Uri.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null Uri gives null; a Uri with no scheme or the file scheme gives its path; a content
        // Uri is queried for the media DATA column, and a null cursor, an empty result or a
        // missing column leaves the result null, as does any other scheme.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes above 9999 belong to the photo select utility; those results still reach
        // the switch below, where the default branch returns when the intent is null or carries no
        // text.
        if (requestCode > 9999) {
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }


        switch (requestCode) {
            case 101:
                if (data == null) {
                    return;
                }
                // CountryActivity returns the chosen country as a Parcelable under the "country"
                // key.
                CountryBean bean = data.getParcelableExtra("country");
                String countryCode = bean.getCountryCode();
                tvCountry.setText(getString(R.string.country_format, bean.getCountryFlag(), bean.getCountryName()));
                // The null callback means this submit triggers no reload and does not touch the
                // progress overlay.
                submitUserInfoHelper.submitUserInfo("", "", "", "", 0, "", "", countryCode, null);
                break;

            default:
                if (data == null) {
                    return;
                }
                String stringInput = data.getStringExtra("stringInputText");
                // isSubmitInfo is set before the text check, so any result with a non-null intent
                // reaching this branch marks the profile as changed.
                isSubmitInfo = true;
                if (stringInput == null) {
                    return;
                }
                // Switches on resultCode rather than requestCode, so the label updated depends on
                // the code the editor returns; 12 and 14 are the codes used to launch the nickname
                // and signature editors.
                switch (resultCode) {
                    case 12:
                        tvUsername.setText(stringInput);
                        break;

                    case 14:
                        tvStatus.setText(stringInput);
                        break;

                    default:
                        break;

                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        howFinish();
    }

    /**
     * Shared by the back key and the title back button. The refresh event goes out here only after
     * an edit; onDestroy posts another one regardless.
     */
    private void howFinish() {
        if (isSubmitInfo) {
            EventBus.getDefault().post(new FragmentMineRefresh());

        }
        finish();
    }

    /**
     * Called as the spinners move; the values stay even if the dialog is cancelled, so the next
     * opening starts from them.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        PersonaDataActivity.this.year = year;
        PersonaDataActivity.this.month = monthOfYear;
        PersonaDataActivity.this.day = dayOfMonth;
    }

    /**
     * Reused buffer for the birthday label; cleared before each write.
     */
    private StringBuffer date = new StringBuffer();
    private GetUserInfoHelper mGetUserInfoHelper;
    private SubmitUserInfoHelper submitUserInfoHelper;

    /**
     * Picker start values; month is zero-based, so these open the picker at 1 February 1990.
     */
    private int year = 1990;
    private int month = 1;
    private int day = 1;


    /**
     * The dialog is shown before the picker is initialised; init passes this activity as the
     * change listener so the fields track each spinner move.
     */
    private void initDatePicker() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (date.length() > 0) {
                    //清空
                    date.delete(0, date.length());
                }
                // The label uses the unpadded month and day followed by the 日 character, for
                // example 1990-2-1日, while the submit uses formToDate's padded form.
                tvBirthday.setText(date.append(String.valueOf(year)).append("-")
                        .append(String.valueOf(month + 1)).append("-")
                        .append(day).append("日"));
                dialog.dismiss();

                // Passes a null callback, so no reload follows this submit.
                submitUserInfoHelper.submitUserInfo("", formToDate(), "", "", 0, "", "", "", null);
                isSubmitInfo = true;
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        View dialogView = View.inflate(this, R.layout.dialog_pick_date, null);
        DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        dialog.setTitle(getString(R.string.set_date));
        dialog.setView(dialogView);
        dialog.show();

        datePicker.init(year, month, day, this);
    }


    @Override
    @OnClick({R.id.rl_nick,
            R.id.rl_status,
            R.id.rl_gender,
            R.id.fl_title_left,
            R.id.rl_birthday, R.id.rl_country,
            R.id.iv_head, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5,
            R.id.ivClose2, R.id.ivClose3, R.id.ivClose4, R.id.ivClose5,
            R.id.rl_price})
    protected void onViewClick(@NonNull View v) {
        super.onViewClick(v);
        switch (v.getId()) {

            case R.id.rl_nick:
                // The nickname editor starts with request code 12; the current nickname goes in as
                // a default only once a record has loaded.
                Intent intent = new Intent(this, NickEditActivity.class);
                intent.putExtra("modifytype", getResources().getString(R.string.nickname));
                if (userDataBean != null) {
                    if (userDataBean.getUserInfoRespVO().getNickname() != null) {
                        intent.putExtra("defaultValule", userDataBean.getUserInfoRespVO().getNickname());
                    }
                }
                startActivityForResult(intent, 12);
                break;

            case R.id.rl_status:
                Intent signatureIntent = new Intent(this, NickEditActivity.class);
                signatureIntent.putExtra("modifytype", getResources().getString(R.string.personalized_signature));
                // The signature default is read from the label, so it works before the record
                // loads.
                signatureIntent.putExtra("defaultValule", tvStatus.getText());
                startActivityForResult(signatureIntent, 14);
                break;

            case R.id.rl_country:
                startActivityForResult(new Intent(this, CountryActivity.class), 101);
                break;

            case R.id.rl_gender:
                // The gender dialog is created once and reused; the isAdded check keeps a second
                // tap from showing it twice while it is open.
                if (mGenderSelectListDialog == null) {
                    mGenderSelectListDialog = new GenderSelectListDialog();
                }
                if (!mGenderSelectListDialog.isAdded()) {
                    mGenderSelectListDialog.show(getSupportFragmentManager(), "GenderSelectListDialog");
                    // The listener is set after each show; the choice is stored in userGender
                    // before the submit so onSubmitCompleted can relabel the row.
                    mGenderSelectListDialog.setClickListener(gender -> {
                        userGender = gender;
                        submitUserInfoHelper.submitUserInfo("", "", "", "", gender, "", "", "", onSubmitData);
                    });
                }
                break;

            case R.id.rl_birthday:
                initDatePicker();
                break;

            // Each image tap records its slot in uploadType before the source dialog opens; the
            // upload result reads it much later.
            case R.id.iv_head:
                // 上传头像
                uploadType = 1;
                showPhotoDialog();
                break;

            case R.id.iv2:
                uploadType = 2;
                showPhotoDialog();
                break;

            case R.id.iv3:
                uploadType = 3;
                showPhotoDialog();
                break;

            case R.id.iv4:
                uploadType = 4;
                showPhotoDialog();
                break;

            case R.id.iv5:
                uploadType = 5;
                showPhotoDialog();
                break;

            case R.id.fl_title_left:
                howFinish();
                break;

            // Each close button removes the entry at its slot's index, iv2 being 0 through iv5
            // being 3, sends the shortened album and redraws, so later pictures shift left.
            // Example: [a, b, c] with ivClose3 gives [a, c], shown in iv2 and iv3 with iv4 back to
            // the add placeholder.
            case R.id.ivClose2:
                uploadStatus.setVisibility(View.VISIBLE);
                mPhotoList.remove(0);
                submitUserInfoHelper.submitUserInfo("", "", "", "", 0, "", com.sellatec.com.ui.livingroom.live.utils.GsonUtils.toJson(mPhotoList), "", onSubmitData);
                // These two lines are overwritten by showPhotoList below, which sets the final
                // state of every slot.
                iv2.setImageResource(R.drawable.icon_useredit_photo_add);
                ivClose2.setVisibility(View.GONE);
                showPhotoList();
                break;

            case R.id.ivClose3:
                uploadStatus.setVisibility(View.VISIBLE);
                mPhotoList.remove(1);
                submitUserInfoHelper.submitUserInfo("", "", "", "", 0, "", com.sellatec.com.ui.livingroom.live.utils.GsonUtils.toJson(mPhotoList), "", onSubmitData);
                iv3.setImageResource(R.drawable.icon_useredit_photo_add);
                ivClose3.setVisibility(View.GONE);
                showPhotoList();
                break;

            case R.id.ivClose4:
                uploadStatus.setVisibility(View.VISIBLE);
                mPhotoList.remove(2);
                submitUserInfoHelper.submitUserInfo("", "", "", "", 0, "", com.sellatec.com.ui.livingroom.live.utils.GsonUtils.toJson(mPhotoList), "", onSubmitData);
                iv4.setImageResource(R.drawable.icon_useredit_photo_add);
                ivClose4.setVisibility(View.GONE);
                showPhotoList();
                break;

            case R.id.ivClose5:
                uploadStatus.setVisibility(View.VISIBLE);
                mPhotoList.remove(3);
                submitUserInfoHelper.submitUserInfo("", "", "", "", 0, "", com.sellatec.com.ui.livingroom.live.utils.GsonUtils.toJson(mPhotoList), "", onSubmitData);
                iv5.setImageResource(R.drawable.icon_useredit_photo_add);
                ivClose5.setVisibility(View.GONE);
                showPhotoList();
                break;

            case R.id.rl_price:
                try {
                    // priceArr is null until requestPriceConfig succeeds, so a tap before then
                    // only shows a toast; an empty array opens no dialog.
                    if (priceArr == null) {
                        ToastUtils.getshortToast(PersonaDataActivity.this, getString(R.string.data_error));
                        return;
                    }
                    FragmentDialogChoosePrice fragmentDialogChoosePrice = new FragmentDialogChoosePrice();
                    if (priceArr.length > 0)
                        fragmentDialogChoosePrice.showWithItems(getSupportFragmentManager(), "FragmentDialogChoosePrice", priceArr);
                    fragmentDialogChoosePrice.setSubmitListener(new FragmentDialogChoosePrice.SubmitListener() {
                        @Override
                        public void onSubmit(int index) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;


        }
    }

    private ToolSp mSpLogin;

    private File mFile;
    private int uploadType = 1; //1: head; 2: photo2; 3 photo3; 4 photo4; 5 photo5
    private String mObjectKey;

    private List<String> mPhotoList = new ArrayList<>();

    private OnPIcUpload onPIcUpload = new OnPIcUpload() {
        @Override
        public void upLoadSuccess(String url) {
            // Marks the profile as changed and draws the uploaded avatar centre-cropped into a
            // circle.
            isSubmitInfo = true;
            ImageLoader.getInstance().createConfig(url).with(PersonaDataActivity.this)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(ivHead);

        }
    };

    private OnUserInfoGet onUserInfoGet = new OnUserInfoGet() {

        @Override
        public void onUserInfoLoaded(MineInfoBean dataBean) {
            userDataBean = dataBean.getData();

            updateUI(userDataBean);
        }
    };

    private OnSubmitData onSubmitData = new OnSubmitData() {
        @Override
        public void onSubmitCompleted(boolean isSuccess) {
            // Each completed submit, successful or not, reloads the record and hides the overlay;
            // the reload's updateUI then rewrites the labels from the server copy.
            mGetUserInfoHelper.loadUserInfo(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
            uploadStatus.setVisibility(View.GONE);

            if (isSuccess) {
                // Relabels gender at once from the stored choice, without waiting for the reload.
                if (userGender == 1) {
                    tvGender.setText(getString(R.string.boy));
                } else if (userGender == 0) {
                    tvGender.setText(getString(R.string.girl));
                }
            }
        }

        @Override
        public void onSubmitCompletedWithCode(boolean isSuccess, int code) {
            if (isSuccess) {
                tvPrice.setText(code + getString(R.string.price_per_min));
            }
        }
    };

    private GenderSelectListDialog mGenderSelectListDialog;

    /**
     * Created on the main thread with the activity, so messages posted by the upload worker are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                uploadStatus.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Runs on an executor thread. Builds the key under avatar/ for slot 1 or album/ for slots 2 to
     * 5 with a generated .jpg file name, then requests the storage config; mFile and mObjectKey
     * must be set before that fetch because the observer reads them when the reply arrives.
     */
    public void uploadPhoto(File outputFile) {
        mFile = outputFile;
        // AWS流程上传
        mObjectKey = (uploadType == 1 ? "avatar/" : "album/") +
                GeneralUtils.INSTANCE.generateFileNameWithExtension(".jpg");
        userViewModel.fetchSystemConfig("AWSS3Key_android");

    }

    /**
     * Redraws every field from a freshly loaded record.
     */
    private void updateUI(UserInfoBean.DataBean data) {
        ImageLoader.getInstance().createConfig(data.getUserInfoRespVO().getAvatar()).with(this)
                .transforms(new CenterCrop(), new CircleCrop())
                .into(ivHead);
        tvUsername.setText(data.getUserInfoRespVO().getNickname());
        tvId.setText("ID:" + data.getUserInfoRespVO().getId());
        // The album is stored as a JSON array of URLs; when the field is empty, mPhotoList keeps
        // its current contents rather than being cleared.
        if (!TextUtils.isEmpty(data.getUserInfoRespVO().getPhotoAlbum())) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> photoList = GsonUtils.fromJsonType(data.getUserInfoRespVO().getPhotoAlbum(), listType);
            mPhotoList.clear();
            mPhotoList.addAll(photoList);
        }
        showPhotoList();

        // 1 reads as boy and 0 as girl; any other value leaves the label as it was.
        userGender = data.getUserInfoRespVO().getGender();
        if (userGender == 1) {
            tvGender.setText(getString(R.string.boy));
        } else if (userGender == 0) {
            tvGender.setText(getString(R.string.girl));
        }
        if (!TextUtils.isEmpty(data.getUserInfoRespVO().getCountry())) {
            tvCountry.setText(GeneralUtils.INSTANCE.formatPhoneNumber(data.getUserInfoRespVO().getCountry()));
        }
        tvBirthday.setText(data.getUserInfoRespVO().getBirthday());
        tvStatus.setText(data.getUserInfoRespVO().getSign());

        // When AnchorTypeUtils.notAtAllLive holds for the anchor type the price row is hidden;
        // otherwise it shows the current price and fetches the choice list only while priceArr is
        // still null.
        if (AnchorTypeUtils.notAtAllLive(data.getAnchorType())) {
            rlPric.setVisibility(View.GONE);
        } else {
            rlPric.setVisibility(View.VISIBLE);
            tvPrice.setText(data.getCall_price() + getString(R.string.price_per_min));
            if (priceArr == null) {
                requestPriceConfig();
            }
        }

    }

    /**
     * Asks the user service for the call price list and turns each entry's call price into a
     * string in priceArr, in server order. On failure only a toast is shown and priceArr stays
     * null, so the next updateUI asks again.
     */
    private void requestPriceConfig() {
        UserService service = RetrofitServiceManager.getInstance().getUserService();
        GetPriceReq getPriceReq = new GetPriceReq();
        getPriceReq.setMethod("call_price_list");
        getPriceReq.setPlatform("android");
        getPriceReq.setVer("1.5.5");

        service.getPriceConfig(CustomRequestBody.create(getPriceReq))
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<String>() {

                    @Override
                    protected void onResult(boolean isSuc, String response) {
                        if (!isSuc) {
                            ToastUtils.getshortToast(PersonaDataActivity.this, getString(R.string.data_error));
                            return;
                        }
                        GetPriceConfigBean bean = new Gson().fromJson(response, GetPriceConfigBean.class);
                        List<GetPriceConfigBean.DataBean> arrList = bean.getData();
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < arrList.size(); i++) {
                            list.add(String.valueOf(arrList.get(i).getCall_price()));
                        }

                        // Example: entries with prices 30, 60 and 90 give priceArr {"30", "60",
                        // "90"}.
                        priceArr = new String[list.size()];
                        priceArr = list.toArray(priceArr);


                    }

                });
    }

    /**
     * Offers album or camera; each choice asks for permissions under its own request code, and
     * PermissionGen routes the outcome to the matching annotated method below.
     */
    private void showPhotoDialog() {
        FragmentDialogPhoto photoDialog = new FragmentDialogPhoto();
        photoDialog.setClickListener(new FragmentDialogPhoto.ClickListener() {
            @Override
            public void onAlbumSelected() {
                //相册
                String[] mPermissionList = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // From API 33 on, image access uses READ_MEDIA_IMAGES in place of the two storage
                // permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    mPermissionList = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES
                    };
                }
                // The album uses request code 11112, answered by selectPhoto or showTip2.
                PermissionGen.needPermission(PersonaDataActivity.this, 11112, mPermissionList);
                photoDialog.dismiss();
            }

            @Override
            public void onTakePhotoSelected() {
                //相机
                String[] mPermissionList = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                };
                if (Build.VERSION.SDK_INT >= 33) {
                    mPermissionList = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                    };
                }
                // The camera uses request code 11111, answered by takePhoto or showTip1.
                PermissionGen.with(PersonaDataActivity.this)
                        .addRequestCode(11111)
                        .permissions(mPermissionList)
                        .request();
                photoDialog.dismiss();
            }
        });
        photoDialog.show(getSupportFragmentManager(), "FragmentDialogPhoto");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets PermissionGen call the annotated success and failure
        // methods.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the nickname, signature or country screen
        // redraws the latest server data.
        mGetUserInfoHelper.loadUserInfo(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
    }

    /**
     * Runs once camera permissions are granted: closes the permission dialog if getShowsDialog
     * reports true, then starts the camera through the photo utility, whose file comes back
     * through onActivityResult and onFinish.
     */
    @PermissionSuccess(requestCode = 11111)
    public void takePhoto() {
        if (customDialog != null) {
            if (customDialog.getShowsDialog()) {
                customDialog.dismiss();
            }
        }
        mLqrPhotoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 11112)
    public void selectPhoto() {
        if (customDialog != null) {
            if (customDialog.getShowsDialog()) {
                customDialog.dismiss();
            }
        }
        mLqrPhotoSelectUtils.selectPhoto();
    }

    /**
     * Runs when camera permissions are refused: reuses or creates the shared dialog, whose confirm
     * button calls PermissionUtils.gotoMiuiPermission.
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
                PermissionUtils.gotoMiuiPermission(PersonaDataActivity.this);
            }
        });
        // The dialog is shown only while getShowsDialog is true.
        if (customDialog.getShowsDialog()) {
            customDialog.show(getSupportFragmentManager(), "CustomDialog");
        }
    }

    /**
     * Same dialog as showTip1, for the album request code and under a different fragment tag.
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
                PermissionUtils.gotoMiuiPermission(PersonaDataActivity.this);
            }
        });
        if (customDialog.getShowsDialog()) {
            customDialog.show(getSupportFragmentManager(), "permission");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts any upload still running on the pool; a refresh event is posted
        // on every destroy, even without edits.
        executorService.shutdownNow();
        EventBus.getDefault().post(new FragmentMineRefresh());
    }

    /**
     * Resets all four slots to the add placeholder with hidden close buttons, then fills them in
     * order from the first four entries of mPhotoList; entries past the fourth are not shown.
     * Example: two URLs fill iv2 and iv3 and leave iv4 and iv5 empty.
     */
    private void showPhotoList() {
        iv2.setImageResource(R.drawable.icon_useredit_photo_add);
        iv3.setImageResource(R.drawable.icon_useredit_photo_add);
        iv4.setImageResource(R.drawable.icon_useredit_photo_add);
        iv5.setImageResource(R.drawable.icon_useredit_photo_add);
        ivClose2.setVisibility(View.GONE);
        ivClose3.setVisibility(View.GONE);
        ivClose4.setVisibility(View.GONE);
        ivClose5.setVisibility(View.GONE);

        if (mPhotoList.size() > 0) {
            GlideUtils.INSTANCE.loadImage(mPhotoList.get(0), iv2);
            ivClose2.setVisibility(View.VISIBLE);
        }

        if (mPhotoList.size() > 1) {
            GlideUtils.INSTANCE.loadImage(mPhotoList.get(1), iv3);
            ivClose3.setVisibility(View.VISIBLE);
        }

        if (mPhotoList.size() > 2) {
            GlideUtils.INSTANCE.loadImage(mPhotoList.get(2), iv4);
            ivClose4.setVisibility(View.VISIBLE);
        }

        if (mPhotoList.size() > 3) {
            GlideUtils.INSTANCE.loadImage(mPhotoList.get(3), iv5);
            ivClose5.setVisibility(View.VISIBLE);
        }

    }


}
