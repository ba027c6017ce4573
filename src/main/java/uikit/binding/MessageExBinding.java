/*
 * Binds the extended message bar layout: a container, a close icon button, an info image, an
 * action link and a message text. bind looks each one up by id under the given root in the order
 * clWMMsg, closeBtn, ivInfo, tvAction, tvMessage, and throws naming the first id it cannot find.
 * inflate attaches the layout to a parent and binds that parent.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.text.WMTextLink;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class MessageExBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    /**
     * Looked up by the clWMMsg id and held apart from root, which is the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final WMIconImageButton closeButton;
    
    @NonNull
    public final ImageView ivInfo;
    
    /**
     * Cast to the link text class in bind, so the tvAction view in the layout must be of that
     * class or bind throws ClassCastException.
     */
    @NonNull
    public final WMTextLink actionLink;
    
    /**
     * Comes from the tvMessage id and is the last view checked, so it is reported only when the
     * four lookups before it succeeded.
     */
    @NonNull
    public final TextView messageText;
    
    /**
     * Private; bind is the only place instances are created, and it passes the views in this
     * parameter order.
     */
    private MessageExBinding(@NonNull View root,
            @NonNull ConstraintLayout container,
            @NonNull WMIconImageButton closeButton,
            @NonNull ImageView ivInfo,
            @NonNull WMTextLink actionLink,
            @NonNull TextView messageText) {
        this.root = root;
        this.container = container;
        this.closeButton = closeButton;
        this.ivInfo = ivInfo;
        this.actionLink = actionLink;
        this.messageText = messageText;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static MessageExBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id still set to the lookup that returned null, which the
        // code after the block reports.
        missingId: {
            id = R.id.clWMMsg;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
    
            id = R.id.closeBtn;
            WMIconImageButton closeButton = (WMIconImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
    
            id = R.id.ivInfo;
            ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }
    
            id = R.id.tvAction;
            WMTextLink actionLink = (WMTextLink) ViewBindings.findChildViewById(rootView, id);
            if (actionLink == null) {
                break missingId;
            }
    
            id = R.id.tvMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
    
            return new MessageExBinding(rootView, container, closeButton, ivInfo, actionLink, messageText);
        }
        // Turns the failing numeric id into its resource name so the exception text names the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static MessageExBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // Annotations are not enforced at runtime, so a null parent is rejected with message
        // "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_message_ex, parent);
        return bind(parent);
    }
}
