/*
 * Wraps an existing VoteScheduleSettingView and exposes its single WMTableItem child; bind finds
 * that child by id, throws naming the id if it is absent, and otherwise casts the root and returns
 * the binding.
 */
package appbox.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.VoteScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

/**
 * The type Vote schedule setting binding.
 */
public final class VoteScheduleSettingBinding implements ViewBinding {
    @NonNull
    private final VoteScheduleSettingView rootView;

    /**
     * The Vote.
     */
    @NonNull
    public final WMTableItem vote;

    private VoteScheduleSettingBinding(@NonNull VoteScheduleSettingView rootView, @NonNull WMTableItem vote) {
        this.rootView = rootView;
        this.vote = vote;
    }

    @Override
    @NonNull
    public VoteScheduleSettingView getRoot() {
        return rootView;
    }

    /**
     * Bind vote schedule setting binding.
     *
     * @param rootView the root view
     * @return the vote schedule setting binding
     */
    @NonNull
    public static VoteScheduleSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.vote;
            // Cast to WMTableItem at this assignment, so a view with this id of another class
            // throws ClassCastException instead of the missing-view error.
            WMTableItem vote = ViewBindings.findChildViewById(rootView, id);
            if (vote == null) {
                break missingId;
            }

            // The root cast happens after the lookup, so a missing vote item is reported before a
            // wrong root type is.
            return new VoteScheduleSettingBinding((VoteScheduleSettingView) rootView, vote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
