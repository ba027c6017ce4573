/*
 * Binds a layout holding a header, an avatar container, an avatar view, an arrow image, a menu
 * view and a hint text, exposing each as a final field. `inflate` attaches the layout's views to a
 * caller's parent and binds that parent, so `getRoot()` returns the parent. `bind` looks up six
 * required children in order and reports the first missing ID by resource name in a
 * NullPointerException.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.MenuView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarWithoutCorpBorderIconView;
import androidx.viewbinding.ViewBindings;

public final class ShortProfileViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelfAvatarWithoutCorpBorderIconView avatar;

  @NonNull
  public final ImageView avatarArrow;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final MenuView items;

  @NonNull
  public final TextView editTipsText;

  @NonNull
  public final HeaderView headerView;

  /**
   * Parameter order follows the lookups in `bind`, not the field order; each value is assigned by
   * name.
   */
  private ShortProfileViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ImageView avatarArrow,
      @NonNull SelfAvatarWithoutCorpBorderIconView avatar, @NonNull MenuView items,
      @NonNull HeaderView headerView, @NonNull TextView editTipsText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarArrow = avatarArrow;
    this.avatarLayout = avatarLayout;
    this.items = items;
    this.editTipsText = editTipsText;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails before inflation
    // with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument `inflate` attaches the views to `parent`, which
    // `bind` then searches.
    inflater.inflate(R.layout.short_profile_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortProfileViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a `break`, it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.clShortProfiliAvatar;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ivShortAvatarArrow;
      ImageView avatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrow == null) {
        break missingId;
      }

      id = R.id.ivShortProfileAvatar;
      SelfAvatarWithoutCorpBorderIconView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // A MenuView found under `R.id.rvShortProfileItems`; a view of another class with that ID
      // would fail the cast.
      id = R.id.rvShortProfileItems;
      MenuView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.shortProfileHeaderView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.shortProfileInfoEditTips;
      TextView editTipsText = ViewBindings.findChildViewById(rootView, id);
      if (editTipsText == null) {
        break missingId;
      }

      return new ShortProfileViewBinding(rootView, avatarLayout, avatarArrow, avatar, items,
          headerView, editTipsText);
    }
    // Example: if the header view is absent, `id` is `R.id.shortProfileHeaderView`, and the
    // message names that resource while the hint-text lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
