package com.tencent.wemeet.sdk.coroutines;

/**
 * Callback that receives one value of type T through returns.
 */
public interface DialogResultSink<T> {

  /**
   * Delivers a result value.
   */
  void returns(T data);

}
