/*
 * Binds a ConstraintLayout-rooted profile row with an icon and two texts, plus contentLayout,
 * which is the root itself. The root cast runs before any lookup, and then three child ids are
 * checked in order. The first absent id is reported by resource name. Only bind is offered, so the
 * root comes from an inflation done elsewhere.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class ShortProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it by cast, not by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView shortItemIcon;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView profileTitle;

  private ShortProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView shortItemIcon,
      @NonNull TextView profileText, @NonNull TextView profileTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shortItemIcon = shortItemIcon;
    this.profileText = profileText;
    this.profileTitle = profileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order: root cast, ivShortItemNext, tvShortProfileText, tvShortProfileTitle. If the icon is
   * present but tvShortProfileText is absent, the message names tvShortProfileText, and the title
   * is never looked up.
   */
  @NonNull
  public static ShortProfileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A wrong root type throws ClassCastException here, before id is assigned or any child is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivShortItemNext;
      ImageView shortItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortItemIcon == null) {
        break missingId;
      }

      id = R.id.tvShortProfileText;
      TextView profileText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.tvShortProfileTitle;
      TextView profileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      // The root is given twice, as rootView and as contentLayout, so both fields refer to one
      // view.
      return new ShortProfileItemBinding((ConstraintLayout) rootView, contentLayout, shortItemIcon,
          profileText, profileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
