/*
 * Wraps an already inflated ConstraintLayout and keeps typed references to eleven of its
 * descendants, one of which, cellHeader, is itself wrapped in a nested SummaryHeaderBinding.
 * Instances come only from the static bind method, which finds each child by resource ID, casts it
 * to its declared type and passes everything to the private constructor. The class has no inflate
 * method, so callers inflate the layout themselves and pass its root view. All fields are final,
 * so a binding keeps pointing at the same views for its whole life.
 */
package ixlaza.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.ChatRecordItemView;

import androidx.viewbinding.ViewBindings;

public final class RecordCellBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The view with the ID {@code cellHeader}.
     *
     * @see SummaryHeaderBinding
     */
    @NonNull
    public final SummaryHeaderBinding cellHeader;

    /**
     * The view with the ID {@code loadingTips}.
     */
    @NonNull
    public final android.widget.TextView loadingTips;

    /**
     * The view with the ID {@code minute1}.
     */
    @NonNull
    public final ChatRecordItemView minute1;

    /**
     * The view with the ID {@code minute2}.
     */
    @NonNull
    public final ChatRecordItemView minute2;

    /**
     * The view with the ID {@code recordCover}.
     */
    @NonNull
    public final android.widget.ImageView recordCover;

    /**
     * The view with the ID {@code recordCoverCenterTips}.
     */
    @NonNull
    public final android.widget.LinearLayout recordCoverCenterTips;

    /**
     * The view with the ID {@code recordCoverLoading}.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar recordCoverLoading;

    /**
     * The view with the ID {@code recordCoverPlay}.
     */
    @NonNull
    public final android.widget.ImageView recordCoverPlay;

    /**
     * The view with the ID {@code replayDesc}.
     */
    @NonNull
    public final android.widget.TextView replayDesc;

    /**
     * The view with the ID {@code replaySetting}.
     */
    @NonNull
    public final android.widget.LinearLayout replaySetting;

    /**
     * The view with the ID {@code replayTitle}.
     */
    @NonNull
    public final android.widget.TextView replayTitle;

    /**
     * Only bind calls this constructor. Its parameters follow the same order as the lookups in
     * bind, so a new child must be added to both places and to the argument list in bind.
     */
    private RecordCellBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull SummaryHeaderBinding cellHeader, @NonNull android.widget.TextView loadingTips,
            @NonNull ChatRecordItemView minute1, @NonNull ChatRecordItemView minute2,
            @NonNull android.widget.ImageView recordCover,
            @NonNull android.widget.LinearLayout recordCoverCenterTips,
            @NonNull androidx.core.widget.ContentLoadingProgressBar recordCoverLoading,
            @NonNull android.widget.ImageView recordCoverPlay,
            @NonNull android.widget.TextView replayDesc,
            @NonNull android.widget.LinearLayout replaySetting,
            @NonNull android.widget.TextView replayTitle) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.loadingTips = loadingTips;
        this.minute1 = minute1;
        this.minute2 = minute2;
        this.recordCover = recordCover;
        this.recordCoverCenterTips = recordCoverCenterTips;
        this.recordCoverLoading = recordCoverLoading;
        this.recordCoverPlay = recordCoverPlay;
        this.replayDesc = replayDesc;
        this.replaySetting = replaySetting;
        this.replayTitle = replayTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // This is the same object that bind received as rootView, already cast to ConstraintLayout
        // there, so callers get the narrower type without casting it themselves.
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static RecordCellBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, and the block ends only by returning. For example, if minute2 is missing, the
        // lookups for cellHeader, loadingTips and minute1 succeed, id equals R.id.minute2 at the
        // break, and the exception below names that resource.
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            // The header view is handed to its own binding class, so its inner views are resolved
            // within that subtree. This runs before the remaining lookups, so any failure inside
            // it surfaces before later IDs are checked.
            SummaryHeaderBinding cellHeaderBinding = SummaryHeaderBinding.bind(cellHeader);

            id = R.id.loadingTips;
            // The cast is unchecked until runtime. A view with this ID but another class raises
            // ClassCastException rather than the NullPointerException used for missing views.
            android.widget.TextView loadingTips = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingTips == null) {
                break missingId;
            }

            id = R.id.minute1;
            // minute1 and minute2 share a type and differ only by ID, so swapping the IDs in the
            // layout silently swaps which field refers to which view.
            ChatRecordItemView minute1 = (ChatRecordItemView) ViewBindings.findChildViewById(rootView, id);
            if (minute1 == null) {
                break missingId;
            }

            id = R.id.minute2;
            ChatRecordItemView minute2 = (ChatRecordItemView) ViewBindings.findChildViewById(rootView, id);
            if (minute2 == null) {
                break missingId;
            }

            id = R.id.recordCover;
            android.widget.ImageView recordCover = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordCover == null) {
                break missingId;
            }

            id = R.id.recordCoverCenterTips;
            android.widget.LinearLayout recordCoverCenterTips = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordCoverCenterTips == null) {
                break missingId;
            }

            id = R.id.recordCoverLoading;
            androidx.core.widget.ContentLoadingProgressBar recordCoverLoading = (androidx.core.widget.ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (recordCoverLoading == null) {
                break missingId;
            }

            id = R.id.recordCoverPlay;
            android.widget.ImageView recordCoverPlay = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordCoverPlay == null) {
                break missingId;
            }

            id = R.id.replayDesc;
            android.widget.TextView replayDesc = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (replayDesc == null) {
                break missingId;
            }

            id = R.id.replaySetting;
            android.widget.LinearLayout replaySetting = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (replaySetting == null) {
                break missingId;
            }

            id = R.id.replayTitle;
            android.widget.TextView replayTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (replayTitle == null) {
                break missingId;
            }

            // rootView is cast only here, after every child was found. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException, and only once all lookups
            // have passed.
            return new RecordCellBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cellHeaderBinding,
                    loadingTips, minute1, minute2, recordCover, recordCoverCenterTips, recordCoverLoading,
                    recordCoverPlay, replayDesc, replaySetting, replayTitle);
        }
        // getResourceName gives the full package:type/entry form, which makes the message identify
        // the exact missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
