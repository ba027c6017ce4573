/*
 * Binds the six views of a layout that is inflated into a caller's container. There is no
 * parentless inflate: the layout's children are added directly to parent, and parent is then bound
 * as the root, so getRoot returns the caller's container. bind resolves the ids in field order and
 * either returns a binding with every view set or throws, naming the first id it could not find.
 */
package bratevik.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.bratevik.R;
import androidx.viewbinding.ViewBindings;

public final class AvatarGuideToPayFragmentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryButton;

  /**
   * Held as a plain View while primaryButton is a TextView, so text can be set on the primary
   * button through the binding but not on this one without a cast.
   */
  @NonNull
  public final View secondaryButton;

  @NonNull
  public final TextView title;

  private AvatarGuideToPayFragmentViewBinding(@NonNull View rootView, @NonNull ImageView bgImg, @NonNull TextView content, @NonNull ImageView icon, @NonNull TextView primaryButton, @NonNull View secondaryButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.content = content;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarGuideToPayFragmentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time because @NonNull is not enforced; without this check a null parent would
    // reach bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.avatar_guide_to_pay_fragment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarGuideToPayFragmentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so the shared error path knows which one failed. For
      // example, if content is absent, bgImg is found first, id becomes R.id.content, and the
      // thrown message carries that id's resource name.
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      View secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AvatarGuideToPayFragmentViewBinding(rootView, bgImg, content, icon, primaryButton, secondaryButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
