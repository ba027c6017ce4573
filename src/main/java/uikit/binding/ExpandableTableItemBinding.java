/*
 * Gives typed access to the twenty-one child views of the expandable table item layout: icon
 * buttons, dividers, spacers, the layouts that hold its title, expand and bottom areas, and its
 * text views. bind fetches every child by id under a root view in one fixed sequence, stops at the
 * first id it cannot find and throws. Otherwise it builds a holder with final fields whose root is
 * that view. inflate first attaches the layout to a parent and then binds the parent, so the
 * parent doubles as root.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.WMDivider;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ExpandableTableItemBinding implements ViewBinding {
    /**
     * The view given to bind; for inflate this is the parent, not a view created from the layout.
     */
    @NonNull
    private final View root;
    
    /**
     * Both icon buttons use the custom button class, and bind casts to it, so the views under
     * addIcon and leftImageIcon must be of that class.
     */
    @NonNull
    public final WMIconImageButton addIcon;
    
    /**
     * The three dividers, topDivider, descDivider and bottomDivider, are each cast to the divider
     * class in bind and must all be present.
     */
    @NonNull
    public final WMDivider bottomDivider;
    
    @NonNull
    public final FrameLayout bottomLayout;
    
    @NonNull
    public final WMDivider descDivider;
    
    /**
     * The three Space fields, endSpace, leftIconSpace and rightIconSpace, are fetched and held
     * like the other views and must exist for bind to succeed.
     */
    @NonNull
    public final Space endSpace;
    
    @NonNull
    public final ConstraintLayout expandLayout;
    
    /**
     * Declared as plain View, so bind accepts any view class under the infoButton id, and callers
     * must cast it themselves to reach subclass methods.
     */
    @NonNull
    public final View infoButton;
    
    @NonNull
    public final LinearLayout layoutTable;
    
    @NonNull
    public final Space leftIconSpace;
    
    @NonNull
    public final WMIconImageButton leftImageIcon;
    
    @NonNull
    public final Space rightIconSpace;
    
    @NonNull
    public final ConstraintLayout textLayout;
    
    @NonNull
    public final WMDivider topDivider;
    
    /**
     * Seven text fields are named apart from their ids: collapseText comes from tvCollapse,
     * contentTitleText from tvContentTitle, expandText from tvExpand, expandDescText from
     * tvExpandDesc, expandMoreText from tvExpandMore, hintText from tvHintText and titleText from
     * tvTitle.
     */
    @NonNull
    public final TextView collapseText;
    
    @NonNull
    public final TextView contentTitleText;
    
    @NonNull
    public final TextView expandText;
    
    @NonNull
    public final TextView expandDescText;
    
    @NonNull
    public final TextView expandMoreText;
    
    @NonNull
    public final TextView hintText;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Held as a TextView because bind casts the verticalDivider view to TextView; a view of
     * another class there makes bind throw ClassCastException.
     */
    @NonNull
    public final TextView verticalDivider;
    
    /**
     * Private, so instances come only from bind. The parameter order must match the single call in
     * bind, since many arguments share a type and a swap would still compile.
     */
    private ExpandableTableItemBinding(@NonNull View root,
            @NonNull WMIconImageButton addIcon,
            @NonNull WMDivider bottomDivider,
            @NonNull FrameLayout bottomLayout,
            @NonNull WMDivider descDivider,
            @NonNull Space endSpace,
            @NonNull ConstraintLayout expandLayout,
            @NonNull View infoButton,
            @NonNull LinearLayout layoutTable,
            @NonNull Space leftIconSpace,
            @NonNull WMIconImageButton leftImageIcon,
            @NonNull Space rightIconSpace,
            @NonNull ConstraintLayout textLayout,
            @NonNull WMDivider topDivider,
            @NonNull TextView collapseText,
            @NonNull TextView contentTitleText,
            @NonNull TextView expandText,
            @NonNull TextView expandDescText,
            @NonNull TextView expandMoreText,
            @NonNull TextView hintText,
            @NonNull TextView titleText,
            @NonNull TextView verticalDivider) {
        this.root = root;
        this.addIcon = addIcon;
        this.bottomDivider = bottomDivider;
        this.bottomLayout = bottomLayout;
        this.descDivider = descDivider;
        this.endSpace = endSpace;
        this.expandLayout = expandLayout;
        this.infoButton = infoButton;
        this.layoutTable = layoutTable;
        this.leftIconSpace = leftIconSpace;
        this.leftImageIcon = leftImageIcon;
        this.rightIconSpace = rightIconSpace;
        this.textLayout = textLayout;
        this.topDivider = topDivider;
        this.collapseText = collapseText;
        this.contentTitleText = contentTitleText;
        this.expandText = expandText;
        this.expandDescText = expandDescText;
        this.expandMoreText = expandMoreText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.verticalDivider = verticalDivider;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
    
    /**
     * Returns a binding only when all twenty-one views are present. The search checks them in
     * declaration order from addIcon to verticalDivider, so the first absent one in that order is
     * the one reported. For example, with both tvTitle and verticalDivider missing, the chain
     * stops at tvTitle and the exception names tvTitle.
     */
    @NonNull
    public static ExpandableTableItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so a break out of this labeled block leaves id
        // naming the view that was absent.
        missingId: {
            id = R.id.addIcon;
            WMIconImageButton addIcon = (WMIconImageButton) ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }
    
            id = R.id.bottomDivider;
            WMDivider bottomDivider = (WMDivider) ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
    
            id = R.id.bottomLayout;
            FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
    
            id = R.id.descDivider;
            WMDivider descDivider = (WMDivider) ViewBindings.findChildViewById(rootView, id);
            if (descDivider == null) {
                break missingId;
            }
    
            id = R.id.endSpace;
            Space endSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (endSpace == null) {
                break missingId;
            }
    
            id = R.id.expandLayout;
            ConstraintLayout expandLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }
    
            id = R.id.infoButton;
            // There is no cast here, matching the plain View field, so this lookup fails only when
            // no view with the id exists.
            View infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
    
            id = R.id.layoutTable;
            LinearLayout layoutTable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTable == null) {
                break missingId;
            }
    
            id = R.id.leftIconSpace;
            Space leftIconSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (leftIconSpace == null) {
                break missingId;
            }
    
            id = R.id.leftImageIcon;
            WMIconImageButton leftImageIcon = (WMIconImageButton) ViewBindings.findChildViewById(rootView, id);
            if (leftImageIcon == null) {
                break missingId;
            }
    
            id = R.id.rightIconSpace;
            Space rightIconSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (rightIconSpace == null) {
                break missingId;
            }
    
            id = R.id.textLayout;
            ConstraintLayout textLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
    
            id = R.id.topDivider;
            WMDivider topDivider = (WMDivider) ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
    
            id = R.id.tvCollapse;
            TextView collapseText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collapseText == null) {
                break missingId;
            }
    
            id = R.id.tvContentTitle;
            TextView contentTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTitleText == null) {
                break missingId;
            }
    
            id = R.id.tvExpand;
            TextView expandText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expandText == null) {
                break missingId;
            }
    
            id = R.id.tvExpandDesc;
            TextView expandDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expandDescText == null) {
                break missingId;
            }
    
            id = R.id.tvExpandMore;
            TextView expandMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expandMoreText == null) {
                break missingId;
            }
    
            id = R.id.tvHintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
    
            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
    
            id = R.id.verticalDivider;
            TextView verticalDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }
    
            return new ExpandableTableItemBinding(rootView, addIcon, bottomDivider, bottomLayout,
                    descDivider, endSpace, expandLayout, infoButton, layoutTable, leftIconSpace,
                    leftImageIcon, rightIconSpace, textLayout, topDivider, collapseText,
                    contentTitleText, expandText, expandDescText, expandMoreText, hintText,
                    titleText, verticalDivider);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name resource name for the message, which is thrown as a
        // NullPointerException instead of returning a binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
    
    /**
     * Inflate this view. The new view will be added as a child to {@param parent}.
     */
    @NonNull
    public static ExpandableTableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at runtime, so this explicit check fails
        // fast with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated with attachment to parent, so the new views become parent's
        // descendants and the following bind on parent can find them.
        layoutInflater.inflate(R.layout.wm_uikit_expandable_table_item, parent);
        return bind(parent);
    }
}
