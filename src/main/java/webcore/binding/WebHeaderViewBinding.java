/*
 * Binds the webcore_header_view layout, a ConstraintLayout root with twenty-one header views
 * looked up by ID beneath it. These are the back, close, left, refresh, right, right-close and
 * split controls; a divider; the icon and text parts of the close and right controls; a subtitle
 * icon; a CommonRedDotView; a right-hand panel; title and subtitle containers; and three text
 * views. inflate takes an explicit parent and attach flag, so callers with no parent pass null and
 * false. bind walks the IDs in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it.
 */
package webcore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.components.webcore.R;

public final class WebHeaderViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * RelativeLayout with ID btnClose. The close icon and label are held as the separate fields
     * closeImage (imgBtnClose) and closeText (textBtnClose), each looked up from the header root
     * rather than from this layout.
     */
    @NonNull
    public final RelativeLayout closeButton;

    @NonNull
    public final ImageView leftButton;

    @NonNull
    public final ImageView refreshButton;

    /**
     * LinearLayout with ID btnRight. It is not an ImageView like backButton or leftButton, and its
     * image and text are bound separately as rightImage (imgBtnRight) and rightText
     * (textBtnRight).
     */
    @NonNull
    public final LinearLayout rightButton;

    @NonNull
    public final ImageView rightCloseButton;

    @NonNull
    public final ImageView splitButton;

    /**
     * Plain View with ID headerDividerLine. Only its View type is required of it.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView subTitleImage;

    /**
     * Typed as CommonRedDotView from the reddot component, so a view with ID redDot of any other
     * class throws ClassCastException during bind.
     */
    @NonNull
    public final CommonRedDotView redDot;

    /**
     * ID rightBtnPanel. This is a separate LinearLayout from rightButton, which has ID btnRight.
     */
    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView rightText;

    /**
     * titleContainer (ID titleContainer), titlePanel (ID titlePanel, a ConstraintLayout) and
     * subTitleContainer (ID viewSubTitle) are three distinct views, each found directly beneath
     * the root.
     */
    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final ConstraintLayout titlePanel;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout subTitleContainer;

    private WebHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
                                 @NonNull RelativeLayout closeButton, @NonNull ImageView leftButton,
                                 @NonNull ImageView refreshButton, @NonNull LinearLayout rightButton,
                                 @NonNull ImageView rightCloseButton, @NonNull ImageView splitButton,
                                 @NonNull View dividerLine, @NonNull ImageView closeImage,
                                 @NonNull ImageView rightImage, @NonNull ImageView subTitleImage,
                                 @NonNull CommonRedDotView redDot, @NonNull LinearLayout rightPanel,
                                 @NonNull TextView closeText, @NonNull TextView rightText,
                                 @NonNull LinearLayout titleContainer, @NonNull ConstraintLayout titlePanel,
                                 @NonNull TextView subTitleText, @NonNull TextView tagText,
                                 @NonNull TextView titleText, @NonNull LinearLayout subTitleContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.leftButton = leftButton;
        this.refreshButton = refreshButton;
        this.rightButton = rightButton;
        this.rightCloseButton = rightCloseButton;
        this.splitButton = splitButton;
        this.dividerLine = dividerLine;
        this.closeImage = closeImage;
        this.rightImage = rightImage;
        this.subTitleImage = subTitleImage;
        this.redDot = redDot;
        this.rightPanel = rightPanel;
        this.closeText = closeText;
        this.rightText = rightText;
        this.titleContainer = titleContainer;
        this.titlePanel = titlePanel;
        this.subTitleText = subTitleText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.subTitleContainer = subTitleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent. The
        // view is added only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.webcore_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebHeaderViewBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried. For example, if the first twelve IDs, btnBack through
        // redDot, all resolve but rightBtnPanel does not, control leaves the block with id equal
        // to R.id.rightBtnPanel, and the message names it.
        int id;
        missingId:
        {
            id = R.id.btnBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.btnClose;
                // findChildViewById returns the match cast to the declared type. A btnClose that
                // is not a RelativeLayout therefore throws ClassCastException here, not the
                // missing-ID exception, and later IDs are never checked. Every other lookup in
                // this method follows the same rule.
                RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.btnLeft;
                    ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
                    if (leftButton != null) {
                        id = R.id.btnRefresh;
                        ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
                        if (refreshButton != null) {
                            id = R.id.btnRight;
                            LinearLayout rightButton = ViewBindings.findChildViewById(rootView, id);
                            if (rightButton != null) {
                                id = R.id.btnRightClose;
                                ImageView rightCloseButton = ViewBindings.findChildViewById(rootView, id);
                                if (rightCloseButton != null) {
                                    id = R.id.btnSplit;
                                    ImageView splitButton = ViewBindings.findChildViewById(rootView, id);
                                    if (splitButton != null) {
                                        id = R.id.headerDividerLine;
                                        View dividerLine = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerLine != null) {
                                            id = R.id.imgBtnClose;
                                            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
                                            if (closeImage != null) {
                                                id = R.id.imgBtnRight;
                                                ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
                                                if (rightImage != null) {
                                                    id = R.id.ivSubTitle;
                                                    ImageView subTitleImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (subTitleImage != null) {
                                                        id = R.id.redDot;
                                                        CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
                                                        if (redDot != null) {
                                                            id = R.id.rightBtnPanel;
                                                            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
                                                            if (rightPanel != null) {
                                                                id = R.id.textBtnClose;
                                                                TextView closeText = ViewBindings.findChildViewById(rootView, id);
                                                                if (closeText != null) {
                                                                    id = R.id.textBtnRight;
                                                                    TextView rightText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rightText != null) {
                                                                        id = R.id.titleContainer;
                                                                        LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleContainer != null) {
                                                                            id = R.id.titlePanel;
                                                                            ConstraintLayout titlePanel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (titlePanel != null) {
                                                                                id = R.id.tvSubTitle;
                                                                                TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (subTitleText != null) {
                                                                                    id = R.id.tvTag;
                                                                                    TextView tagText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tagText != null) {
                                                                                        id = R.id.tvTitle;
                                                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (titleText != null) {
                                                                                            id = R.id.viewSubTitle;
                                                                                            LinearLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (subTitleContainer != null) {
                                                                                                // Reached only when all twenty-one lookups succeed.
                                                                                                // The root cast to ConstraintLayout happens last, so
                                                                                                // a root of another type fails only after every
                                                                                                // child has been found.
                                                                                                return new WebHeaderViewBinding((ConstraintLayout) rootView, backButton,
                                                                                                        closeButton, leftButton, refreshButton, rightButton, rightCloseButton,
                                                                                                        splitButton, dividerLine, closeImage, rightImage, subTitleImage, redDot,
                                                                                                        rightPanel, closeText, rightText, titleContainer, titlePanel, subTitleText,
                                                                                                        tagText, titleText, subTitleContainer);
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
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message names the resource
        // rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
