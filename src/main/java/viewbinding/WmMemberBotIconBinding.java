/*
 * Binds a bot icon layout with an image and a text view. inflate adds the layout's views into the
 * given parent and binds that parent. The parent thus becomes the root, and both children are
 * looked up beneath it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/wm_member_bot_icon_view layout file. */
public final class WmMemberBotIconBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or any view given to bind; getRoot returns it uncast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBotIcon;

    @NonNull
    public final TextView tvBotIcon;

    private WmMemberBotIconBinding(@NonNull View rootView, @NonNull ImageView ivBotIcon, @NonNull TextView tvBotIcon) {
        this.rootView = rootView;
        this.ivBotIcon = ivBotIcon;
        this.tvBotIcon = tvBotIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds ivBotIcon to ivBotIcon and tvBotIcon to tvBotIcon; the first one missing stops binding and its
     * name goes into the exception.
     */
    @NonNull
    public static WmMemberBotIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBotIcon;
            // A view of another class under this ID throws ClassCastException at the cast, before
            // the null check.
            ImageView ivBotIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBotIcon == null) {
                break missingId;
            }

            id = R.id.tvBotIcon;
            TextView tvBotIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBotIcon == null) {
                break missingId;
            }

            return new WmMemberBotIconBinding(rootView, ivBotIcon, tvBotIcon);
        }
        // If only tvBotIcon is missing, id still holds R.id.tvBotIcon and the message ends in
        // ":id/tvBotIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WmMemberBotIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate attaches the views to parent and returns parent, hence
        // bind(parent).
        inflater.inflate(R.layout.wm_member_bot_icon_view, parent);
        return bind(parent);
    }

}
