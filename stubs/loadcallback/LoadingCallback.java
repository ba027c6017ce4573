// Stand-in for the picture selector library's image loading callback (not served).
package loadcallback;

public interface LoadingCallback {
    /** The image is shown or its request was cleared: hide the loading indicator. */
    void onHideLoading();

    void onLoadFailed();
}
