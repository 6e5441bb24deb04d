/*
 * Process-wide singleton that caches one Retrofit proxy per API interface. Each getter creates its
 * proxy from the default RetrofitManager on first use and returns the same object afterwards. The
 * holder class defers creating the manager until getInstance is first called.
 */
package com.sellatec.com.network.retrofit;

import com.sellatec.com.base.api.call.CallService;
import com.sellatec.com.base.api.home.HomeService;
import com.sellatec.com.base.api.live.LivingService;
import com.sellatec.com.base.api.user.UserService;
import com.sellatec.com.ui.livingroom.live.api.ChatApi;

public class RetrofitServiceManager {

  /**
   * Each field stays null until its getter is first called.
   */
  private UserService userService;
  private HomeService homeService;
  private CallService callService;
  private LivingService livingService;
  private ChatApi chatApi;

  /**
   * The JVM runs InstanceHolder's initializer only once, on the first getInstance call, so the
   * lock-free lazy creation needs no explicit synchronisation.
   */
  public static RetrofitServiceManager getInstance() {
    return InstanceHolder.instance;
  }

  public CallService getCallService() {
    if (callService == null) {
      callService = RetrofitManager.getInstance().createService(CallService.class);
    }
    return callService;
  }

  public ChatApi getChatApi() {
    if (chatApi == null) {
      chatApi = RetrofitManager.getInstance().createService(ChatApi.class);
    }
    return chatApi;
  }

  public HomeService getHomeService() {
    if (homeService == null) {
      homeService = RetrofitManager.getInstance().createService(HomeService.class);
    }
    return homeService;
  }

  public LivingService getLivingService() {
    if (livingService == null) {
      livingService = RetrofitManager.getInstance().createService(LivingService.class);
    }
    return livingService;
  }

  public UserService getUserService() {
    if (userService == null) {
      userService = RetrofitManager.getInstance().createService(UserService.class);
    }
    return userService;
  }

  private static class InstanceHolder {
    private final static RetrofitServiceManager instance = new RetrofitServiceManager();
  }

  private RetrofitServiceManager() {
  }

}
