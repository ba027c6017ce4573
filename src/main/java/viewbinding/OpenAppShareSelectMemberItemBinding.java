/*
 * Binds the select-member list item layout's avatar, select icon, subtitle and title views to
 * typed fields. inflate adds the item layout to the given parent and binds the parent as the root.
 * bind checks the four ids in order and throws on the first one missing, naming it by its resource
 * name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OpenAppShareSelectMemberItemBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;
    /**
     * Declared as the SDK's AvatarView. bind casts the found view to this class, so the layout
     * must use it, or a subclass, under this id.
     */
    @NonNull
    public final com.tencent.wemeet.sdk.meeting.AvatarView avatarView;
    @NonNull
    public final android.widget.ImageView selectIcon;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView title;

    private OpenAppShareSelectMemberItemBinding(@NonNull android.view.View rootView,
            @NonNull com.tencent.wemeet.sdk.meeting.AvatarView avatarView,
            @NonNull android.widget.ImageView selectIcon,
            @NonNull android.widget.TextView subTitle, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.selectIcon = selectIcon;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenAppShareSelectMemberItemBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If avatarView is found but selectIcon is not, id holds R.id.selectIcon at the break. The
        // message then names selectIcon even if subTitle and title are missing too.
        missingId: {
            id = com.tencent.wemeet.module.member.R.id.avatarView;
            com.tencent.wemeet.sdk.meeting.AvatarView avatarView = (com.tencent.wemeet.sdk.meeting.AvatarView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.selectIcon;
            android.widget.ImageView selectIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.subTitle;
            android.widget.TextView subTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.title;
            android.widget.TextView title = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Built only after all four lookups succeed, so none of the binding's fields is null.
            return new OpenAppShareSelectMemberItemBinding(rootView, avatarView, selectIcon,
                    subTitle, title);
        }
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static OpenAppShareSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required. A null one stops here, with the message "parent", before any
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(
                com.tencent.wemeet.module.member.R.layout.open_app_share_select_member_item,
                parent);
        // Binds parent itself, so getRoot returns the caller's container rather than a separate
        // item view.
        return OpenAppShareSelectMemberItemBinding.bind(parent);
    }
}
