package com.sellatec.com.common.base;

import androidx.fragment.app.DialogFragment;

/**
 * ======================================================
 * 描述：DialogFragment 基类
 * ======================================================
 */
public abstract class MyFragmentDialog extends DialogFragment {
}
