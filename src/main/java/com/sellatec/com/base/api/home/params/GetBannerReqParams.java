/*
 * A plain getter and setter holder on top of RequestParams: area is text and banner_type is an
 * int, null and 0 until set, with no checks.
 */
package com.sellatec.com.base.api.home.params;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Parameters of the banner list.
 */
public class GetBannerReqParams extends RequestParams {

    private String area;
    private int banner_type;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }
}
