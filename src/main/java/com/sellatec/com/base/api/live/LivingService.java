/*
 * Retrofit interface for the live-room calls, each bound to a path constant in Urls and each
 * returning an RxJava Observable that runs the request once subscribed. All but getRoomDetail POST
 * a caller-built RequestBody, so the JSON comes from the caller. Responses are wrapped either in
 * NetResponseWithData or in a dedicated bean. Two pairs share one path: the audit calls and, with
 * UserService, the report path.
 */
package com.sellatec.com.base.api.live;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.user.request.BaseBean;
import com.sellatec.com.ui.livingroom.bean.CheckStateResBean;
import com.sellatec.com.ui.livingroom.bean.RankListResBean;
import com.sellatec.com.ui.livingroom.bean.ReportConfigBean;
import com.sellatec.com.ui.livingroom.bean.RoomDetailBean;
import com.sellatec.com.ui.mine.bean.CallRecordBean;
import com.sellatec.com.ui.mine.bean.StoreRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LivingService {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path; the other
     * paths here start with a slash and resolve from the host root.
     */
    @POST(Urls.URL_ROOM_RANKING)
    Observable<RankListResBean> getRankList(@Body RequestBody requestBody);

    /**
     * Retrofit puts id into the {id} segment of the path; a null id makes Retrofit throw instead
     * of sending.
     */
    @GET(Urls.URL_ROOM_DETAIL)
    Observable<RoomDetailBean> getRoomDetail(@Path("id") Long id);
    /**
     * Posts to the same path as anchorCommitAudit, so only the request body tells the two apart.
     */
    @POST(Urls.URL_GET_AUDIT_STATE)
    Observable<NetResponseWithData<CheckStateResBean>> getAuditState(@Body RequestBody requestBody);

    @POST(Urls.URL_ANCHOR_COMMIT_AUDIT)
    Observable<NetResponseWithData<CheckStateResBean>> anchorCommitAudit(@Body RequestBody requestBody);

    /**
     * The list comes back inside the wrapper's data, not as the top-level body.
     */
    @POST(Urls.URL_CALL_RECORD)
    Observable<NetResponseWithData<List<CallRecordBean>>> getCallRecord(@Body RequestBody body);

    @POST(Urls.URL_REPORT_CONFIG)
    Observable<ReportConfigBean> getReportConfit(@Body RequestBody body);

    /**
     * Shares its path with several UserService calls, so the body must name the operation.
     */
    @POST(Urls.URL_REPORT)
    Observable<BaseBean> commitReport(@Body RequestBody bodys);

    @POST(Urls.URL_GOODS_RECORD)
    Observable<NetResponseWithData<List<StoreRecordBean>>> getStoreRecord(@Body RequestBody body);

}
