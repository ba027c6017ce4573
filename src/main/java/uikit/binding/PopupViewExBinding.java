/*
 * Binds the reduced popup layout, which has only an arrow image and the bubble container. bind
 * finds ivArrow and then popupBubbleLayout under the given root and throws naming the first one
 * absent. inflate attaches the layout to a parent and binds the parent, which then serves as root.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PopupViewExBinding implements ViewBinding {
    @NonNull
    private final View root;
    
    @NonNull
    public final ImageView ivArrow;
    
    @NonNull
    public final FrameLayout popupBubbleLayout;
    
    private PopupViewExBinding(@NonNull View root,
            @NonNull ImageView ivArrow,
            @NonNull FrameLayout popupBubbleLayout) {
        this.root = root;
        this.ivArrow = ivArrow;
        this.popupBubbleLayout = popupBubbleLayout;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    @NonNull
    public static PopupViewExBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search so a break leaves it naming the missing view. ivArrow
        // is searched first, so with both views absent the message names ivArrow.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
    
            id = R.id.popupBubbleLayout;
            FrameLayout popupBubbleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (popupBubbleLayout == null) {
                break missingId;
            }
    
            return new PopupViewExBinding(rootView, ivArrow, popupBubbleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static PopupViewExBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The annotation is not checked at runtime, so a null parent is refused with message
        // "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so bind on parent can find the new views.
        layoutInflater.inflate(R.layout.wm_uikit_popup_view_ex, parent);
        return bind(parent);
    }
}
