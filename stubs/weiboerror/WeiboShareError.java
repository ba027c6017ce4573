// Stand-in for the Weibo share SDK's error result.
package weiboerror;

public class WeiboShareError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public WeiboShareError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
