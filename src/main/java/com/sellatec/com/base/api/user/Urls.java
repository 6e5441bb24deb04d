package com.sellatec.com.base.api.user;

import com.sellatec.com.common.config.UserConfig;

/**
 * Full addresses of the user uploads that are sent with a plain OkHttp request, so they carry the
 * server address themselves.
 */
public interface Urls {
    /**
     * 上传身份证照片
     */
    String URL_UPLOAD_IDCARD = UserConfig.getInstance().getHttpUrl() + "/lobby/upload_idcard";
}
