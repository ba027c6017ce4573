/*
 * Binds an already inflated loading view, a LinearLayout root with a text label and a
 * ContentLoadingProgressBar beneath it, to typed fields. It offers no inflate, so callers inflate
 * the view and call bind.
 */
package beldalio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

import androidx.viewbinding.ViewBindings;

public final class RecordCoverLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView loadingText;

    /**
     * Found under the recordCoverLoading ID, not an ID matching the field name.
     */
    public final ContentLoadingProgressBar loadingBar;

    private RecordCoverLoadingBinding(LinearLayout rootView, TextView loadingText,
            ContentLoadingProgressBar loadingBar) {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.loadingBar = loadingBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecordCoverLoadingBinding bind(View rootView) {
        int id;
        // The text is looked up before the bar, so if both are missing the error names
        // loadingText.
        missingId: {
            id = R.id.loadingText;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.recordCoverLoading;
            ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root of another type then
            // throws ClassCastException.
            return new RecordCoverLoadingBinding((LinearLayout) rootView, loadingText, loadingBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
