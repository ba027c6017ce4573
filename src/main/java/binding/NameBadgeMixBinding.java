/*
 * Gives typed access to the four views of the name_badge_mix layout: two icon rows, an
 * introduction badge item and the name badge. inflate attaches the layout to a caller's parent and
 * binds that parent. bind checks each id in turn and throws on the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.R;
import com.tencent.wemeet.components.namebadge.NameBadgeItemView;
import com.tencent.wemeet.components.namebadge.NameBadgeView;
import com.tencent.wemeet.components.namebadge.NameBadgeOriginOrderIconsView;
import androidx.viewbinding.ViewBindings;

public final class NameBadgeMixBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NameBadgeOriginOrderIconsView iconsView;

  @NonNull
  public final NameBadgeItemView introductionNameBadge;

  @NonNull
  public final NameBadgeView nameBadge;

  @NonNull
  public final NameBadgeOriginOrderIconsView oldOrderIconsView;

  private NameBadgeMixBinding(@NonNull View rootView, @NonNull NameBadgeOriginOrderIconsView iconsView, @NonNull NameBadgeItemView introductionNameBadge, @NonNull NameBadgeView nameBadge, @NonNull NameBadgeOriginOrderIconsView oldOrderIconsView) {
    this.rootView = rootView;
    this.iconsView = iconsView;
    this.introductionNameBadge = introductionNameBadge;
    this.nameBadge = nameBadge;
    this.oldOrderIconsView = oldOrderIconsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent as it is inflated, and bind runs on parent, so parent becomes
   * the root that getRoot returns.
   */
  @NonNull
  public static NameBadgeMixBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.name_badge_mix, parent);
    return bind(parent);
  }

  @NonNull
  public static NameBadgeMixBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips construction and reaches the throw. The lookup order
    // iconsView, introductionNameBadge, nameBadge, oldOrderIconsView decides which id is named
    // when more than one is missing.
    missingId: {
      id = R.id.iconsView;
      NameBadgeOriginOrderIconsView iconsView = ViewBindings.findChildViewById(rootView, id);
      if (iconsView == null) {
        break missingId;
      }

      id = R.id.introductionNameBadge;
      NameBadgeItemView introductionNameBadge = ViewBindings.findChildViewById(rootView, id);
      if (introductionNameBadge == null) {
        break missingId;
      }

      id = R.id.nameBadge;
      NameBadgeView nameBadge = ViewBindings.findChildViewById(rootView, id);
      if (nameBadge == null) {
        break missingId;
      }

      id = R.id.oldOrderIconsView;
      NameBadgeOriginOrderIconsView oldOrderIconsView = ViewBindings.findChildViewById(rootView, id);
      if (oldOrderIconsView == null) {
        break missingId;
      }

      return new NameBadgeMixBinding(rootView, iconsView, introductionNameBadge, nameBadge, oldOrderIconsView);
    }
    // Converts the failing int id to its resource name so the exception text reads as an id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
