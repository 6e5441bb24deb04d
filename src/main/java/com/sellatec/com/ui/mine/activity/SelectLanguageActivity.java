/*
 * Lets the user pick one of three interface languages, English ("en"), Arabic ("ar") or Chinese
 * ("zh"), and save it. The screen opens with the language stored in UserConfig already checked.
 * Tapping a row moves a single check mark and updates selectedLanguage. Only the title-right save
 * action sends that code to the server. When the server returns error code 0, the code is stored
 * locally and the task is replaced by a new one rooted at SplashActivity.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.user.request.SetLanguageParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.login.SplashActivity;

public class SelectLanguageActivity extends ActivityBaseBusiness {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_select_english)
    ImageView ivSelectEnglish;
    @BindView(R.id.iv_isselect_arabic)
    ImageView ivIsselectArabic;
    @BindView(R.id.iv_isselect_chinese)
    ImageView ivIsselectChinese;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    /**
     * Holds the code sent on save and always matches the visible check mark, because each select
     * method sets both together. It stays "en" until initView applies the saved code.
     */
    private String selectedLanguage = "en";

    /**
     * Stores the code first, then starts SplashActivity with NEW_TASK and CLEAR_TASK. This empties
     * the whole back stack, including the settings screen, rather than only closing this screen.
     */
    private void setLanguageAndRestart(String languageCode) {
        UserConfig.getInstance().setLanguageCode(languageCode);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Any code other than "en", "ar" or "zh" falls back to English. For example, a stored "fr"
     * shows the English check mark and sets selectedLanguage to "en".
     */
    private void applySavedLanguage() {
        String languageCode = UserConfig.getInstance().getLanguageCode();
        if (languageCode.equals("en")) {
            selectEnglish();
        } else if (languageCode.equals("ar")) {
            selectArabic();
        } else if (languageCode.equals("zh")) {
            selectChinese();
        } else {
            selectEnglish();
        }
    }

    /**
     * The request body carries the chosen code with the method name "set_language". The server's
     * answer is handled in onResult below.
     */
    private void submitLanguage() {
        SetLanguageParams setLanguageParams = new SetLanguageParams();
        setLanguageParams.setLanguage(selectedLanguage);
        setLanguageParams.setMethod("set_language");
        RetrofitServiceManager.getInstance().getUserService()
                .setLanguage(CustomRequestBody.create(setLanguageParams))
                .compose(ToolRx.processDefault(SelectLanguageActivity.this))
                .safeSubscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponse bean) {
                        // A failed call only shows a toast; the null check below still decides
                        // whether to go further.
                        if (!isSuccess) {
                            ToastUtils.getshortToast(SelectLanguageActivity.this, getString(R.string.data_error));
                        }
                        if (bean == null) {
                            return;
                        }
                        // Only errcode 0 counts as success. Any other code leaves the screen open
                        // with the locally stored language unchanged.
                        if (bean.getErrcode() == 0) {
                            ToastUtils.getshortToast(SelectLanguageActivity.this, getString(R.string.setting_success));
                            setLanguageAndRestart(selectedLanguage);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvTitleRight.setText(getString(R.string.save));
        tvTitleCenter.setText(getString(R.string.select_language));
        // For Arabic, the left title arrow is turned 180 degrees so it points the other way.
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }
        // Must run after ButterKnife.bind, because the select methods change the bound ImageViews.
        applySavedLanguage();
    }

    /**
     * Row clicks only change the pending choice; nothing is sent or stored until the title-right
     * save action.
     */
    @OnClick({ R.id.fl_title_left, R.id.fl_title_right,
            R.id.rl_select_english, R.id.rl_select_arabic, R.id.rl_select_chinese })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_title_left:
                finish();
                break;
            case R.id.fl_title_right:
                submitLanguage();
                break;
            case R.id.rl_select_english:
                selectEnglish();
                break;
            case R.id.rl_select_arabic:
                selectArabic();
                break;
            case R.id.rl_select_chinese:
                selectChinese();
                break;
        }
    }

    /**
     * Each select method shows exactly one of the three check images and sets the matching code,
     * keeping the view and the field in step.
     */
    private void selectArabic() {
        ivSelectEnglish.setVisibility(View.GONE);
        ivIsselectArabic.setVisibility(View.VISIBLE);
        ivIsselectChinese.setVisibility(View.GONE);
        selectedLanguage = "ar";
    }

    private void selectEnglish() {
        ivSelectEnglish.setVisibility(View.VISIBLE);
        ivIsselectArabic.setVisibility(View.GONE);
        ivIsselectChinese.setVisibility(View.GONE);
        selectedLanguage = "en";
    }

    private void selectChinese() {
        ivSelectEnglish.setVisibility(View.GONE);
        ivIsselectArabic.setVisibility(View.GONE);
        ivIsselectChinese.setVisibility(View.VISIBLE);
        selectedLanguage = "zh";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_language;
    }
}
