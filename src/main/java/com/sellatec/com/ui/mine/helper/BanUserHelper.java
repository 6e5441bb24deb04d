/*
 * Sends a block request for a user id to the home service and, when the call succeeds, shows the
 * server's message as a short toast. A single lazily created instance holds the Activity most
 * recently passed to getInstance. banUser reads that Activity twice: once to bind the request to
 * it through ActivityRx, and once to show the toast.
 */
package com.sellatec.com.ui.mine.helper;

import android.app.Activity;
import android.content.Context;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.user.request.BanUserParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.ToastUtils;

public class BanUserHelper {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile BanUserHelper instance;
    private Context context;
    private BanUserHelper(Context context){
        this.context=context;
    }

    /**
     * Each call stores the given Activity on the one shared helper and returns that helper.
     * That Activity must implement ActivityRx, because banUser casts it.
     */
    public static BanUserHelper getInstance(Activity context){
        if (instance==null){
            synchronized (BanUserHelper.class){
                if (instance==null){
                    instance=new BanUserHelper(context);
                }
            }
        }
        instance.context=context;
        return instance;
    }

    public void banUser(long uid){
        // Only a null Activity passed to getInstance reaches this branch, and in that case nothing
        // is sent.
        if (context==null){
            return;
        }
        BanUserParams params=new BanUserParams();
        params.setUid(String.valueOf(uid));
        RetrofitServiceManager.getInstance().getHomeService()
                .toBlockApi(uid)
                .compose(ToolRx.processDefault(((ActivityRx)context)))
                .safeSubscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onResult(boolean success, NetResponse o) {
                        // A failed result is dropped without any message, so the toast appears
                        // only on success.
                        if (!success){
                            return;
                        }
                        ToastUtils.getshortToast(context,o.getMsg());
                    }
                });
    }
}
