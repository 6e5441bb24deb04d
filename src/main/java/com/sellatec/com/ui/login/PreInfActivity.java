/*
 * Collects a new user's avatar, nickname, gender, birthday and country, then submits them and
 * opens the home screen. A captured or picked photo comes back through LQRPhotoSelectUtils and is
 * handed to a worker thread. uploadPhoto stores the file and object key, then asks the view model
 * for upload credentials; the config observer in initData runs the S3 upload and stores the
 * returned URL in mHead. Birthday spinners write straight into year, month and day, which
 * formToDate turns into the submitted string. The OK button checks four required values before
 * commitData posts them, and the result observer closes the screen.
 */
package com.sellatec.com.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.CommitPersonaBean;
import com.sellatec.com.base.api.bean.inf.CommitPersonaDataReq;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.LQRPhotoSelectUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.bean.CountryBean;
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.utils.AWSUploadManager;
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils;
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils;
import com.sellatec.com.ui.login.helper.UploadImgHelper;
import com.sellatec.com.ui.login.inf.OnPIcUpload;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.dialog.FragmentDialogPhoto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PreInfActivity extends ActivityBaseBusiness implements DatePicker.OnDateChangedListener {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_male)
    RelativeLayout rlMale;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.rl_female)
    RelativeLayout rlFemale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    private ToolSp mSpLogin;

    private String mLoginhead;
    private String mLoginnick;
    @BindView(R.id.rl_upload_head)
    RelativeLayout rlUploadHead;

    @BindView(R.id.iv_head_modify)
    ImageView ivHeadModify;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    /**
     * Sent as-is in the request: the female row sets 0 and the male row sets 1, and the field
     * holds 0 until a row is tapped.
     */
    private int gender = 0;//性别    0:女       1：男
    private UploadImgHelper uploadImgHelper;
    /**
     * Worker threads for the photo handoff; onDestroy calls shutdownNow on them.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(3);

    @BindView(R.id.uploadStatus)
    LinearLayout uploadStatus;

    /**
     * Avatar URL that commitData sends; it starts as the avatar passed in by the caller, if any,
     * and each successful upload replaces it. An empty value blocks submission.
     */
    private String mHead = "";

    private OnPIcUpload onPIcUpload = new OnPIcUpload() {
        @Override
        public void upLoadSuccess(String url) {
            ImageLoader.getInstance().createConfig(url).with(PreInfActivity.this).into(ivHeadModify);

        }
    };
    private CustomDialog customDialog;
    /**
     * Buffer reused for the on-screen birthday label; it is cleared before each rebuild so
     * repeated confirmations don't append to the old text.
     */
    private StringBuffer date = new StringBuffer();
    /**
     * Default picker position. Month is zero-based, as DatePicker reports it, so these defaults
     * format as 1990-02-01.
     */
    private int year = 1990;
    private int month = 1;
    private int day = 1;
    private UserViewModel userViewModel;
    @BindView(R.id.tv_country)
    TextView tv_country;
    /**
     * Set only by the country picker result, and required before submission.
     */
    private String countryCode;
    /**
     * Upload inputs written by uploadPhoto and read later by the config observer, so a second
     * photo picked before the first config arrives overwrites them.
     */
    private String mObjectKey;
    private File mFile;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_preinf;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        userViewModel = UserViewModel.Companion.get(this);
        mSpLogin = new ToolSp(ApplicationBase.getAppContext(), "splogin", 0);
        mLoginhead = getIntent().getStringExtra("loginhead");
        // The incoming avatar counts as already uploaded, so a user who keeps it passes the avatar
        // check without picking a photo.
        if (!TextUtils.isEmpty(mLoginhead)) {
            mHead = mLoginhead;
        }
        mLoginnick = getIntent().getStringExtra("loginnick");
        uploadImgHelper = new UploadImgHelper(this, onPIcUpload);

        ImageLoader.getInstance().createConfig(mLoginhead).with(this)
                .placeholder(R.mipmap.data_img_head).error(R.mipmap.data_img_head).into(ivHeadModify);

        // Matches the nickname watcher's state for non-empty text, so a prefilled name leaves OK
        // enabled.
        if (mLoginnick != null && !mLoginnick.equals("")) {
            etNickname.setText(mLoginnick);
            tvOk.setBackgroundResource(R.drawable.login_button_red);
            tvOk.setClickable(true);
        }

        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            private void handleFile(File file) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadStatus.setVisibility(View.VISIBLE);
                    }
                });
                uploadPhoto(file);
            }
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                // onFinish hands the file to the executor. handleFile then posts the progress
                // indicator to the UI thread, because view calls must run there, and calls
                // uploadPhoto from the worker thread.
                executorService.execute(()-> handleFile(outputFile));
            }
        }, true);
        initData();
    }

    private void initData() {
        // Config values arrive as (data, key) pairs, and only the S3 key entry starts an upload.
        // Empty data, or JSON that parses to null, returns without uploading.
        userViewModel.getConfigData().observe(this, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> configPair) {
                String data = configPair.component1();
                String key = configPair.component2();
                if (!TextUtils.isEmpty(data)) {
                    switch (key) {
                        case "AWSS3Key_android":
                            ConfigSystemBean systemBean = GsonUtils.fromJsonClass(data, ConfigSystemBean.class);
                            if (systemBean == null)
                                return;

                            // Uploads the file from the latest uploadPhoto call under mObjectKey,
                            // using the credentials taken from the config payload.
                            AWSUploadManager.INSTANCE.upload(mObjectKey, mFile, systemBean.getAWSAccessKey(), systemBean.getAWSSecretKey(), new AWSUploadManager.OnShiftListener() {
                                @Override
                                public void onFailure(String id, String errorMsg, Exception e) {
                                    // On failure only the indicator is reset; mHead keeps its
                                    // previous value, so an earlier avatar is still submitted.
                                    uploadStatus.setVisibility(View.GONE);
                                }

                                @Override
                                public void onProgress(String id, float percent) {

                                }

                                @Override
                                public void onSuccess(String id, File file, String photoUrl) {
                                    // Recording the URL here is what lets the avatar check in
                                    // onViewClick pass for users who arrived without an avatar.
                                    mHead = photoUrl;
                                    ImageLoader.getInstance().createConfig(photoUrl)
                                            .placeholder(R.drawable.icon_nor_avatar)
                                            .error(R.drawable.bg_gray_16)
                                            .with(PreInfActivity.this)
                                            .into(ivHeadModify);
                                    uploadStatus.setVisibility(View.GONE);
                                }
                            });
                            break;
                    }
                }
            }
        });

        // The Boolean value isn't inspected: any emission shows the success toast, opens the home
        // screen and finishes this one.
        userViewModel.observeResult(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                ToastUtils.getshortToast(PreInfActivity.this,
                        getString(R.string.setting_success));
                startActivity(new Intent(PreInfActivity.this, ActivityHome.class));
                finish();
            }
        });
    }


    /**
     * 提交个人资料
     */
    private void commitData() {
        // The nickname is trimmed here, matching the check in onViewClick that rejects
        // whitespace-only names.
        String nickName = etNickname.getText().toString().trim();
        CommitPersonaBean info = new CommitPersonaBean();
        info.setAvatar(mHead);
        info.setNickname(nickName);
        info.setGender(gender);
        // The birthday comes from the picker fields, not from the label text in tvDate.
        info.setBirthday(formToDate());
        info.setCountry(countryCode);
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // toasts and view-model calls come from the UI thread.
        RetrofitManager.getInstance().createService(CommitPersonaDataReq.class)
                .postLoginReq(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                            // Errcode 0 only triggers the token refresh; moving on happens in the
                            // observeResult callback registered in initData. Any other code, or a
                            // thrown error, is shown as a toast and the user stays on the form.
                            if (resp.getErrcode() == 0) {
                                userViewModel.refreshToken();
                            } else {
                                ToastUtils.getshortToast(this, "errorcode:" + resp.getErrcode());
                            }
                        }
                        , e -> {
                            ToastUtils.getshortToast(this, e.toString());
                        });
    }

    /**
     * 把选择的日期格式化为 yyyy-MM-dd
     */
    private String formToDate(){
        String monthText;
        String dayText;
        // Adds one to the zero-based month and left-pads month and day to two digits. For example,
        // year 1990, month 0, day 5 gives 1990-01-05, and month 11, day 25 gives 1990-12-25.
        if (month + 1 < 10) {
            monthText = "0" + String.valueOf(month + 1);
        } else {
            monthText = String.valueOf(month + 1);
        }
        if (day < 10) {
            dayText = "0" + String.valueOf(day);
        } else {
            dayText = String.valueOf(day);
        }
        return year + "-" + monthText + "-" + dayText;

    }

    @Override
    public void initListener() {
        super.initListener();
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // OK becomes unclickable while the nickname is empty. Whitespace still counts as
                // text here, so the trimmed check in onViewClick catches a blank name.
                if (TextUtils.isEmpty(s)) {
                    tvOk.setBackgroundResource(R.drawable.login_button);
                    tvOk.setClickable(false);
                } else {
                    tvOk.setBackgroundResource(R.drawable.login_button_red);
                    tvOk.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the country picker and the photo flow.
        if (resultCode == Activity.RESULT_OK) {
            // 0x65 is the request code used to launch CountryActivity in onViewClick. Any other OK
            // result is handed to the photo utility.
            if (requestCode == 0x65) {
                // The extra is dereferenced directly, so CountryActivity must put a country in any
                // RESULT_OK reply.
                CountryBean countryBean = data.getParcelableExtra("country");
                countryCode = countryBean.getCountryCode();
                tv_country.setText(getString(R.string.country_format,
                        countryBean.getCountryFlag(),
                        countryBean.getCountryName()));
                return;
            }
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }

    }

    private void initDatePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Rebuilds the label from the current fields. The label only marks that a date
                    // was confirmed, since formToDate builds the submitted value separately.
                    if (date.length() > 0) {
                        date.delete(0, date.length());
                    }
                    // month + 1 converts the zero-based month for display; for example 1990, 0, 5
                    // shows 1990年1月5日.
                    tvDate.setText(date.append(String.valueOf(year)).append("年").append(String.valueOf(month + 1)).append("月").append(day).append("日").toString());
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog datePickerDialog = builder.create();
        View view = View.inflate(this, R.layout.dialog_pick_date, null);
        DatePicker datePicker = view.findViewById(R.id.datePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        datePickerDialog.setTitle(getString(R.string.setting_date));
        datePickerDialog.setView(view);
        datePickerDialog.show();
        // Registers this activity as the change listener, so every spinner move updates year,
        // month and day at once. Cancel does not roll them back, though the label keeps its
        // earlier text.
        datePicker.init(year, month, day, this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow discards queued photo handoffs and interrupts any running one once the
        // screen is destroyed.
        executorService.shutdownNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen routes granted results to the @PermissionSuccess method with the matching
        // code: 11111 to takePhoto and 11112 to selectPhoto.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void showPhotoDialog() {
        FragmentDialogPhoto photoDialog = new FragmentDialogPhoto();
        photoDialog.setClickListener(new FragmentDialogPhoto.ClickListener() {
            @Override
            public void onTakePhotoSelected() {
                String[] permissions;
                // From Android 13 (TIRAMISU), image reads need READ_MEDIA_IMAGES instead of the
                // storage permissions; camera capture also needs CAMERA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA,
                    };
                } else {
                    permissions = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                    };
                }
                PermissionGen.with(PreInfActivity.this)
                        .addRequestCode(11111)
                        .permissions(permissions)
                        .request();
                photoDialog.dismiss();
            }

            @Override
            public void onAlbumSelected() {
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                    };
                } else {
                    permissions = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                }
                // When this request succeeds, the 11112 code runs selectPhoto.
                PermissionGen.needPermission(PreInfActivity.this, 11112, permissions);
                photoDialog.dismiss();
            }
        });
        photoDialog.show(getSupportFragmentManager(), "pickphoto");

    }

    @OnClick({R.id.iv_return, R.id.tv_skip, R.id.rl_birthday, R.id.tv_ok, R.id.rl_upload_head, R.id.rl_male, R.id.rl_female, R.id.rl_country})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // Skip opens the home screen without finishing this activity, unlike a successful
            // submit.
            case R.id.tv_skip:
                startActivity(new Intent(this, ActivityHome.class));
                break;
            case R.id.rl_birthday:
                initDatePicker();
                break;
            case R.id.rl_male:
                // Selecting one gender row restyles both rows so only that one appears selected,
                // then records the code that commitData sends.
                rlMale.setBackgroundResource(R.drawable.bg_male_selected);
                rlFemale.setBackgroundResource(R.drawable.bg_female_unselected);
                ivMale.setImageResource(R.mipmap.data_ic_male_2);
                ivFemale.setImageResource(R.mipmap.data_ic_female_1);
                tvMale.setTextColor(Color.parseColor("#ec2c7a"));
                tvFemale.setTextColor(Color.parseColor("#969799"));
                gender = 1;

                break;
            case R.id.rl_female:
                rlMale.setBackgroundResource(R.drawable.bg_male_unselected);
                rlFemale.setBackgroundResource(R.drawable.bg_female_selected);
                ivMale.setImageResource(R.mipmap.data_ic_male_1);
                ivFemale.setImageResource(R.mipmap.data_ic_female_2);
                tvMale.setTextColor(Color.parseColor("#969799"));
                tvFemale.setTextColor(Color.parseColor("#ec2c7a"));
                gender = 0;
                break;
            case R.id.tv_ok:
                // The checks run in a fixed order and stop at the first missing value, so each tap
                // shows at most one toast.
                if (TextUtils.isEmpty(mHead)) {
                    ToastUtils.getshortToast(this, getString(R.string.head) + " " + getString(R.string.cannot_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    ToastUtils.getshortToast(this, getString(R.string.nickname) + " " + getString(R.string.cannot_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    ToastUtils.getshortToast(this, getString(R.string.birthday) + " " + getString(R.string.cannot_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(countryCode)) {
                    ToastUtils.getshortToast(this, getString(R.string.country) + " " + getString(R.string.cannot_be_empty));
                    return;
                }

                commitData();
                break;
            case R.id.rl_upload_head:
                showPhotoDialog();
                break;

            case R.id.rl_country:
                // This request code must match the 0x65 check in onActivityResult.
                startActivityForResult(new Intent(this, CountryActivity.class), 0x65);
                break;

        }
    }

    @PermissionSuccess(requestCode = 11111)
    public void takePhoto() {
        if (customDialog != null && customDialog.getShowsDialog()) {
            customDialog.dismiss();
        }
        // Runs after the 11111 request succeeds. The photo result comes back through
        // onActivityResult into mLqrPhotoSelectUtils and then to onFinish.
        mLqrPhotoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 11112)
    public void selectPhoto() {
        if (customDialog != null && customDialog.getShowsDialog()) {
            customDialog.dismiss();
        }
        mLqrPhotoSelectUtils.selectPhoto();
    }

    public void uploadPhoto(File destFile) {
        mFile = destFile;
        // Builds the object key from the live/ prefix and a generated name ending in .jpg.
        mObjectKey = "live/" + GeneralUtils.INSTANCE.generateFileName(".jpg");
        // The fields above must be set before this call, because the upload runs later in the
        // config observer registered in initData, when the view model delivers the
        // AWSS3Key_android entry.
        userViewModel.fetchSystemConfig("AWSS3Key_android");
    }
}
