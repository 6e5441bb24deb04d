package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

import java.util.List;

/**
 * Ids of the recommended users that were shown.
 */
public class RecommendExposureParams extends RequestParams {

    private List userIds;

    public List getUserIds() {
        return userIds;
    }

    public void setUserIds(List userIds) {
        this.userIds = userIds;
    }
}
