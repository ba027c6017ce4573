/*
 * Wraps the history meeting list screen: its bottom action area with delete and select-all
 * controls, the header, the meeting list and search views, empty-state and search-empty texts, a
 * loading frame, an overlay layout and a plain divider-like view. inflate attaches the layout's
 * views directly to the caller's parent and binds against that parent, which becomes the root.
 * bind performs fourteen id lookups in a fixed sequence and returns an instance only when all
 * succeed. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found.
 */
package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingListView;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingSearchView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class HistoryMeetingListBinding implements ViewBinding {
    /**
     * Holds the parent from inflate or the view handed to bind. It is typed View because it need
     * not be a view declared in the layout itself.
     */
    @NonNull
    private final View rootView;

    /**
     * Looked up with R.id.bottom_content, whose resource name differs in form from the field name.
     */
    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final Button historyMeetingDelete;

    @NonNull
    public final HeaderView historyMeetingHeaderView;

    /**
     * The project list widget. bind casts to this exact class, so the layout element must be this
     * class or a subclass.
     */
    @NonNull
    public final HistoryMeetingListView historyMeetingListView;

    @NonNull
    public final ConstraintLayout historyMeetingMantle;

    @NonNull
    public final TextView historyMeetingSelectAll;

    @NonNull
    public final ImageView ivHistoryMeetingEmptyPicTip;

    @NonNull
    public final LinearLayout layoutHistoryMeetingEmptyPicTip;

    /**
     * A HistoryMeetingSearchView under the id layoutHistoryMeetingSearch. The cast requires that
     * class even though the name reads like a layout.
     */
    @NonNull
    public final HistoryMeetingSearchView layoutHistoryMeetingSearch;

    @NonNull
    public final FrameLayout layoutSearchLoading;

    @NonNull
    public final TextView tvHistoryMeetingEmptyPicTip;

    @NonNull
    public final TextView tvHistoryMeetingSearchEmpty;

    /**
     * Typed plain View and looked up without a cast, so any view class under R.id.view satisfies
     * bind.
     */
    @NonNull
    public final View view;

    /**
     * Private; only bind creates instances, after every argument has passed its null check.
     */
    private HistoryMeetingListBinding(@NonNull View rootView,
            @NonNull ConstraintLayout bottomContent,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull Button historyMeetingDelete,
            @NonNull HeaderView historyMeetingHeaderView,
            @NonNull HistoryMeetingListView historyMeetingListView,
            @NonNull ConstraintLayout historyMeetingMantle, @NonNull TextView historyMeetingSelectAll,
            @NonNull ImageView ivHistoryMeetingEmptyPicTip,
            @NonNull LinearLayout layoutHistoryMeetingEmptyPicTip,
            @NonNull HistoryMeetingSearchView layoutHistoryMeetingSearch,
            @NonNull FrameLayout layoutSearchLoading,
            @NonNull TextView tvHistoryMeetingEmptyPicTip,
            @NonNull TextView tvHistoryMeetingSearchEmpty, @NonNull View view) {
        this.rootView = rootView;
        this.bottomContent = bottomContent;
        this.emptyLayout = emptyLayout;
        this.historyMeetingDelete = historyMeetingDelete;
        this.historyMeetingHeaderView = historyMeetingHeaderView;
        this.historyMeetingListView = historyMeetingListView;
        this.historyMeetingMantle = historyMeetingMantle;
        this.historyMeetingSelectAll = historyMeetingSelectAll;
        this.ivHistoryMeetingEmptyPicTip = ivHistoryMeetingEmptyPicTip;
        this.layoutHistoryMeetingEmptyPicTip = layoutHistoryMeetingEmptyPicTip;
        this.layoutHistoryMeetingSearch = layoutHistoryMeetingSearch;
        this.layoutSearchLoading = layoutSearchLoading;
        this.tvHistoryMeetingEmptyPicTip = tvHistoryMeetingEmptyPicTip;
        this.tvHistoryMeetingSearchEmpty = tvHistoryMeetingSearchEmpty;
        this.view = view;
    }

    /**
     * After inflate this returns the caller's parent, not a view from the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required because the layout's views are attached straight into it and no
     * separate root is made.
     */
    @NonNull
    public static HistoryMeetingListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws NullPointerException with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, inflate attaches the new views to parent right
        // away.
        inflater.inflate(R.layout.historical_meetings_list_content, parent);
        // Binding the parent means the lookups search everything under parent, including views it
        // already held.
        return bind(parent);
    }

    /**
     * Fourteen lookups run in a fixed order. The first one that returns null ends the chain, and
     * the rest are not performed.
     */
    @NonNull
    public static HistoryMeetingListBinding bind(@NonNull View root) {
        int id;
        // id is set right before each lookup, so on leaving this block it names the failed one.
        missingId: {
            // First in the chain. If bottom_content is absent, the error names it even when later
            // views are missing too.
            id = R.id.bottom_content;
            ConstraintLayout bottomContent = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (bottomContent != null) {
                id = R.id.emptyLayout;
                ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (emptyLayout != null) {
                    id = R.id.historyMeetingDelete;
                    Button historyMeetingDelete = (Button) ViewBindings.findChildViewById(root, id);
                    if (historyMeetingDelete != null) {
                        id = R.id.historyMeetingHeaderView;
                        HeaderView historyMeetingHeaderView = (HeaderView) ViewBindings.findChildViewById(root, id);
                        if (historyMeetingHeaderView != null) {
                            id = R.id.historyMeetingListView;
                            // A view with this id but a different class fails the cast with
                            // ClassCastException, not with the missing-view exception below.
                            HistoryMeetingListView historyMeetingListView = (HistoryMeetingListView) ViewBindings.findChildViewById(root, id);
                            if (historyMeetingListView != null) {
                                id = R.id.historyMeetingMantle;
                                ConstraintLayout historyMeetingMantle = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                if (historyMeetingMantle != null) {
                                    id = R.id.historyMeetingSelectAll;
                                    TextView historyMeetingSelectAll = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (historyMeetingSelectAll != null) {
                                        id = R.id.ivHistoryMeetingEmptyPicTip;
                                        ImageView ivHistoryMeetingEmptyPicTip = (ImageView) ViewBindings.findChildViewById(root, id);
                                        if (ivHistoryMeetingEmptyPicTip != null) {
                                            id = R.id.layoutHistoryMeetingEmptyPicTip;
                                            LinearLayout layoutHistoryMeetingEmptyPicTip = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (layoutHistoryMeetingEmptyPicTip != null) {
                                                id = R.id.layoutHistoryMeetingSearch;
                                                // Same cast rule for the project search widget.
                                                HistoryMeetingSearchView layoutHistoryMeetingSearch = (HistoryMeetingSearchView) ViewBindings.findChildViewById(root, id);
                                                if (layoutHistoryMeetingSearch != null) {
                                                    id = R.id.layoutSearchLoading;
                                                    FrameLayout layoutSearchLoading = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                                    if (layoutSearchLoading != null) {
                                                        id = R.id.tvHistoryMeetingEmptyPicTip;
                                                        TextView tvHistoryMeetingEmptyPicTip = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (tvHistoryMeetingEmptyPicTip != null) {
                                                            id = R.id.tvHistoryMeetingSearchEmpty;
                                                            TextView tvHistoryMeetingSearchEmpty = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (tvHistoryMeetingSearchEmpty != null) {
                                                                // Worked case: if the first thirteen lookups succeed
                                                                // and only this one fails, id is R.id.view at exit
                                                                // and the message names that resource.
                                                                id = R.id.view;
                                                                View view = ViewBindings.findChildViewById(root, id);
                                                                if (view != null) {
                                                                    // root is stored uncast, matching the View-typed
                                                                    // root field.
                                                                    return new HistoryMeetingListBinding(
                                                                            root,
                                                                            bottomContent,
                                                                            emptyLayout,
                                                                            historyMeetingDelete,
                                                                            historyMeetingHeaderView,
                                                                            historyMeetingListView,
                                                                            historyMeetingMantle,
                                                                            historyMeetingSelectAll,
                                                                            ivHistoryMeetingEmptyPicTip,
                                                                            layoutHistoryMeetingEmptyPicTip,
                                                                            layoutHistoryMeetingSearch,
                                                                            layoutSearchLoading,
                                                                            tvHistoryMeetingEmptyPicTip,
                                                                            tvHistoryMeetingSearchEmpty,
                                                                            view);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id to its full package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        // Signals a mismatch between the layout and the fields this binding expects.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
