/*
 * Binds a history card item whose root is a ConstraintLayout, looking up the card view and then
 * the deleted-state text view. An instance is returned only when both are present. Otherwise a
 * NullPointerException names whichever id was searched last.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.uikit.card.WmHistoryCardView;

import androidx.viewbinding.ViewBindings;

public final class HistoryCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WmHistoryCardView historyCardView;

    @NonNull
    public final TextView historyDeletedView;

    private HistoryCardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull WmHistoryCardView historyCardView,
            @NonNull TextView historyDeletedView) {
        this.rootView = rootView;
        this.historyCardView = historyCardView;
        this.historyDeletedView = historyDeletedView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryCardItemBinding bind(@NonNull View rootView) {
        int id;
        // Two lookups in sequence. If the card view is missing, the deleted view is never
        // searched, and the error names historyCardView.
        missingId: {
            id = R.id.historyCardView;
            WmHistoryCardView historyCardView = (WmHistoryCardView) ViewBindings.findChildViewById(rootView, id);
            if (historyCardView != null) {
                id = R.id.historyDeletedView;
                TextView historyDeletedView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (historyDeletedView != null) {
                    // Both children are known to be non-null here, so every @NonNull field is
                    // filled for any instance that is returned.
                    return new HistoryCardItemBinding((ConstraintLayout) rootView, historyCardView,
                            historyDeletedView);
                }
            }
        }
        // id still holds the lookup that failed, which makes the exception name the first absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
