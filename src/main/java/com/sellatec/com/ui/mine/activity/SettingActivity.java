/*
 * Shows the settings screen: cache size, app version, the current language name, and the user's
 * mail and password binding state, plus entry points to other account screens. initView binds the
 * views, gets the UserViewModel, fills the static labels and registers a callback on the view
 * model's bind-info field. onResume calls bindUserInfo each time the screen comes to the front.
 * The callback copies the result into bindInfo and the two status labels. Clicks on the mail and
 * account rows read that cached bindInfo to choose where to go, and do nothing until a first value
 * has arrived. Clearing the cache and logging out each go through a confirmation dialog first.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.DataCleanManager;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.live.bean.BindBean;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.set.ActivityBindMail;
import com.sellatec.com.ui.livingroom.live.set.ActivityLoginReset;
import com.sellatec.com.ui.livingroom.live.set.ActivitySetAccount;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.event.ActivityHomeFinish;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends ActivityBaseBusiness {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_incenter)
    TextView tvTitleIncenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.fl_title_right)
    FrameLayout flTitleRight;
    @BindView(R.id.rl_clear_cache)
    ConstraintLayout rlClearCache;
    @BindView(R.id.rl_about)
    ConstraintLayout rlAbout;
    @BindView(R.id.btlogout)
    TextView tvLogout;
    @BindView(R.id.iv_arrow0)
    ImageView ivArrow0;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_select_language)
    RelativeLayout rlSelectLanguage;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_mail_bind)
    TextView tv_mail_bind;
    @BindView(R.id.tv_account_bind)
    TextView tv_account_bind;
    /**
     * Set in initView and used again in onResume, so initView has to run before the first
     * onResume.
     */
    private UserViewModel userViewModel;
    private ToolSp loginPrefs;
    /**
     * Latest bind state copied in by the property callback. It is null until the first change,
     * which the mail and account click cases check for.
     */
    private BindBean bindInfo;

    /**
     * Posts ActivityHomeFinish on the default EventBus, then closes this screen; any reaction to
     * the event belongs to its subscribers.
     */
    private void finishAndNotifyHome() {
        EventBus.getDefault().post(new ActivityHomeFinish());
        finish();
    }

    /**
     * Any unknown code is shown as "English", the same fallback SelectLanguageActivity uses.
     */
    private void showLanguageName() {
        String languageCode = UserConfig.getInstance().getLanguageCode();
        if (languageCode.equals("en")) {
            tvLanguage.setText("English");
        } else if (languageCode.equals("ar")) {
            tvLanguage.setText("عربى");
        } else if (languageCode.equals("zh")) {
            tvLanguage.setText("中文");
        } else {
            tvLanguage.setText("English");
        }
    }

    /**
     * The callback fires only when the field notifies a change, not for a value already present
     * when it is registered.
     */
    private void observeBindState() {
        userViewModel.getBindInfoData().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<BindBean> data = userViewModel.getBindInfoData();
                bindInfo = data.get();
                // A null or empty mail shows the "bind" label, otherwise the mail itself. The
                // account label reads "reset" when getPassword is true and "set" otherwise.
                tv_mail_bind.setText(TextUtils.isEmpty(bindInfo.getMail()) ? getResources().getString(R.string.bind) : bindInfo.getMail());
                tv_account_bind.setText(bindInfo.getPassword() ? getResources().getString(R.string.reset) : getResources().getString(R.string.set));
            }
        });
    }

    /**
     * If computing the size throws, the label keeps its previous text.
     */
    private void refreshCacheSize() {
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        userViewModel = UserViewModel.Companion.get(this);
        loginPrefs = new ToolSp(ApplicationBase.getAppContext(), "splogin", Context.MODE_PRIVATE);
        tvTitleCenter.setText(getString(R.string.setting));
        // For Arabic, both the back arrow and the row arrow ivArrow0 are turned 180 degrees.
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
            ivArrow0.setRotation(180);
        }
        // For example, a version name of 2.3.1 is shown as "v2.3.1".
        tvVersion.setText("v" + UserConfig.getInstance().getVersionName());
        refreshCacheSize();
        showLanguageName();
        observeBindState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example coming back from ActivityBindMail.
        // Results reach the labels only through the callback registered in observeBindState.
        userViewModel.bindUserInfo();
    }

    @Override
    @OnClick({R.id.rl_clear_cache, R.id.rl_about, R.id.btlogout, R.id.fl_title_left, R.id.rl_block,
            R.id.rl_select_language, R.id.cl_delete_account, R.id.tv_mail, R.id.rl_account, R.id.rl_account_manager})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_title_left:
                SettingActivity.this.finish();
                break;
            case R.id.rl_clear_cache:
                // The listener captures the dialog so onEnsure can dismiss it; onCancel does
                // nothing here.
                CustomDialog dialog = new CustomDialog();
                dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.weather_clear_cache));
                dialog.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onEnsure() {
                        // The size is read again after clearing, so the label shows what is left.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        dialog.dismiss();
                        refreshCacheSize();
                    }
                });
                dialog.show(getSupportFragmentManager(), "cache");
                break;
            case R.id.rl_about:
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.btlogout:
                CustomDialog logoutDialog = new CustomDialog();
                logoutDialog.setTitleAndContent(getString(R.string.tip), getString(R.string.weather_log_out));
                logoutDialog.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onEnsure() {
                        // The home-finish event is posted and this screen finishes before the
                        // dialog is dismissed. This dialog is shown with the same "cache" tag as
                        // the clear-cache dialog.
                        finishAndNotifyHome();
                        logoutDialog.dismiss();
                    }
                });
                logoutDialog.show(getSupportFragmentManager(), "cache");
                break;
            case R.id.rl_select_language:
                startActivity(new Intent(this, SelectLanguageActivity.class));
                break;
            case R.id.rl_block:
                // Opens FriendListActivity with listkind "block" and the current user's id as
                // targetid.
                Intent intent = new Intent(this, FriendListActivity.class);
                intent.putExtra("listkind", "block");
                intent.putExtra("targetid", UserConfig.getInstance().getUserId());
                startActivity(intent);
                break;

            case R.id.rl_account_manager:
                startActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.cl_delete_account:
                startActivity(new Intent(this, DeleteAccountActivity.class));
                break;
            case R.id.tv_mail:
                // Ignored until bind info has arrived. With no mail bound, ActivityBindMail opens
                // with status 1; otherwise the mail is only shown in a toast.
                if (bindInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(bindInfo.getMail())) {
                    startActivity(new Intent(this, ActivityBindMail.class).putExtra("status", 1));
                } else {
                    ToastUtils.showTaost(this, bindInfo.getMail());
                }
                break;
            case R.id.rl_account:
                // Three-way choice. With no mail bound, ActivityBindMail opens with status 1. With
                // a bound mail and getPassword true, ActivityLoginReset opens. With a bound mail
                // and getPassword false, ActivitySetAccount opens.
                if (bindInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(bindInfo.getMail())) {
                    startActivity(new Intent(this, ActivityBindMail.class).putExtra("status", 1));
                } else if (bindInfo.getPassword()) {
                    startActivity(new Intent(this, ActivityLoginReset.class));
                } else {
                    startActivity(new Intent(this, ActivitySetAccount.class));
                }
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_setting;
    }
}
