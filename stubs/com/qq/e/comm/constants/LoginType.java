// Stand-in for the ad SDK (no ads here): the user's sign-in type.
package com.qq.e.comm.constants;

public enum LoginType { Unknow, WeiXin, QQ }
