/*
 * Binds PersonaDataActivity to its layout the same way for every entry: look the view up by id,
 * cast it into the activity's field where there is one, and for clickable views attach a
 * debouncing listener that calls the activity's onViewClick with the clicked view. Clickable views
 * are also kept in this object's own fields so unbind can detach their listeners. The activity's
 * fields are written directly, so they must be visible from this package, and unbind may run only
 * once.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class PersonaDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    private PersonaDataActivity target;

    /**
     * One field per view that gets a listener below, so unbind can detach each one.
     */
    private View flTitleLeftView;
    private View ivHeadView;
    private View rlNickView;
    private View rlIdView;
    private View rlGenderView;
    private View rlBirthdayView;
    private View rlStatusView;
    private View rlPriceView;
    private View iv2View;
    private View iv3View;
    private View iv4View;
    private View iv5View;
    private View ivClose2View;
    private View ivClose3View;
    private View ivClose4View;
    private View ivClose5View;
    private View rlCountryView;

    /**
     * Runs on the UI thread. A missing id or a mismatched type throws at once, with the quoted
     * text naming the field or method, so a layout change that drops or retypes one of these views
     * fails here rather than later.
     */
    @UiThread
    public PersonaDataActivity_ViewBinding(PersonaDataActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClick'");
        target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
        flTitleLeftView = view;
        // The debouncing listener ignores a click arriving before its reset is posted back to the
        // main thread, so a fast double tap calls onViewClick once; every listener in this
        // constructor behaves the same.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Views bound only as fields, such as this title and the username, id, gender, birthday,
        // status and price texts, get no listener.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);

        // Tapping the head image goes to onViewClick like the rows below; the activity tells them
        // apart by the view's id.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);

        // The nick, id, gender, birthday and status rows are each a clickable container, bound
        // next to the text view that shows the value.
        view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onViewClick'");
        target.rlNick = Utils.castView(view, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
        rlNickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_id, "field 'rlId' and method 'onViewClick'");
        target.rlId = Utils.castView(view, R.id.rl_id, "field 'rlId'", RelativeLayout.class);
        rlIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClick'");
        target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
        rlGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClick'");
        target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        rlBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClick'");
        target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        rlStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // upload_status is stored as a LinearLayout without a listener.
        target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.upload_status, "field 'uploadStatus'", LinearLayout.class);

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);

        // The rl_price view is stored in the target field rlPric, and the description text quotes
        // that field name, so an error message names rlPric.
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPric' and method 'onViewClick'");
        target.rlPric = Utils.castView(view, R.id.rl_price, "field 'rlPric'", RelativeLayout.class);
        rlPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The left title text and the four arrow images are looked up only for the activity's own
        // use.
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);

        target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.ivArrow1, "field 'ivArrow1'", ImageView.class);

        target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.ivArrow2, "field 'ivArrow2'", ImageView.class);

        target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.ivArrow3, "field 'ivArrow3'", ImageView.class);

        target.ivArrow4 = Utils.findRequiredViewAsType(source, R.id.ivArrow4, "field 'ivArrow4'", ImageView.class);

        // iv2 to iv5 and ivClose2 to ivClose5 below are bound the same way; all eight send clicks
        // to the same onViewClick.
        view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClick'");
        target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
        iv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClick'");
        target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
        iv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClick'");
        target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
        iv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onViewClick'");
        target.iv5 = Utils.castView(view, R.id.iv5, "field 'iv5'", ImageView.class);
        iv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivClose2, "field 'ivClose2' and method 'onViewClick'");
        target.ivClose2 = Utils.castView(view, R.id.ivClose2, "field 'ivClose2'", ImageView.class);
        ivClose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivClose3, "field 'ivClose3' and method 'onViewClick'");
        target.ivClose3 = Utils.castView(view, R.id.ivClose3, "field 'ivClose3'", ImageView.class);
        ivClose3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivClose4, "field 'ivClose4' and method 'onViewClick'");
        target.ivClose4 = Utils.castView(view, R.id.ivClose4, "field 'ivClose4'", ImageView.class);
        ivClose4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivClose5, "field 'ivClose5' and method 'onViewClick'");
        target.ivClose5 = Utils.castView(view, R.id.ivClose5, "field 'ivClose5'", ImageView.class);
        ivClose5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // tv_country is only displayed; clicks come from the rl_country container instead.
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);

        // rl_country has no field in the activity, only the onViewClick binding, so it is held
        // solely in rlCountryView.
        view = Utils.findRequiredView(source, R.id.rl_country, "method 'onViewClick'");
        rlCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the rest of the method can still
        // reach the activity.
        PersonaDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each activity field set in the constructor is nulled here.
        target.flTitleLeft = null;
        target.tvTitleCenter = null;
        target.ivHead = null;
        target.tvUsername = null;
        target.rlNick = null;
        target.tvId = null;
        target.rlId = null;
        target.tvGender = null;
        target.rlGender = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.tvStatus = null;
        target.rlStatus = null;
        target.uploadStatus = null;
        target.tvPrice = null;
        target.rlPric = null;
        target.tvTitleLeft = null;
        target.ivArrow1 = null;
        target.ivArrow2 = null;
        target.ivArrow3 = null;
        target.ivArrow4 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.ivClose2 = null;
        target.ivClose3 = null;
        target.ivClose4 = null;
        target.ivClose5 = null;
        target.tvCountry = null;

        // Each listener is detached before its reference is dropped, so the views stop calling
        // into the activity even if they outlive it; rlCountryView is included although it never
        // had an activity field.
        flTitleLeftView.setOnClickListener(null);
        flTitleLeftView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        rlNickView.setOnClickListener(null);
        rlNickView = null;
        rlIdView.setOnClickListener(null);
        rlIdView = null;
        rlGenderView.setOnClickListener(null);
        rlGenderView = null;
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        rlStatusView.setOnClickListener(null);
        rlStatusView = null;
        rlPriceView.setOnClickListener(null);
        rlPriceView = null;
        iv2View.setOnClickListener(null);
        iv2View = null;
        iv3View.setOnClickListener(null);
        iv3View = null;
        iv4View.setOnClickListener(null);
        iv4View = null;
        iv5View.setOnClickListener(null);
        iv5View = null;
        ivClose2View.setOnClickListener(null);
        ivClose2View = null;
        ivClose3View.setOnClickListener(null);
        ivClose3View = null;
        ivClose4View.setOnClickListener(null);
        ivClose4View = null;
        ivClose5View.setOnClickListener(null);
        ivClose5View = null;
        rlCountryView.setOnClickListener(null);
        rlCountryView = null;
    }
}
