/*
 * Holds the token fields read by WeiboTokenLoader; every field can be set, but only the access
 * token can be read back.
 */
package weibo;

public class WeiboAccessToken {
    private String accessToken;
    /**
     * Read with a default of 0 when no value is stored.
     */
    private long expiresIn;
    private String refreshToken;
    private String uid;
    private String userName;

    public String getAccessToken(){
        return accessToken;
    }

    public void setAccessToken(String accessToken){
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn){
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken){
        this.refreshToken = refreshToken;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    public void setUid(String uid){
        this.uid = uid;
    }
}
