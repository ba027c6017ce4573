/*
 * Binds an icon view to its image, its inner linear layout and its name text. The root is itself
 * the icon view, so the binding stores it twice, once as the root and once as iconView. bind casts
 * first and then looks up the three children in order, throwing with the first missing one's
 * resource name.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.VideoIconView;

import androidx.viewbinding.ViewBindings;

public final class VideoIconBinding implements ViewBinding {
  private final VideoIconView rootView;

  /**
   * Refers to the same object as rootView, since bind passes one cast reference for both.
   */
  public final VideoIconView iconView;

  public final ImageView icon;

  public final LinearLayout iconLayout;

  public final TextView nameText;

  private VideoIconBinding(VideoIconView rootView, VideoIconView iconView,
      ImageView icon, LinearLayout iconLayout, TextView nameText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.nameText = nameText;
  }

  @Override
  public VideoIconView getRoot() {
    return rootView;
  }

  public static VideoIconBinding bind(View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when children are missing.
    VideoIconView iconView = (VideoIconView) rootView;

    int id;
    missingId: {
      // Uses the short ID R.id.iv, which is also the first ID checked, so a missing image is
      // reported before the layout or name.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llVideoIcon;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // iconView is passed for both the root and the iconView parameters, so getRoot() and
      // iconView always return one instance.
      return new VideoIconBinding(iconView, iconView, icon, iconLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
