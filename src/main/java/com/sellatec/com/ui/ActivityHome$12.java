package com.sellatec.com.ui;

import com.google.gson.Gson;
import com.sellatec.com.base.api.gift.entity.GiftListBean;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.retrofit.BaseObserver;

class ActivityHome$12 extends BaseObserver<GiftListBean> {
    @Override
    protected void onResult(boolean success, GiftListBean data) {
        if (!success) {
            return;
        }
        UserConfig.getInstance().setGiftList(new Gson().toJson(data.getData()));
    }
}
