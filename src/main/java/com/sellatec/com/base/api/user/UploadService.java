/*
 * Retrofit interface that uploads an avatar as a multipart POST and returns an Observable of the
 * wrapped upload result.
 */
package com.sellatec.com.base.api.user;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.ui.mine.bean.UploadAvatarBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadService {

    @POST("/lobby/upload_avatar")
    @Multipart
    Observable<NetResponseWithData<UploadAvatarBean>> uploadCover(@Part List<MultipartBody.Part> parts);
}
