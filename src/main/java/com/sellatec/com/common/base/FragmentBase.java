package com.sellatec.com.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * ======================================================
 * 描述：fragment 基类
 * ======================================================
 */
public abstract class FragmentBase extends Fragment implements View.OnClickListener {
    private View contentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getContentViewResId(), container, false);
        return contentView;
    }


    /**
     * Find view by id
     *
     * @param id identity id of view
     * @return the {@link View} by id
     */
    protected final <T extends View> T findView(int id) {
        // Returns null before onCreateView. The reference is not cleared afterwards, so it keeps
        // the last inflated view.
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * Get the resource id of content view.
     *
     * @return layout resource id
     */
    protected abstract int getContentViewResId();
}
