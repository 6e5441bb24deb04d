/*
 * Dialog listener for LoginAccountActivity: confirm passes the activity to
 * PermissionUtils.gotoMiuiPermission, cancel dismisses the activity's permissionDialog.
 */
package com.sellatec.com.ui.login;

import com.sellatec.com.tools.utils.PermissionUtils;
import com.sellatec.com.ui.mine.dialog.CustomDialog;

class LoginAccountActivity$5 implements CustomDialog.ClickListener {
    LoginAccountActivity activity;

    LoginAccountActivity$5(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnsure() {
        PermissionUtils.gotoMiuiPermission(activity);
    }

    @Override
    public void onCancel() {
        // Needs permissionDialog to be set on the activity before the dialog is shown.
        activity.permissionDialog.dismiss();
    }
}
