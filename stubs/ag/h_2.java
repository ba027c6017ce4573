// Stand-in for the shrunk name of the picture selector library's result callback, which
// ImagePickChannel implements (not served); rf.n_2.c hands it on as a listeners.OnResultListener.
package ag;

import java.util.List;

public interface h_2<T> {
    /** The picked items. */
    void a(List<T> result);

    void onCancel();
}
