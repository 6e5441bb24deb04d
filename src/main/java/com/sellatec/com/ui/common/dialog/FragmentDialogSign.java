/*
 * Shows a bottom-styled dialog with a seven-slot sign-in track and lets the user claim the day's
 * reward. The caller passes a DailySignDataBean through showWithData. initViews ends by calling
 * updateDayViews, which reads that bean to fill in the streak text, the per-day reward amounts and
 * the highlighted days; if the bean is not set by then, the track stays unselected. Tapping the
 * sign button does one of two things. If the bean says the user has already signed, the dialog
 * shows a notice and closes. Otherwise it calls the dailySign endpoint, whose response updates the
 * bean, shows a toast and posts FragmentMineRefresh on the EventBus.
 */
package com.sellatec.com.ui.common.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RequestParams;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.network.retrofit.ToolApi;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.ui.common.bean.DailySignBonusBean;
import com.sellatec.com.ui.common.bean.DailySignDataBean;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;
import com.sellatec.com.widget.LinearGradientView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentDialogSign extends BaseDialogFragment implements View.OnClickListener {


    private FrameLayout       closeLayout;
    private LinearGradientView roundGradientBg;

    private TextView firstDayText, secondDayText, thirdDayText;
    private TextView fourthDayText, fifthDayText, sixthDayText, seventhDayText;
    private LinearLayout firstRewardContainer, secondRewardContainer, thirdRewardContainer;
    private LinearLayout fourthRewardContainer, fifthRewardContainer, sixthRewardContainer;
    private LinearLayout seventhRewardContainer;
    private ImageView    firstCheckIcon, secondCheckIcon, thirdCheckIcon, fourthCheckIcon;
    private ImageView    fifthCheckIcon, sixthCheckIcon, seventhCheckIcon;
    private TextView     firstRewardCountText, secondRewardCountText, thirdRewardCountText;
    private TextView     fourthRewardCountText, fifthRewardCountText, sixthRewardCountText;
    private TextView     serialDayText, signButtonText;
    /**
     * This is the same object handed to showWithData, not a copy. onSignResult writes into it, so
     * the caller's object sees the new day and isget values.
     */
    private DailySignDataBean signData;
    /**
     * Taken from signData when the views are bound. It sets how many day slots are marked, and it
     * goes up by one after a successful sign.
     */
    private int               currentDay = 0;

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_sign;
    }

    @Override
    public void initViews(View v) {
        closeLayout = v.findViewById(R.id.fl_close);
        roundGradientBg = v.findViewById(R.id.lgv_round_grident_bg);
        firstDayText = v.findViewById(R.id.tv_first);
        secondDayText = v.findViewById(R.id.tv_second);
        thirdDayText = v.findViewById(R.id.tv_third);
        fourthDayText = v.findViewById(R.id.tv_fouth);
        fifthDayText = v.findViewById(R.id.tv_fifth);
        sixthDayText = v.findViewById(R.id.tv_sixth);
        seventhDayText = v.findViewById(R.id.tv_seventh);

        firstRewardContainer = v.findViewById(R.id.ll_first);
        secondRewardContainer = v.findViewById(R.id.ll_second);
        thirdRewardContainer = v.findViewById(R.id.ll_third);
        fourthRewardContainer = v.findViewById(R.id.ll_fouth);
        fifthRewardContainer = v.findViewById(R.id.ll_fifth);
        sixthRewardContainer = v.findViewById(R.id.ll_sixth);
        seventhRewardContainer = v.findViewById(R.id.ll_seventh);

        firstCheckIcon = v.findViewById(R.id.iv_first_check);
        secondCheckIcon = v.findViewById(R.id.iv_second_check);
        thirdCheckIcon = v.findViewById(R.id.iv_third_check);
        fourthCheckIcon = v.findViewById(R.id.iv_fouth_check);
        fifthCheckIcon = v.findViewById(R.id.iv_fifth_check);
        sixthCheckIcon = v.findViewById(R.id.iv_sixth_check);
        seventhCheckIcon = v.findViewById(R.id.iv_seventh_check);
        ImageView titleLabel=v.findViewById(R.id.iv_dialog_title);
        // Mirror the check icons for the right-to-left language
        if (UserConfig.getInstance().getLanguageCode().equals("ar")){
            firstCheckIcon.setScaleX(-1);
            secondCheckIcon.setScaleX(-1);
            thirdCheckIcon.setScaleX(-1);
            fourthCheckIcon.setScaleX(-1);
            fifthCheckIcon.setScaleX(-1);
            sixthCheckIcon.setScaleX(-1);
            seventhCheckIcon.setScaleX(-1);
            titleLabel.setImageResource(R.mipmap.reward_label_ar);
        }else if (UserConfig.getInstance().getLanguageCode().equals("zh")){
            titleLabel.setImageResource(R.mipmap.reward_label_zh);
        }else if (UserConfig.getInstance().getLanguageCode().equals("en")){
            titleLabel.setImageResource(R.mipmap.reward_label_en);
        }
        firstRewardCountText = v.findViewById(R.id.tv_first_reward_count);
        secondRewardCountText = v.findViewById(R.id.tv_second_reward_count);
        thirdRewardCountText = v.findViewById(R.id.tv_third_reward_count);
        fourthRewardCountText = v.findViewById(R.id.tv_fouth_reward_count);
        fifthRewardCountText = v.findViewById(R.id.tv_fifth_reward_count);
        sixthRewardCountText = v.findViewById(R.id.tv_sixth_reward_count);

        serialDayText = v.findViewById(R.id.tv_serial_day);
        signButtonText = v.findViewById(R.id.tv_sign);

        closeLayout = v.findViewById(R.id.fl_close);

        firstDayText.setSelected(false);
        secondDayText.setSelected(false);
        thirdDayText.setSelected(false);
        fourthDayText.setSelected(false);
        fifthDayText.setSelected(false);
        sixthDayText.setSelected(false);
        seventhDayText.setSelected(false);

        firstRewardCountText.setSelected(false);
        secondRewardCountText.setSelected(false);
        thirdRewardCountText.setSelected(false);
        fourthRewardCountText.setSelected(false);
        fifthRewardCountText.setSelected(false);
        sixthRewardCountText.setSelected(false);

        roundGradientBg.setDirection(1);

        // The check icons start hidden and are shown in updateDayViews only for days up to
        // currentDay.
        ToolView.hideView(firstCheckIcon, secondCheckIcon, thirdCheckIcon,
                          fourthCheckIcon, fifthCheckIcon, sixthCheckIcon, seventhCheckIcon);

        // Both views share this listener, and onClick tells them apart by id.
        ToolView.setOnClickListener(this, closeLayout, signButtonText);
        updateDayViews();
    }

    /**
     * Stores the bean before calling show, so it is already in place when the dialog builds its
     * views and updateDayViews draws from it.
     */
    public void showWithData(FragmentManager manager, String tag, DailySignDataBean dailySignDataBean) {
        this.signData = dailySignDataBean;
        this.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.tv_sign:
                handleSignTap();
                break;
            case R.id.fl_close:
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                this.dismissAllowingStateLoss();
                break;
        }
    }

    private void handleSignTap() {
        // Ignores the tap when no bean was supplied, since there is nothing to check or update.
        if (signData == null) {
            return;
        }

        // An already-signed bean never reaches the network: the user gets a notice and the dialog
        // closes.
        if (signData.isIsget()) {
            ToolToast.showToast(getString(R.string.you_are_signed));
            this.dismissAllowingStateLoss();
            return;
        }

        requestSign();
    }

    private void updateDayViews() {
        if (signData == null) {
            return;
        }

        // Example: with day 3, the streak text reads the sign_serial_days string, then 3, then the
        // day string, separated by spaces, and slots one to three are marked.
        currentDay = signData.getDay();
        serialDayText.setText(getString(R.string.sign_serial_days)
                              + " " + currentDay
                              + " " + getString(R.string.day));
        bindRewardCounts(signData.getBonus());

        // Runs i from 1 up to currentDay inclusive. Day 0 marks nothing, and any value above 7
        // still marks only the seven slots, because no branch matches a higher i.
        for (int i = 1; i < currentDay + 1; i++) {
            if (i==1) {
                firstDayText.setSelected(true);
                firstRewardCountText.setSelected(true);
                ToolView.showView(firstCheckIcon);
                firstRewardContainer.setBackground(ContextCompat.getDrawable(ApplicationBase.getAppContext(), R.drawable.ic_sign_reward_bg));
            }

            if (i==2) {
                secondDayText.setSelected(true);
                secondRewardCountText.setSelected(true);
                ToolView.showView(secondCheckIcon);
                secondRewardContainer.setBackground(ContextCompat.getDrawable(ApplicationBase.getAppContext(), R.drawable.ic_sign_reward_bg));
            }
            if (i==3) {
                thirdDayText.setSelected(true);
                thirdRewardCountText.setSelected(true);
                ToolView.showView(thirdCheckIcon);
                thirdRewardContainer.setBackground(ContextCompat.getDrawable(ApplicationBase.getAppContext(), R.drawable.ic_sign_reward_bg));
            }
            if (i==4) {
                fourthDayText.setSelected(true);
                fourthRewardCountText.setSelected(true);
                ToolView.showView(fourthCheckIcon);
                fourthRewardContainer.setBackground(ContextCompat.getDrawable(ApplicationBase.getAppContext(), R.drawable.ic_sign_reward_bg));
            }
            if (i==5) {
                fifthDayText.setSelected(true);
                fifthRewardCountText.setSelected(true);
                ToolView.showView(fifthCheckIcon);
                fifthRewardContainer.setBackground(ContextCompat.getDrawable(ApplicationBase.getAppContext(), R.drawable.ic_sign_reward_bg));
            }

            if (i==6) {
                sixthDayText.setSelected(true);
                sixthRewardCountText.setSelected(true);
                ToolView.showView(sixthCheckIcon);
                sixthRewardContainer.setBackground(ContextCompat.getDrawable(ApplicationBase.getAppContext(), R.drawable.ic_sign_reward_bg));
            }

            // The seventh slot has no reward count view and no container background change, so
            // only its day label and check icon are turned on.
            if (i==7) {
                seventhDayText.setSelected(true);
                ToolView.showView(seventhCheckIcon);
            }
        }
    }

    /**
     * Matches each bonus to a slot by its getDay value, not by list position, so the list may come
     * in any order. A day outside 1 to 6 leaves target null, and that bonus is skipped. Two
     * bonuses with the same day write to the same view, and the later one wins. Example: a bonus
     * with day 2 and coin 50 sets the second count text to x50.
     */
    private void bindRewardCounts(List<DailySignBonusBean> bonusBeans) {
        for (int i = 0; i < bonusBeans.size(); i++) {
            DailySignBonusBean bean = bonusBeans.get(i);
            TextView target = null;

            switch (bean.getDay()) {
                case 1:
                    target = firstRewardCountText;
                    break;
                case 2:
                    target = secondRewardCountText;
                    break;
                case 3:
                    target = thirdRewardCountText;
                    break;
                case 4:
                    target = fourthRewardCountText;
                    break;
                case 5:
                    target = fifthRewardCountText;
                    break;
                case 6:
                    target = sixthRewardCountText;
                    break;

            }

            if (target != null) {
                target.setText("x" + bean.getCoin());
            }

        }
    }
    /**
     * On success, the bean is marked signed and its day goes up by one (3 becomes 4) before the
     * dialog closes. The slots on screen are not redrawn, because the dialog is dismissed right
     * away. On failure, the error message from the response is shown and the dialog stays open, so
     * the user can tap again.
     */
    private void onSignResult(boolean success, String msg) {
        if (success) {
            ToolToast.showToast(getString(R.string.sign_in_success));
            signData.setIsget(true);
            currentDay++;
            signData.setDay(currentDay);

            dismissAllowingStateLoss();
        } else {

            ToolToast.showToast(msg);

        }
    }
    /**
     * Sends an empty RequestParams body to dailySign. The host activity is cast to ActivityRx for
     * processDefault, so the dialog must be hosted by an ActivityRx, or the cast throws
     * ClassCastException.
     */
    private void requestSign() {
        RetrofitServiceManager.getInstance().getHomeService()
                .dailySign(CustomRequestBody.create(new RequestParams()))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<NetResponseWithData>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData netResponse) {
                        // When the observer reports a failed call, the method returns with no
                        // toast and no refresh event.
                        if (!isSuccess) {
                            return;
                        }

                        boolean success = ToolApi.isSuccessful(netResponse);
                        String msg = netResponse.getErrmsg();
                        onSignResult(success, msg);
                        // Posted after either branch of onSignResult, so listeners refresh even
                        // when the response reports that the sign did not succeed.
                        EventBus.getDefault().post(new FragmentMineRefresh());
                    }
                });
    }
}
