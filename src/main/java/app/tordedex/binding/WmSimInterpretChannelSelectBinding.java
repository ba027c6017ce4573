/*
 * Binds the channel selection panel: a back button, a channel list of the module's own
 * RecyclerView subclass, and a title. inflate adds the layout's views straight into the given
 * parent and then binds against that parent, so the parent becomes the binding's root. bind can
 * also be called alone on any view that already holds those children, and it throws if one of the
 * three is absent.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.module.tordedex.view.InMeetingSimulatorChanelRecyclerView;

public final class WmSimInterpretChannelSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final InMeetingSimulatorChanelRecyclerView channelList;

  @NonNull
  public final TextView title;

  private WmSimInterpretChannelSelectBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull InMeetingSimulatorChanelRecyclerView channelList, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.channelList = channelList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSimInterpretChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails fast with a
    // clear message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, which is why bind below searches
    // parent instead of using the inflater's return value.
    inflater.inflate(R.layout.wm_sim_interpret_channel_select, parent);
    return bind(parent);
  }

  @NonNull
  public static WmSimInterpretChannelSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.channelList;
      InMeetingSimulatorChanelRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.channelSelectTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WmSimInterpretChannelSelectBinding(rootView, back, channelList, title);
    }
    // If btnBack is found but channelList is not, id still holds R.id.channelList here, so the
    // message names that resource and not one checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
