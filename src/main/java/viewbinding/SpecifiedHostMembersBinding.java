/*
 * Binds the nine views of the specified-host members layout to typed fields. They are two layout
 * containers and a ConstraintLayout Group, four text views, an image view and the custom
 * SpecifiedHostListView. inflate adds the layout to the parent and binds the parent as the root.
 * bind checks each id in a fixed order, stops at the first one it cannot find and names it in a
 * NullPointerException.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpecifiedHostMembersBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;
    @NonNull
    public final android.widget.LinearLayout controlButtonsFrame;
    @NonNull
    public final android.widget.ImageView mBack;
    /**
     * A ConstraintLayout Group is a View subclass, so it is found by id like any other child. bind
     * casts it to Group, so the layout must declare a Group under this id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group specifiedGroup;
    @NonNull
    public final android.widget.TextView subTitleDesc;
    @NonNull
    public final android.widget.TextView titleDes;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.widget.TextView tvGuestNumbers;
    @NonNull
    public final android.widget.TextView tvSpecified;
    /**
     * Typed as the module's SpecifiedHostListView. The cast in bind requires the view under this
     * id to be that class or a subclass.
     */
    @NonNull
    public final com.tencent.wemeet.module.member.view.SpecifiedHostListView userListView;

    private SpecifiedHostMembersBinding(@NonNull android.view.View rootView,
            @NonNull android.widget.LinearLayout controlButtonsFrame,
            @NonNull android.widget.ImageView mBack,
            @NonNull androidx.constraintlayout.widget.Group specifiedGroup,
            @NonNull android.widget.TextView subTitleDesc,
            @NonNull android.widget.TextView titleDes,
            @NonNull android.widget.RelativeLayout titleLayout,
            @NonNull android.widget.TextView tvGuestNumbers,
            @NonNull android.widget.TextView tvSpecified,
            @NonNull com.tencent.wemeet.module.member.view.SpecifiedHostListView userListView) {
        this.rootView = rootView;
        this.controlButtonsFrame = controlButtonsFrame;
        this.mBack = mBack;
        this.specifiedGroup = specifiedGroup;
        this.subTitleDesc = subTitleDesc;
        this.titleDes = titleDes;
        this.titleLayout = titleLayout;
        this.tvGuestNumbers = tvGuestNumbers;
        this.tvSpecified = tvSpecified;
        this.userListView = userListView;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecifiedHostMembersBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The nine lookups run in field order. For example, if controlButtonsFrame and mBack are
        // found but specifiedGroup is not, the break leaves id at R.id.specifiedGroup and the
        // remaining six ids are never looked up.
        missingId: {
            id = com.tencent.wemeet.module.member.R.id.controlButtonsFrame;
            android.widget.LinearLayout controlButtonsFrame = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (controlButtonsFrame == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.mBack;
            android.widget.ImageView mBack = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mBack == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.specifiedGroup;
            androidx.constraintlayout.widget.Group specifiedGroup = (androidx.constraintlayout.widget.Group)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (specifiedGroup == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.subTitleDesc;
            android.widget.TextView subTitleDesc = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subTitleDesc == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.titleDes;
            android.widget.TextView titleDes = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleDes == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.titleLayout;
            android.widget.RelativeLayout titleLayout = (android.widget.RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvGuestNumbers;
            android.widget.TextView tvGuestNumbers = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGuestNumbers == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.tvSpecified;
            android.widget.TextView tvSpecified = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSpecified == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.userListView;
            com.tencent.wemeet.module.member.view.SpecifiedHostListView userListView = (com.tencent.wemeet.module.member.view.SpecifiedHostListView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (userListView == null) {
                break missingId;
            }

            // Passes the nine views in constructor order. Several of them share the TextView type,
            // so swapping two of those here would still compile but bind each field to the wrong
            // view.
            return new SpecifiedHostMembersBinding(rootView, controlButtonsFrame, mBack,
                    specifiedGroup, subTitleDesc, titleDes, titleLayout, tvGuestNumbers, tvSpecified,
                    userListView);
        }
        // Turns the failing id into its resource name so the exception message identifies the
        // missing view.
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static SpecifiedHostMembersBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent", because both the inflation and bind
        // depend on it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so bind below finds them
        // under parent.
        inflater.inflate(
                com.tencent.wemeet.module.member.R.layout.fragment_specified_host_members, parent);
        // The returned binding's root is parent itself.
        return SpecifiedHostMembersBinding.bind(parent);
    }
}
