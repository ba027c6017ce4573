/*
 * Binds the popup bubble layout: an arrow image, close and icon buttons, the bubble container, a
 * link and a text. bind looks up six ids under a root view in the order ivArrow, ivClose, ivIcon,
 * popupBubbleLayout, tvKnown, tvText, and throws for the first one absent. Otherwise it builds the
 * binding with that root. inflate attaches the layout to a parent and binds that parent.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.text.WMTextLink;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PopupViewBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final ImageView ivArrow;
    
    @NonNull
    public final WMIconImageButton ivClose;
    
    @NonNull
    public final FrameLayout popupBubbleLayout;
    
    /**
     * Declared after popupBubbleLayout here but placed before it in the constructor and in bind;
     * assignment is by name, so the field order has no effect.
     */
    @NonNull
    public final WMIconImageButton ivIcon;
    
    @NonNull
    public final WMTextLink tvKnown;
    
    @NonNull
    public final TextView tvText;
    
    /**
     * The parameter order is ivArrow, ivClose, ivIcon, popupBubbleLayout, tvKnown, tvText, the
     * order in which bind passes them. ivClose and ivIcon share a type, so swapping them compiles
     * but binds the wrong buttons.
     */
    private PopupViewBinding(@NonNull View root,
            @NonNull ImageView ivArrow,
            @NonNull WMIconImageButton ivClose,
            @NonNull WMIconImageButton ivIcon,
            @NonNull FrameLayout popupBubbleLayout,
            @NonNull WMTextLink tvKnown,
            @NonNull TextView tvText) {
        this.root = root;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.popupBubbleLayout = popupBubbleLayout;
        this.tvKnown = tvKnown;
        this.tvText = tvText;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static PopupViewBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets a break carry the id that was not found. For example,
        // with ivIcon and tvText both absent the message names ivIcon, the earlier lookup.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
    
            id = R.id.ivClose;
            WMIconImageButton ivClose = (WMIconImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
    
            id = R.id.ivIcon;
            WMIconImageButton ivIcon = (WMIconImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
    
            id = R.id.popupBubbleLayout;
            FrameLayout popupBubbleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (popupBubbleLayout == null) {
                break missingId;
            }
    
            id = R.id.tvKnown;
            // The cast requires the view under tvKnown to be the link text class; any other class
            // throws ClassCastException here.
            WMTextLink tvKnown = (WMTextLink) ViewBindings.findChildViewById(rootView, id);
            if (tvKnown == null) {
                break missingId;
            }
    
            id = R.id.tvText;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
    
            return new PopupViewBinding(rootView, ivArrow, ivClose, ivIcon, popupBubbleLayout,
                    tvKnown, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static PopupViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // A null parent fails here with message "parent" because the annotation is not enforced at
        // runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.wm_uikit_popup_view, parent);
        return bind(parent);
    }
}
