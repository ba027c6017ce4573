/*
 * Binds a preview icon view to an image and a name text, storing the root both as the root and as
 * iconView. bind casts the root first, then finds the image and the text by ID, and throws naming
 * the first one absent.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.VideoPreviewIconView;

import androidx.viewbinding.ViewBindings;

public final class VideoPreviewIconBinding implements ViewBinding {
  private final VideoPreviewIconView rootView;

  /**
   * The same object as rootView, since both come from the single cast in bind.
   */
  public final VideoPreviewIconView iconView;

  public final ImageView icon;

  public final TextView nameText;

  private VideoPreviewIconBinding(VideoPreviewIconView rootView,
      VideoPreviewIconView iconView, ImageView icon, TextView nameText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  public VideoPreviewIconView getRoot() {
    return rootView;
  }

  public static VideoPreviewIconBinding bind(View rootView) {
    // Casting before the lookups means a root of the wrong type fails with ClassCastException
    // before any missing child is reported.
    VideoPreviewIconView iconView = (VideoPreviewIconView) rootView;

    int id;
    missingId: {
      // The image is checked before the name text, so a root lacking both reports only R.id.iv.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // One reference fills both the rootView and iconView slots.
      return new VideoPreviewIconBinding(iconView, iconView, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
