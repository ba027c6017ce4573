/*
 * Binds a panel layout whose ConstraintLayout root holds one InteractiveEmojiListView. inflate
 * builds the layout as its own root, optionally adds it to parent, then binds that new root.
 * getRoot therefore returns the layout's root rather than parent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InteractiveEmojiListView;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/layout_interactive_emoji_panel layout file. */
public final class InteractiveEmojiPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InteractiveEmojiListView emojiPanel;

    private InteractiveEmojiPanelBinding(@NonNull ConstraintLayout rootView, @NonNull InteractiveEmojiListView emojiPanel) {
        this.rootView = rootView;
        this.emojiPanel = emojiPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveEmojiPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.interactiveEmojiPanel;
            // Found under the ID interactiveEmojiPanel although the field is emojiPanel, and an
            // error message names the ID.
            InteractiveEmojiListView emojiPanel = (InteractiveEmojiListView) ViewBindings.findChildViewById(rootView, id);
            if (emojiPanel == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // child lookup has succeeded.
            return new InteractiveEmojiPanelBinding((ConstraintLayout) rootView, emojiPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InteractiveEmojiPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater apply parent's layout
        // parameters to the root without adding it. The add happens only below, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_interactive_emoji_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
