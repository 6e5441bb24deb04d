/*
 * Parses a JSON config string into BaseConfigBean. When the first entry's enabled_newbie_award
 * equals "true", it stores that entry's value as the unread count, sets the in-background flag and
 * asks the held ActivityHome to show the newbie guide.
 */
package com.sellatec.com.ui;

import com.google.gson.Gson;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.mine.bean.BaseConfigBean;

class ActivityHome$11 extends BaseObserver<String> {
    ActivityHome activity;

    @Override
    protected void onResult(boolean success, String data) {
        if (!success) {
            return;
        }
        BaseConfigBean myClazz = null;
        try {
            myClazz = new Gson().fromJson(data, BaseConfigBean.class);
            // An empty data list, a null field or an unset activity throws inside the try and is
            // only logged, so the guide is skipped.
            if (myClazz.getData().get(0).getEnabled_newbie_award().equals("true")) {
                ApplicationBase.setUnreadCount(ToolNumber.toInt(myClazz.getData().get(0).getValue()));
                ApplicationBase.setInBackground(true);
                activity.initNewbeeGuide();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
