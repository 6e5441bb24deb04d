/*
 * Shows a form for applying as anchor or agent. The "applytype" extra sets the request type and
 * hides the sections that do not apply. Tapping one of the three ID images opens a photo dialog.
 * PermissionGen then asks for storage and camera access and, on success, opens the camera or the
 * album. The chosen file is uploaded on a background pool, and the parsed reply is handed back to
 * the UI thread, which stores its URL in the slot named by the server and shows the image. Commit
 * collects the text fields and the three URLs, posts them, and on success opens
 * ActivityApplyResult with the returned state and closes this screen.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.live.param.CommitApplyParam;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.LQRPhotoSelectUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.bean.CheckStateResBean;
import com.sellatec.com.ui.livingroom.bean.UploadIDPicBean;
import com.sellatec.com.ui.login.helper.UploadImgHelper;
import com.sellatec.com.ui.login.inf.OnPIcUpload;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.dialog.FragmentDialogPhoto;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ActivityApplyAnchorNew extends ActivityBaseBusiness {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_apply_id)
    TextView tvApplyId;
    @BindView(R.id.tv_apply_nick)
    TextView tvApplyNick;
    @BindView(R.id.et_input_country)
    EditText etInputCountry;
    @BindView(R.id.et_input_city)
    EditText etInputCity;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_area)
    EditText etInputArea;
    @BindView(R.id.et_input_email)
    EditText etInputEmile;
    @BindView(R.id.et_input_bank)
    EditText etInputBank;
    @BindView(R.id.et_input_swift)
    EditText etInputSwift;
    @BindView(R.id.et_input_family)
    EditText etInputFamily;
    @BindView(R.id.iv_idcard_pos)
    ImageView ivIdcardPos;
    @BindView(R.id.iv_idcard_nav)
    ImageView ivIdcardNav;
    @BindView(R.id.iv_idcard_head)
    ImageView ivIdcardHead;
    @BindView(R.id.cl_bank)
    ConstraintLayout clBank;
    @BindView(R.id.cl_swift)
    ConstraintLayout clSwift;
    @BindView(R.id.cl_familyid)
    ConstraintLayout clFamilyId;

    /**
     * Created in initView. It is driven by takePhoto, selectPhoto and onActivityResult, and it
     * reports each chosen file to the onFinish callback.
     */
    private LQRPhotoSelectUtils photoSelectUtils;
    private UploadImgHelper uploadImgHelper;
    /**
     * A fixed pool of three threads runs the blocking uploads off the UI thread. onDestroy stops
     * it with shutdownNow.
     */
    private ExecutorService uploadExecutor = Executors.newFixedThreadPool(3);
    /**
     * Each slot holds a server URL once an upload of that type succeeds. Until then it keeps its
     * initial value, which commitApply sends unchanged.
     */
    private String idPhoto1Url = "";
    private String idPhoto2Url = "";
    private String idPhoto3Url = "";
    /**
     * Holds which image was tapped, 1 to 3. The upload worker reads it later, when the chosen file
     * arrives, and passes it to uploadIdCard.
     */
    private int photoType=1;
    private Context context = this;
    /**
     * "1" means anchor and "2" means agent. The default "1" stays when the extra matches neither
     * word.
     */
    private String applyType = "1";
    /**
     * The two permission listener classes read this field to dismiss the dialog.
     */
    CustomDialog permissionDialog;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_anchor_apply_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The activity must be started with an extras bundle holding a non-null "applytype". Any
        // value other than "anchor" or "agent" keeps type "1" and hides no section.
        String agent = getIntent().getExtras().getString("applytype");
        if(agent.equals("anchor")){
            clFamilyId.setVisibility(View.GONE);
            applyType = "1";
        }else if(agent.equals("agent")){
            applyType = "2";
            clBank.setVisibility(View.GONE);
            clSwift.setVisibility(View.GONE);
        }
        // The helper receives uploadListener. The ID uploads below also call the helper's
        // uploadIdCard directly.
        uploadImgHelper = new UploadImgHelper(this, uploadListener);
        tvTitleCenter.setText(getString(R.string.anchor_apply));
        initPhotoSelect();
    }

    /**
     * Whatever slot the URL belongs to, this callback loads it into the front ID image only.
     */
    private OnPIcUpload uploadListener = new OnPIcUpload() {
        @Override
        public void upLoadSuccess(String serverUrl) {
            ImageLoader.getInstance().createConfig(serverUrl)
                    .withActivity(ActivityApplyAnchorNew.this)
                    .into(ivIdcardPos);
        }
    };



    @Override
    @OnClick({R.id.fl_title_left,
            R.id.iv_idcard_pos,
            R.id.iv_idcard_nav,
            R.id.iv_idcard_head,
            R.id.tv_anchor_auth_commit})
    protected void onViewClick(@NonNull View views) {

        switch (views.getId()) {
            // photoType is set after show is called. This still works because the dialog is shown
            // asynchronously, so the value is in place before the user can pick a photo.
            case R.id.iv_idcard_pos:
                showPhotoDialog();
                photoType=1;
                break;
            case R.id.iv_idcard_nav:
                showPhotoDialog();
                photoType=2;
                break;
            case R.id.iv_idcard_head:
                showPhotoDialog();
                photoType=3;
                break;
            case R.id.tv_anchor_auth_commit:
                commitApply();
                break;
            case R.id.fl_title_left:
                finish();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * No field is checked before sending. Empty inputs and photo slots that were never uploaded go
     * out as they are.
     */
    private void commitApply() {
        CommitApplyParam commitApplyParam = new CommitApplyParam();
        commitApplyParam.setId_photo_1(idPhoto1Url);
        commitApplyParam.setId_photo_2(idPhoto2Url);
        commitApplyParam.setId_photo_3(idPhoto3Url);
        commitApplyParam.setMethod("submit_audit_info");
        // Zone, family id and phone are converted to numbers through ToolNumber. Every other field
        // is sent as trimmed text.
        commitApplyParam.setZone(ToolNumber.toInt(etInputArea.getText().toString().trim()));
        commitApplyParam.setBank(etInputBank.getText().toString().trim());
        commitApplyParam.setCity(etInputCity.getText().toString().trim());
        commitApplyParam.setEmail(etInputEmile.getText().toString().trim());
        commitApplyParam.setFamily_id(ToolNumber.toLong(etInputFamily.getText().toString().trim()));
        commitApplyParam.setSwift(etInputSwift.getText().toString().trim());
        commitApplyParam.setPhone(ToolNumber.toLong(etInputPhone.getText().toString().trim()));
        commitApplyParam.setType(applyType);

        RetrofitServiceManager.getInstance()
                .getLivingService()
                .anchorCommitAudit(CustomRequestBody.of(commitApplyParam))
                .compose(ToolRx.<NetResponseWithData<CheckStateResBean>>processDefault(this))
                .safeSubscribe(new BaseObserver<NetResponseWithData<CheckStateResBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<CheckStateResBean> uploadIDPicBeanNetResponseWithData) {
                        if (isSuccess) {
                            // errcode 0 counts as success. Any other code is shown to the user as
                            // "errorcode=" followed by the number.
                            if (uploadIDPicBeanNetResponseWithData.getErrcode() == 0) {
                                Intent intent =null;
                                // States 1, 2 and 3 each open ActivityApplyResult with the same
                                // value under "applystate". For example, state 3 leads to the
                                // refusal text there. Any other state opens nothing, but the
                                // screen still closes.
                                switch (uploadIDPicBeanNetResponseWithData.getData().getState()){
                                    case 1:
                                        intent = new Intent(ActivityApplyAnchorNew.this, ActivityApplyResult.class);
                                        intent.putExtra("applystate", 1);
                                        break;
                                    case 2:
                                        intent = new Intent(ActivityApplyAnchorNew.this, ActivityApplyResult.class);
                                        intent.putExtra("applystate", 2);
                                        break;
                                    case 3:
                                        intent = new Intent(ActivityApplyAnchorNew.this, ActivityApplyResult.class);
                                        intent.putExtra("applystate", 3);
                                        break;
                                }
                                if(intent!=null) {
                                    startActivity(intent);
                                }
                                // The form closes on every errcode 0 reply, whether or not a
                                // result screen was opened.
                                finish();
                            } else {
                                ToastUtils.getshortToast(context,"errorcode="+uploadIDPicBeanNetResponseWithData.getErrcode());
                            }
                        } else {
                            // A failed request shows the generic data_error message and leaves the
                            // form open, so the user can retry.
                            ToastUtils.getshortToast(context,getString(R.string.data_error));
                        }
                    }
                });
    }

    private void initPhotoSelect() {
        photoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(final File outputFile, Uri outputUri) {
                // uploadIdCard blocks, so it runs on the pool. It returns the raw response text.
                uploadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        String uploadResult = uploadImgHelper.uploadIdCard(outputFile, photoType);
                        Gson gson = new Gson();
                        // A null parse result, or one without data, is turned into the data_error
                        // message by the check below.
                        final UploadIDPicBean uploadIDPicBean = gson.fromJson(uploadResult, UploadIDPicBean.class);
                        // The views can only be touched on the main thread, so handling the result
                        // moves there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (uploadIDPicBean == null || uploadIDPicBean.getData() == null) {
                                    ToastUtils.getshortToast(context, getString(R.string.data_error));
                                    return;
                                }
                                // The slot is chosen by the photo_type the server returns, not by
                                // the local photoType.
                                onPhotoUploaded(uploadIDPicBean.getData().getPhoto(), uploadIDPicBean.getData().getPhoto_type());
                            }
                        });
                    }
                });
            }
        }, true);
    }

    /**
     * Disk and memory caches are bypassed, so every upload loads its image fresh from photoUrl. A
     * type outside 1 to 3 changes nothing.
     */
    private void onPhotoUploaded(String photoUrl, int type) {
        switch (type){
            case 1:
                idPhoto1Url = photoUrl;
                ImageLoader.getInstance()
                        .createConfig(photoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate(true)
                        .withActivity(ActivityApplyAnchorNew.this).into(ivIdcardPos);
                break;
            case 2:
                idPhoto2Url = photoUrl;
                ImageLoader.getInstance()
                        .createConfig(photoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate(true)
                        .withActivity(ActivityApplyAnchorNew.this).into(ivIdcardNav);
                break;
            case 3:
                idPhoto3Url = photoUrl;
                ImageLoader.getInstance()
                        .createConfig(photoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate(true)
                        .withActivity(ActivityApplyAnchorNew.this).into(ivIdcardHead);
                break;
        }
    }



    private void showPhotoDialog() {
        FragmentDialogPhoto photoDialog = new FragmentDialogPhoto();
        photoDialog.setClickListener(new FragmentDialogPhoto.ClickListener() {
            @Override public void onTakePhotoSelected() {
                // Code 11111 asks for storage and camera and leads to takePhoto.
                PermissionGen.with(ActivityApplyAnchorNew.this).addRequestCode(11111).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                photoDialog.dismiss();
            }

            @Override public void onAlbumSelected() {
                // Code 11112 asks for storage only and leads to selectPhoto.
                PermissionGen.needPermission(ActivityApplyAnchorNew.this, 11112, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
                photoDialog.dismiss();
            }
        });
        photoDialog.show(this.getSupportFragmentManager(), "pickphoto");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results on lets PermissionGen call the annotated method that matches the
        // granted request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs after the permissions for code 11111 are granted.
     */
    @PermissionSuccess(requestCode = 11111)
    public void takePhoto() {
        photoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 11112)
    public void selectPhoto() {
        photoSelectUtils.selectPhoto();
    }

    /**
     * Passing the camera or album result on is what lets photoSelectUtils call onFinish and start
     * the upload.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //进行拍照或选择照片回调(注意，数据回调必须调用此方法)
        photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts running uploads and drops queued ones, so no new upload starts
        // after the screen is destroyed.
        uploadExecutor.shutdownNow();
    }

}
