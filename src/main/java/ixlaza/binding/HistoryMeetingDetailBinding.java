/*
 * Wraps the history meeting detail screen: eighteen required views covering a promotion strip,
 * error state, header, schedule and bottom buttons, two RecyclerViews, a nested scroll view and a
 * record extension container. inflate adds the layout's views straight into the caller's parent
 * and then binds against that parent, so the parent becomes the binding's root. bind runs one
 * lookup per field in a fixed order and either builds the instance with every view present or
 * throws a NullPointerException naming the first id that was missing.
 */
package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class HistoryMeetingDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree. When the binding comes from inflate, this is the caller's parent
     * group rather than a view declared in the layout, which is why it is typed as plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clPromotion;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final ImageView errorStateBg;

    @NonNull
    public final TextView errorStateTv;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button historyMeetingAgainSchedule;

    @NonNull
    public final ConstraintLayout historyMeetingBottomLayout;

    @NonNull
    public final Button historyMeetingBottomText;

    @NonNull
    public final HeaderView historyMeetingDetailHeader;

    @NonNull
    public final RecyclerView historyMeetingDetailListAfter;

    @NonNull
    public final RecyclerView historyMeetingDetailListBefore;

    @NonNull
    public final LinearLayout historyMeetingLLayout;

    @NonNull
    public final NestedScrollView historyMeetingNestScrollView;

    /**
     * Filled from the id R.id.ivPromoitionArrow. That is the name to match in the layout when
     * renaming or moving this view.
     */
    @NonNull
    public final ImageView ivPromotionArrow;

    @NonNull
    public final ConstraintLayout layoutRecordExtensionContainer;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id and no cast can fail
     * for it.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView loadingAgainTV;

    @NonNull
    public final TextView tvPromotionTip;

    private HistoryMeetingDetailBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clPromotion,
            @NonNull ConstraintLayout errorLayout,
            @NonNull ImageView errorStateBg,
            @NonNull TextView errorStateTv,
            @NonNull LinearLayout headerLayout,
            @NonNull Button historyMeetingAgainSchedule,
            @NonNull ConstraintLayout historyMeetingBottomLayout,
            @NonNull Button historyMeetingBottomText,
            @NonNull HeaderView historyMeetingDetailHeader,
            @NonNull RecyclerView historyMeetingDetailListAfter,
            @NonNull RecyclerView historyMeetingDetailListBefore,
            @NonNull LinearLayout historyMeetingLLayout,
            @NonNull NestedScrollView historyMeetingNestScrollView,
            @NonNull ImageView ivPromotionArrow,
            @NonNull ConstraintLayout layoutRecordExtensionContainer,
            @NonNull View line,
            @NonNull TextView loadingAgainTV,
            @NonNull TextView tvPromotionTip) {
        this.rootView = rootView;
        this.clPromotion = clPromotion;
        this.errorLayout = errorLayout;
        this.errorStateBg = errorStateBg;
        this.errorStateTv = errorStateTv;
        this.headerLayout = headerLayout;
        this.historyMeetingAgainSchedule = historyMeetingAgainSchedule;
        this.historyMeetingBottomLayout = historyMeetingBottomLayout;
        this.historyMeetingBottomText = historyMeetingBottomText;
        this.historyMeetingDetailHeader = historyMeetingDetailHeader;
        this.historyMeetingDetailListAfter = historyMeetingDetailListAfter;
        this.historyMeetingDetailListBefore = historyMeetingDetailListBefore;
        this.historyMeetingLLayout = historyMeetingLLayout;
        this.historyMeetingNestScrollView = historyMeetingNestScrollView;
        this.ivPromotionArrow = ivPromotionArrow;
        this.layoutRecordExtensionContainer = layoutRecordExtensionContainer;
        this.line = line;
        this.loadingAgainTV = loadingAgainTV;
        this.tvPromotionTip = tvPromotionTip;
    }

    /**
     * Returns whatever bind was given. After inflate this is the parent passed in, so adding or
     * removing the root affects that parent and all of its other children.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent because the layout's views are attached directly to it. No standalone root
     * view is created, and the returned binding wraps the parent.
     */
    @NonNull
    public static HistoryMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent
        // immediately.
        inflater.inflate(com.tencent.wemeet.module.historicalmeetings.R.layout.historical_meetings_detail_content, parent);
        // The lookups run against parent, so they cover every view under parent and not only the
        // newly inflated ones.
        return bind(parent);
    }

    /**
     * Each lookup must succeed before the next one runs, 18 in all. Any miss skips the remaining
     * lookups and jumps to the throw after the labeled block.
     */
    @NonNull
    public static HistoryMeetingDetailBinding bind(@NonNull View root) {
        int id;
        // id is reassigned just before each lookup, so on exit from this block it always holds the
        // id of the lookup that returned null.
        missingId: {
            // Casts like this one assume the layout declares the matching class. A view with the
            // right id but a different class throws ClassCastException here instead of reaching
            // the missing-view message.
            id = R.id.clPromotion;
            ConstraintLayout clPromotion = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clPromotion != null) {
                id = R.id.errorLayout;
                ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (errorLayout != null) {
                    id = R.id.errorStateBg;
                    ImageView errorStateBg = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (errorStateBg != null) {
                        id = R.id.errorStateTv;
                        TextView errorStateTv = (TextView) ViewBindings.findChildViewById(root, id);
                        if (errorStateTv != null) {
                            id = R.id.headerLayout;
                            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (headerLayout != null) {
                                id = R.id.historyMeetingAgainSchedule;
                                Button historyMeetingAgainSchedule = (Button) ViewBindings.findChildViewById(root, id);
                                if (historyMeetingAgainSchedule != null) {
                                    id = R.id.historyMeetingBottomLayout;
                                    ConstraintLayout historyMeetingBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                    if (historyMeetingBottomLayout != null) {
                                        id = R.id.historyMeetingBottomText;
                                        Button historyMeetingBottomText = (Button) ViewBindings.findChildViewById(root, id);
                                        if (historyMeetingBottomText != null) {
                                            // HeaderView is a project widget, so the element under
                                            // this id must be that class or one of its subclasses
                                            // for the cast to pass.
                                            id = R.id.historyMeetingDetailHeader;
                                            HeaderView historyMeetingDetailHeader = (HeaderView) ViewBindings.findChildViewById(root, id);
                                            if (historyMeetingDetailHeader != null) {
                                                // The after list is looked up before the before
                                                // list, so if both are absent the error names
                                                // historyMeetingDetailListAfter.
                                                id = R.id.historyMeetingDetailListAfter;
                                                RecyclerView historyMeetingDetailListAfter = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                if (historyMeetingDetailListAfter != null) {
                                                    id = R.id.historyMeetingDetailListBefore;
                                                    RecyclerView historyMeetingDetailListBefore = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                    if (historyMeetingDetailListBefore != null) {
                                                        id = R.id.historyMeetingLLayout;
                                                        LinearLayout historyMeetingLLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (historyMeetingLLayout != null) {
                                                            id = R.id.historyMeetingNestScrollView;
                                                            NestedScrollView historyMeetingNestScrollView = (NestedScrollView) ViewBindings.findChildViewById(root, id);
                                                            if (historyMeetingNestScrollView != null) {
                                                                // Worked case: if every view up to the nested scroll
                                                                // view is found but this one is not, the block exits
                                                                // with id equal to R.id.ivPromoitionArrow. The
                                                                // message is then "Missing required view with ID: "
                                                                // followed by that id's resource name, and the last
                                                                // four views are never searched.
                                                                id = R.id.ivPromoitionArrow;
                                                                ImageView ivPromotionArrow = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                if (ivPromotionArrow != null) {
                                                                    id = R.id.layoutRecordExtensionContainer;
                                                                    ConstraintLayout layoutRecordExtensionContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                                                    if (layoutRecordExtensionContainer != null) {
                                                                        id = R.id.line;
                                                                        // No cast, matching the plain View field.
                                                                        View line = ViewBindings.findChildViewById(root, id);
                                                                        if (line != null) {
                                                                            id = R.id.loadingAgainTV;
                                                                            TextView loadingAgainTV = (TextView) ViewBindings.findChildViewById(root, id);
                                                                            if (loadingAgainTV != null) {
                                                                                id = R.id.tvPromotionTip;
                                                                                // The last check. Reaching the constructor below
                                                                                // means all 18 lookups returned non-null.
                                                                                TextView tvPromotionTip = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (tvPromotionTip != null) {
                                                                                    // root is passed as-is, with no cast, because the
                                                                                    // root field is typed View.
                                                                                    return new HistoryMeetingDetailBinding(
                                                                                            root,
                                                                                            clPromotion,
                                                                                            errorLayout,
                                                                                            errorStateBg,
                                                                                            errorStateTv,
                                                                                            headerLayout,
                                                                                            historyMeetingAgainSchedule,
                                                                                            historyMeetingBottomLayout,
                                                                                            historyMeetingBottomText,
                                                                                            historyMeetingDetailHeader,
                                                                                            historyMeetingDetailListAfter,
                                                                                            historyMeetingDetailListBefore,
                                                                                            historyMeetingLLayout,
                                                                                            historyMeetingNestScrollView,
                                                                                            ivPromotionArrow,
                                                                                            layoutRecordExtensionContainer,
                                                                                            line,
                                                                                            loadingAgainTV,
                                                                                            tvPromotionTip);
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
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the failing id, which makes the
        // message readable.
        String missingId = root.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch only other exception types will
        // not intercept a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
