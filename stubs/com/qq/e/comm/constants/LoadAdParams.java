// Stand-in for the ad SDK (no ads here): ad load parameters.
package com.qq.e.comm.constants;

public class LoadAdParams {
    private LoginType loginType = LoginType.Unknow;
    private String loginOpenid;
    private String loginAppId;
    private String uid;
    private String[] apkNames;

    public LoginType getLoginType() { return loginType; }
    public void setLoginType(LoginType value) { loginType = value; }
    public String getLoginOpenid() { return loginOpenid; }
    public void setLoginOpenid(String value) { loginOpenid = value; }
    public String getLoginAppId() { return loginAppId; }
    public void setLoginAppId(String value) { loginAppId = value; }
    public String getUid() { return uid; }
    public void setUid(String value) { uid = value; }
    public String[] getApkNames() { return apkNames; }
    public void setApkNames(String[] value) { apkNames = value; }
}
