/*
 * Wraps a LoadMoreLayoutView root together with the description text view found under it by id
 * tv_desc.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.LoadMoreLayoutView;
import androidx.viewbinding.ViewBindings;

/**
 * 加载更多布局的 ViewBinding 类。
 *
 * 功能描述：
 * 该类对应加载更多视图，持有其描述文本。
 */
public final class LoadMoreBinding implements ViewBinding {
    private final LoadMoreLayoutView root;
    public final TextView descText;

    private LoadMoreBinding(LoadMoreLayoutView root, TextView descText) {
        this.root = root;
        this.descText = descText;
    }

    @Override
    public LoadMoreLayoutView getRoot() {
        return root;
    }

    /**
     * Throws with the id's resource name if tv_desc is absent; the root cast to LoadMoreLayoutView
     * happens only after that check passes, so a wrong root class gives ClassCastException
     * instead.
     */
    public static LoadMoreBinding bind(View rootView) {
        int id = R.id.tv_desc;
        TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LoadMoreBinding((LoadMoreLayoutView) rootView, descText);
    }
}
