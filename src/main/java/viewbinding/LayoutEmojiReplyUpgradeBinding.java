/*
 * Binds an upgrade prompt layout: an animation player, a spacer, an upgrade button, a close icon,
 * and title and description text. inflate adds the views straight into the given parent and binds
 * that parent, which therefore becomes the root. bind checks the six children in a fixed order and
 * stops at the first one missing. So only one missing ID is reported per call, even if several are
 * absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InteractiveAnimPlayer;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/layout_emoji_reply_upgrade layout file. */
public final class LayoutEmojiReplyUpgradeBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was passed to bind; no cast is applied
     * to it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final InteractiveAnimPlayer animPlayer;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final Button btnUpgrade;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvUpgradeDesc;

    @NonNull
    public final TextView tvUpgradeTitle;

    private LayoutEmojiReplyUpgradeBinding(@NonNull View rootView, @NonNull InteractiveAnimPlayer animPlayer, @NonNull Space bottomSpace, @NonNull Button btnUpgrade, @NonNull ImageView ivClose, @NonNull TextView tvUpgradeDesc, @NonNull TextView tvUpgradeTitle) {
        this.rootView = rootView;
        this.animPlayer = animPlayer;
        this.bottomSpace = bottomSpace;
        this.btnUpgrade = btnUpgrade;
        this.ivClose = ivClose;
        this.tvUpgradeDesc = tvUpgradeDesc;
        this.tvUpgradeTitle = tvUpgradeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmojiReplyUpgradeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that after a break it still names the view not
        // found.
        int id;
        missingId: {
            id = R.id.animPlayer;
            InteractiveAnimPlayer animPlayer = (InteractiveAnimPlayer) ViewBindings.findChildViewById(rootView, id);
            if (animPlayer == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            // A view under bottomSpace that is not a Space, or one under btnUpgrade that is not a
            // Button, throws ClassCastException rather than the missing-view error.
            Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.btnUpgrade;
            Button btnUpgrade = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvUpgradeDesc;
            TextView tvUpgradeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeDesc == null) {
                break missingId;
            }

            id = R.id.tvUpgradeTitle;
            TextView tvUpgradeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeTitle == null) {
                break missingId;
            }

            // All six fields are non-null here, matching their @NonNull declarations.
            return new LayoutEmojiReplyUpgradeBinding(rootView, animPlayer, bottomSpace, btnUpgrade, ivClose, tvUpgradeDesc, tvUpgradeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutEmojiReplyUpgradeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null parent attaches the views to parent and returns
        // parent, which is why bind receives parent.
        inflater.inflate(R.layout.layout_emoji_reply_upgrade, parent);
        return bind(parent);
    }

}
