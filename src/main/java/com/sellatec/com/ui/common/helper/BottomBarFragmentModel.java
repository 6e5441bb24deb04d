package com.sellatec.com.ui.common.helper;

import androidx.fragment.app.Fragment;

/**
 * The fragment shown at one bottom bar position, with the tab model bound to it.
 */
public class BottomBarFragmentModel {

    private final int position;
    private Fragment fragment;
    private BottomBarModel bottomBarModel;

    public BottomBarFragmentModel(int position) {
        this.position = position;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public BottomBarModel getBottomBarModel() {
        return bottomBarModel;
    }

    public void setBottomBarModel(BottomBarModel bottomBarModel) {
        this.bottomBarModel = bottomBarModel;
    }
}
