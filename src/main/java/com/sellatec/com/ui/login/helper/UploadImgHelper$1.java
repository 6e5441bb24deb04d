/*
 * Observer for an avatar upload reply: it deletes the uploaded file's parent directory, then
 * toasts failure, success or the returned error code. The file and helper fields must be set
 * before a reply arrives.
 */
package com.sellatec.com.ui.login.helper;

import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.tools.tool.ToolFile;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.mine.bean.UploadAvatarBean;

import java.io.File;

class UploadImgHelper$1 extends BaseObserver<NetResponseWithData<UploadAvatarBean>> {
    File file;
    UploadImgHelper helper;

    @Override
    protected void onResult(boolean success, NetResponseWithData<UploadAvatarBean> netResponseWithData) {
        // Cleanup comes first, so the directory is removed whether or not the upload succeeded.
        ToolFile.deleteDir(file.getParent());
        if(!success){
            // A failed call is reported as an oversized picture.
            ToastUtils.getshortToast(helper.activity, helper.activity.getString(R.string.pic_is_too_large));
            return;
        }
        // The check reads the errcode inside the data, and the toast shows that same inner
        // errcode.
        if (netResponseWithData.getData().getErrcode() == 0) {
            ToastUtils.getshortToast(helper.activity, helper.activity.getString(R.string.upload_success));
        } else {
            ToastUtils.getshortToast(helper.activity, "errorcode" + netResponseWithData.getData().getErrcode());
        }
    }

}
