/*
 * Binds a switch row whose root is a ConstraintLayout holding a switch view and a label. The root
 * itself doubles as the container field. bind casts the root first, then looks up the switch and
 * the text, and throws a NullPointerException naming the first one missing.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

import androidx.viewbinding.ViewBindings;

public final class SwitchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WmSwitchView itemSwitch;

    @NonNull
    public final TextView itemText;

    /**
     * Private; only bind creates instances.
     */
    private SwitchItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull WmSwitchView itemSwitch,
            @NonNull TextView itemText) {
        this.rootView = rootView;
        this.container = container;
        this.itemSwitch = itemSwitch;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before id is ever set.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.itemSwitch;
            // The switch is looked up before the label, so with both absent the message names
            // itemSwitch.
            WmSwitchView itemSwitch = (WmSwitchView) ViewBindings.findChildViewById(rootView, id);
            if (itemSwitch != null) {
                id = R.id.itemText;
                TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (itemText != null) {
                    // The root is passed twice, as the root and as the container.
                    return new SwitchItemBinding((ConstraintLayout) rootView, container, itemSwitch,
                            itemText);
                }
            }
        }
        // id holds the failed lookup's id, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
