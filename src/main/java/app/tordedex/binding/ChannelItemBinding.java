/*
 * Holds typed references to the six child views of the item_simultaneous_channel layout. inflate
 * builds the layout and hands the root to bind. bind looks up each child by id and either returns
 * a binding whose fields are all non-null or throws naming the first id it could not find. The
 * binding only keeps references and does not change the views.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.tordedex.R;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View channelCheckImage;

  @NonNull
  public final View channelIsCustomIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView name;

  private ChannelItemBinding(@NonNull View rootView, @NonNull View channelCheckImage, @NonNull View channelIsCustomIcon, @NonNull TextView channelName, @NonNull ImageView checkImage, @NonNull ImageView customIcon, @NonNull TextView name) {
    this.rootView = rootView;
    this.channelCheckImage = channelCheckImage;
    this.channelIsCustomIcon = channelIsCustomIcon;
    this.channelName = channelName;
    this.checkImage = checkImage;
    this.customIcon = customIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets its layout params, and false keeps the inflater from
    // attaching it. addView attaches it when asked, and asking needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simultaneous_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id on the view that was
    // missing. The checks run in the order below, and only the first miss is reported.
    missingId: {
      id = R.id.channelCheckImage;
      View channelCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (channelCheckImage == null) {
        break missingId;
      }

      id = R.id.channelIsCustomIcon;
      View channelIsCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIsCustomIcon == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.customIcon;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ChannelItemBinding(rootView, channelCheckImage, channelIsCustomIcon, channelName, checkImage, customIcon, name);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
