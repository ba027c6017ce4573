/*
 * Binds one entry of a share list: an image, a name and two spacers, under a LinearLayout root.
 * There is no inflate method; bind is given a view built elsewhere, for example a list item, and
 * checks the four ids in order before casting the root.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sharePicImage;

  /**
   * The first and last spacers are required like the other views, so each item layout must contain
   * both even when one of them is not shown.
   */
  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final TextView shareName;

  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView sharePicImage,
      @NonNull Space firstSpace, @NonNull Space lastSpace, @NonNull TextView shareName) {
    this.rootView = rootView;
    this.sharePicImage = sharePicImage;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.shareName = shareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each call searches the given root only, so binding two items built from the same layout yields
   * separate field sets.
   */
  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSharePic;
      ImageView sharePicImage = ViewBindings.findChildViewById(rootView, id);
      if (sharePicImage == null) {
        break missingId;
      }

      id = R.id.spaceFirstItem;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.spaceLastItem;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.tvShareName;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails here with a ClassCastException after all four ids
      // were found.
      return new ShareItemBinding((LinearLayout) rootView, sharePicImage, firstSpace, lastSpace,
          shareName);
    }
    // If ivSharePic is found but spaceFirstItem is not, the message names spaceFirstItem and the
    // last two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
