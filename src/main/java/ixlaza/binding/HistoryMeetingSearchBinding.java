/*
 * Binds the search bar layout, a LinearLayout root holding a resettable edit text and a cancel
 * text view. inflate builds the root without attaching it, adds it to the parent only when asked,
 * then binds it. bind requires both children and throws a NullPointerException naming the first
 * absent id.
 */
package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

import androidx.viewbinding.ViewBindings;

public final class HistoryMeetingSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ResetableEditText etHistoryMeetingSearch;

    @NonNull
    public final TextView tvHistoryMeetingSearchCancel;

    /**
     * Private; instances come only from bind, once both lookups are non-null.
     */
    private HistoryMeetingSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ResetableEditText etHistoryMeetingSearch,
            @NonNull TextView tvHistoryMeetingSearchCancel) {
        this.rootView = rootView;
        this.etHistoryMeetingSearch = etHistoryMeetingSearch;
        this.tvHistoryMeetingSearchCancel = tvHistoryMeetingSearchCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call throws NullPointerException.
     */
    @NonNull
    public static HistoryMeetingSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent to build the root's
        // layout parameters without adding the root to it yet.
        View root = inflater.inflate(R.layout.historical_meetings_list_search, parent, false);
        if (attachToParent) {
            // The root is attached manually here, so it becomes the parent's last child.
            parent.addView(root);
        }
        // Binds the new root itself, not the parent, so getRoot returns the search bar's
        // LinearLayout.
        return bind(root);
    }

    @NonNull
    public static HistoryMeetingSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.etHistoryMeetingSearch;
            // The edit text is checked first. If it is missing, the cancel view is never searched,
            // and the error names etHistoryMeetingSearch.
            ResetableEditText etHistoryMeetingSearch = (ResetableEditText) ViewBindings.findChildViewById(rootView, id);
            if (etHistoryMeetingSearch != null) {
                id = R.id.tvHistoryMeetingSearchCancel;
                TextView tvHistoryMeetingSearchCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvHistoryMeetingSearchCancel != null) {
                    // The root must be a LinearLayout; any other root class throws
                    // ClassCastException here.
                    return new HistoryMeetingSearchBinding((LinearLayout) rootView,
                            etHistoryMeetingSearch, tvHistoryMeetingSearchCancel);
                }
            }
        }
        // id names the lookup that failed, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
