/*
 * Defines two distinct int action ids for the profile vertical container, nothing else.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.profile_veritical_container;

public class WRViewModel {
  public static final int Action_ProfileVerticalContainer_kSetUserInfo = 298618;
  public static final int Action_ProfileVerticalContainer_kSetPageKey = 627534;
}
