/*
 * Binds a small message bar made of an info icon, a message text, an action link, and a close
 * button. inflate merges the layout into a caller-supplied parent and binds that parent, so
 * getRoot returns the parent, not a new view. bind checks the four ids in the order closeBtn,
 * ivInfo, tvAction, tvMessage. The first one missing is reported by name in a
 * NullPointerException.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.text.WMTextLink;

/**
 * 提示消息view
 * */
public final class InfoMessageBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or whatever view was given to bind; it is never cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WMIconImageButton closeButton;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final WMTextLink actionLink;

    @NonNull
    public final TextView messageText;

    private InfoMessageBinding(@NonNull View rootView, @NonNull WMIconImageButton closeButton,
            @NonNull ImageView infoIcon, @NonNull WMTextLink actionLink,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.infoIcon = infoIcon;
        this.actionLink = actionLink;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoMessageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Gives a clear "parent" message before inflation, since the content must be attached
        // somewhere for bind to find it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches directly to parent; the returned view is ignored because the children are
        // reached through parent.
        inflater.inflate(R.layout.info_message_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static InfoMessageBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break from any step leaves the failing id
        // for the message below.
        missingId: {
            id = R.id.closeBtn;
            WMIconImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.tvAction;
            WMTextLink actionLink = ViewBindings.findChildViewById(rootView, id);
            if (actionLink == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when all four children are non-null.
            return new InfoMessageBinding(rootView, closeButton, infoIcon, actionLink, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
