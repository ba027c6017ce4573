/*
 * Builds or binds a layout whose root is an InteractiveEmojiUpgradeParent holding two required
 * children. inflate creates a detached root, optionally adds it to a parent, and then passes it to
 * bind. bind finds the children and exposes the root twice: once through getRoot and once as the
 * public parentView field, which is the same object.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.interactive.InteractiveEmojiUpgradeParent;
import com.tencent.wemeet.module.member.view.interactive.InteractiveEmojiUpgradeView;

public final class InteractiveEmojiUpgradeBinding implements ViewBinding {
  @NonNull
  private final InteractiveEmojiUpgradeParent rootView;

  @NonNull
  public final View blankView;

  @NonNull
  public final InteractiveEmojiUpgradeParent parentView;

  @NonNull
  public final InteractiveEmojiUpgradeView upgradeView;

  private InteractiveEmojiUpgradeBinding(@NonNull InteractiveEmojiUpgradeParent rootView,
      @NonNull View blankView, @NonNull InteractiveEmojiUpgradeParent parentView,
      @NonNull InteractiveEmojiUpgradeView upgradeView) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.parentView = parentView;
    this.upgradeView = upgradeView;
  }

  @Override
  @NonNull
  public InteractiveEmojiUpgradeParent getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveEmojiUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveEmojiUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create the root's layout params from parent
    // while leaving attachment to the step below. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.interactive_emoji_upgrade_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveEmojiUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // parentView is the root itself, not a looked-up child. This cast runs before upgradeView is
      // searched, so a root of another type throws ClassCastException even when upgradeView is
      // also absent.
      InteractiveEmojiUpgradeParent parentView = (InteractiveEmojiUpgradeParent) rootView;

      id = R.id.upgradeView;
      InteractiveEmojiUpgradeView upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      return new InteractiveEmojiUpgradeBinding((InteractiveEmojiUpgradeParent) rootView, blankView,
          parentView, upgradeView);
    }
    // The id holds whichever of the two lookups failed, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
