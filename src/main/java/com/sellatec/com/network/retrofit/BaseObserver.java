/*
 * Base RxJava observer that turns each emitted value into a single onResult(success, value)
 * callback. Values that are not NetResponse pass straight through as success. NetResponse values
 * with errcode 0 succeed, codes listed in ApiExceptionCode are thrown from onNext as ApiException,
 * and any other code still reaches onResult with success true. onError reports failure, lets an
 * ApiException handle its own code or logs the error, then disposes the subscription saved in
 * onSubscribe.
 */
package com.sellatec.com.network.retrofit;

import android.util.Log;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.network.ApiException;
import com.sellatec.com.network.ApiExceptionCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
  private Disposable disposable;

  /**
   * Only reached for a non-zero errcode; a code not in ApiExceptionCode still gives onResult(true,
   * t), so subclasses must check errcode themselves.
   */
  private void handleResponse(T t) {
    final NetResponse response = (NetResponse) t;
    int errCode = response.getErrcode();
    String msg = response.getErrmsg();
    if (isApiErrorCode(errCode)) {
      throw new ApiException(errCode, msg);
    }
    onResult(true,t);
  }

  private void dispatchResponse(T response) {
    if (isSuccess(response)) {
      //成功
      onResult(true,response);
    } else {
      handleResponse(response);
    }
  }

  /**
   * 是否是约定好的异常code
   */
  private boolean isApiErrorCode(int exceptionCode) {
    ApiExceptionCode[] codes = ApiExceptionCode.values();
    for (ApiExceptionCode code : codes) {
      if (code.getExceptionCode() == exceptionCode) {
        return true;
      }
    }
    return false;
  }

  private boolean isNetResponse(T response) {
    return response instanceof NetResponse;
  }

  /**
   * Casts without checking, so callers must first confirm isNetResponse.
   */
  private boolean isSuccess(T response) {
    final NetResponse netResponse = (NetResponse) response;
    return netResponse.getErrcode() == 0;
  }

  protected abstract void onResult(boolean success, T t);

  /**
   * disposable stays null until onSubscribe runs, so an earlier call does nothing; an already
   * disposed subscription is skipped.
   */
  public void disposeSubscription() {
    //取消订阅
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  @Override
  public void onComplete() {
    disposeSubscription();
  }

  @Override
  public void onError(Throwable e) {
    // Subclasses get onResult(false, null) before the error is handled, so onResult must accept a
    // null value.
    onResult(false, null);
    if (e instanceof ApiException) {
      ApiException exception = (ApiException) e;
      exception.handleError(exception.getCode());
    } else {
      Log.e(BaseObserver.class.getSimpleName(),"BaseObserver catch error ",e);
    }

    disposeSubscription();
  }

  @Override
  public void onNext(T t) {
    if (!isNetResponse(t)) {
      onResult(true,t);
    } else {
      dispatchResponse(t);
    }
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    this.disposable = disposable;
  }

}
