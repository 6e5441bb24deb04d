/*
 * Treats a NetResponse as successful when its errcode equals 0.
 */
package com.sellatec.com.network.retrofit;

import com.sellatec.com.base.api.bean.NetResponse;

public class ToolApi {
  public static boolean isSuccessful(NetResponse response){
    return response.getErrcode()==0;
  }
}
