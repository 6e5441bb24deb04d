/*
 * Photo-source dialog listener that requests storage permissions for the album or storage plus
 * camera for a photo, then dismisses the dialog.
 */
package com.sellatec.com.ui.login;

import android.Manifest;

import com.sellatec.com.ui.mine.dialog.FragmentDialogPhoto;

import kr.co.namee.permissiongen.PermissionGen;

class LoginAccountActivity$7 implements FragmentDialogPhoto.ClickListener {
    /**
     * No constructor sets activity or photoDialog, so both must be assigned before either callback
     * runs.
     */
    LoginAccountActivity activity;
    FragmentDialogPhoto photoDialog;

    @Override
    public void onAlbumSelected() {
        // Request code 11112 separates this storage-only request from the camera request's 11111
        // when results come back.
        PermissionGen.needPermission(activity, 11112,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
        );
        photoDialog.dismiss();
    }

    @Override
    public void onTakePhotoSelected() {
        PermissionGen.with(activity)
                .addRequestCode(11111)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
        photoDialog.dismiss();
    }
}
