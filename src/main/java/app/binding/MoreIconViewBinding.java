/*
 * Binds the parts of an icon tile: an image, a new-tag image, a RedDotView badge, a name label, a
 * spacer view and a bottom message label. inflate adds the more_icon_view layout straight into a
 * required parent and binds against that parent, so getRoot returns the caller's container rather
 * than a new view. bind resolves six ids in a fixed order and either fills every field or throws
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class MoreIconViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView newTag;

  /**
   * The lookup result is assigned to RedDotView, so a moreRedDot view of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final RedDotView redDot;

  @NonNull
  public final TextView name;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView bottomMessage;

  private MoreIconViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView newTag, @NonNull RedDotView redDot, @NonNull TextView name,
      @NonNull View spacer, @NonNull TextView bottomMessage) {
    this.rootView = rootView;
    this.icon = icon;
    this.newTag = newTag;
    this.redDot = redDot;
    this.name = name;
    this.spacer = spacer;
    this.bottomMessage = bottomMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null parent because the views are attached to parent and then looked up
    // there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.more_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MoreIconViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      // Ids are checked as iv, ivNewTag, moreRedDot, nameTV, spacer, tvBottomMessageRed; for
      // example, with only tvBottomMessageRed absent, the five earlier lookups succeed and the
      // error names tvBottomMessageRed.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivNewTag;
      ImageView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.moreRedDot;
      RedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvBottomMessageRed;
      TextView bottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessage == null) {
        break missingId;
      }

      return new MoreIconViewBinding(rootView, icon, newTag, redDot, name, spacer, bottomMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
