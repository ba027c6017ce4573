/*
 * Receives an error code together with one string array and one long array.
 */
package com.tencent.wework.foundation.generateCallback;

public interface Common_arraystring_arrayJ_Callback{

  void onResult(int nErrorCode, String[] arrayString0,long[] arrayJlong1);

}
