/*
 * Dialog fragment base that inflates a subclass layout, applies size, gravity, dim and
 * outside-touch settings to its window, and reports dismissal to an optional listener. Subclasses
 * supply the layout, theme and view setup. The sizing hooks are read in onStart, after
 * super.onStart, and show guards against adding the same fragment twice.
 */
package com.sellatec.com.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

public abstract class BaseDialogFragment extends MyFragmentDialog {
    /**
     * Static, so calling setDimAmount on any instance changes the dim used afterwards by every
     * instance of every subclass.
     */
    private static float dimAmount = 0.5f;
    public OnDialogFragmentDismissListener dismissListener;

    public abstract int getContentLayoutResId();

    public abstract void initViews(View view);

    public int getHeight() {
        return -1;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    public int getFixedWidth() {
        return 0;
    }

    public void setDimAmount(float dimAmount) {
        BaseDialogFragment.dimAmount = dimAmount;
    }

    public void setDismissListener(OnDialogFragmentDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, getDialogStyle());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (!isAdded()) {
            dismiss();
        }
        // getDialog() is dereferenced here, so this path expects the fragment to be shown as a
        // dialog rather than embedded in a layout.
        getDialog().getWindow().requestFeature(1);
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        View view = layoutInflater.inflate(getContentLayoutResId(), viewGroup, false);
        ButterKnife.bind(view);
        initViews(view);
        return view;
    }

    protected abstract int getDialogStyle();

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.dismissListener != null) {
            this.dismissListener.onDismissed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = getDimAmount();
        // Width: any non-zero getFixedWidth is used as is, otherwise WRAP_CONTENT. Height: only
        // values above zero are used, so the default -1 and MATCH_PARENT (-1) both end up as
        // WRAP_CONTENT.
        if (getFixedWidth() != 0) {
            attributes.width = getFixedWidth();
        } else {
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (getHeight() > 0) {
            attributes.height = getHeight();
        } else {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        attributes.gravity = getGravity();
        window.setAttributes(attributes);
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        try {
            // Shows only when the fragment is not added, visible or being removed and no fragment
            // already holds the tag; a second call with the same tag is ignored, and any exception
            // is printed rather than thrown.
            if (!isAdded() && !isVisible() && !isRemoving() && fragmentManager.findFragmentByTag(str) == null) {
                fragmentManager.beginTransaction().remove(this).commit();
                super.show(fragmentManager, str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnDialogFragmentDismissListener {
        void onDismissed();
    }
}
