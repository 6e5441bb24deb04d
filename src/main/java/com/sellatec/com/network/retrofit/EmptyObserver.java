/*
 * Observer that ignores every result; failures still go through BaseObserver.onError.
 */
package com.sellatec.com.network.retrofit;

public class EmptyObserver<T> extends BaseObserver<T> {
  @Override
  protected void onResult(boolean isSuccess, T t) {

  }
}
