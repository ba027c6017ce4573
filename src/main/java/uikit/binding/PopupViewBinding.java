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

import viewutil.ViewFinder;

/**
 * Holds the arrow, close button, icon, bubble layout, dismiss link and text of the popup; bind
 * fills every one or throws, so none is ever null.
 */
@SuppressWarnings("unused")
public final class PopupViewBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final ImageView arrowIcon;
    
    @NonNull
    public final WMIconImageButton closeButton;
    
    @NonNull
    public final FrameLayout bubbleLayout;
    
    @NonNull
    public final WMIconImageButton icon;
    
    @NonNull
    public final WMTextLink knownLink;
    
    @NonNull
    public final TextView text;
    
    /**
     * Unlike the fields and bind, the icon comes before bubbleLayout here. Any call must follow
     * this order, not the field order.
     */
    private PopupViewBinding(@NonNull View root,
            @NonNull ImageView arrowIcon,
            @NonNull WMIconImageButton closeButton,
            @NonNull WMIconImageButton icon,
            @NonNull FrameLayout bubbleLayout,
            @NonNull WMTextLink knownLink,
            @NonNull TextView text) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.closeButton = closeButton;
        this.icon = icon;
        this.bubbleLayout = bubbleLayout;
        this.knownLink = knownLink;
        this.text = text;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static PopupViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the first missing view.
        missingId: {
            id = R.id.ivArrow;
            ImageView arrowIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
    
            id = R.id.ivClose;
            WMIconImageButton closeButton = (WMIconImageButton) ViewFinder.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
    
            id = R.id.ivIcon;
            WMIconImageButton icon = (WMIconImageButton) ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
    
            id = R.id.popupBubbleLayout;
            FrameLayout bubbleLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (bubbleLayout == null) {
                break missingId;
            }
    
            id = R.id.tvKnown;
            WMTextLink knownLink = (WMTextLink) ViewFinder.findChildViewById(rootView, id);
            if (knownLink == null) {
                break missingId;
            }
    
            id = R.id.tvText;
            TextView text = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
    
            // Arguments follow the constructor order, with icon before bubbleLayout. closeButton
            // and icon share a type, so swapping them would still compile.
            return new PopupViewBinding(rootView, arrowIcon, closeButton, icon, bubbleLayout,
                    knownLink, text);
        }
        // Reached only through a break; the message names the missing resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static PopupViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so a null parent fails here with a named
        // exception.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent, and the ids are then looked up under parent.
        layoutInflater.inflate(R.layout.wm_uikit_popup_view, parent);
        return bind(parent);
    }
}
