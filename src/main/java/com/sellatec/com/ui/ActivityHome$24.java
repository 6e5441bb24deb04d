package com.sellatec.com.ui;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.ui.mine.bean.StoreListBean;

import java.util.List;

class ActivityHome$24 extends BaseObserver<NetResponseWithData<List<StoreListBean>>> {
    @Override
    protected void onResult(boolean success, NetResponseWithData<List<StoreListBean>> data) {
        // Stores the cart goods list whatever the success flag. Any exception is printed and
        // otherwise ignored.
        try {
            ApplicationBase.setCartGoodsList(data.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
