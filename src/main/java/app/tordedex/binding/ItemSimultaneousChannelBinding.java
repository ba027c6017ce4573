/*
 * Holds typed references to one channel list item's root ConstraintLayout and its check image,
 * custom-channel icon and name text. bind finds them once, so callers don't repeat view searches,
 * and it throws naming the first view it cannot find.
 */
package app.tordedex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.tordedex.R;

public final class ItemSimultaneousChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView name;

  private ItemSimultaneousChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImage, @NonNull ImageView customIcon, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.customIcon = customIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimultaneousChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. The code
    // after the block therefore reports the first missing view in check order; for example, if
    // channelIsCustom is absent, the message names R.id.channelIsCustom.
    missingId: {
      id = R.id.channelCheckImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.channelIsCustom;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other view type fails here
      // with a ClassCastException.
      return new ItemSimultaneousChannelBinding((ConstraintLayout) rootView, checkImage, customIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
