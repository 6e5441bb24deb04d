/*
 * Dialog click handler whose cancel dismisses the activity's permissionDialog and whose ensure
 * calls PermissionUtils.gotoMiuiPermission; the activity field must be set before either callback
 * runs.
 */
package com.sellatec.com.ui.livingroom.activity;

import com.sellatec.com.tools.utils.PermissionUtils;
import com.sellatec.com.ui.mine.dialog.CustomDialog;

class ApplyAnchorPermissionListener2 implements CustomDialog.ClickListener {
    ActivityApplyAnchorNew activity;

    @Override public void onCancel() {
        activity.permissionDialog.dismiss();
    }

    @Override public void onEnsure() {
        PermissionUtils.gotoMiuiPermission(activity);
    }
}
