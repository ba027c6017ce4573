/*
 * Binds a text row whose root is a LinearLayout containing one text view. The root also serves as
 * the container field. bind throws a NullPointerException if the text view is absent.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvContent;

    /**
     * Private; only bind creates instances.
     */
    private TextItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.container = container;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A non-LinearLayout root throws ClassCastException here, before the text lookup.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                // Only one lookup is needed, so reaching here means the row is complete.
                return new TextItemBinding((LinearLayout) rootView, container, tvContent);
            }
        }
        // Reached only when tvContent is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
