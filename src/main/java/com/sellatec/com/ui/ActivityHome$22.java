package com.sellatec.com.ui;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.helper.DownGiftHelper;

import java.util.List;

class ActivityHome$22 extends BaseObserver<NetResponseWithData<List<StoreListBean>>> {
    @Override
    protected void onResult(boolean success, NetResponseWithData<List<StoreListBean>> data) {
        // Runs even when success is false. The list is stored and the gift download started; any
        // exception from either call is only printed.
        try {
            ApplicationBase.setGoodsList(data.getData());
            DownGiftHelper.downloadGifts(data.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
