/*
 * Holds typed references to five child views of wm_sim_interpret_channel_select. The layout is
 * inflated straight into the given parent, and the parent itself becomes the binding's root. bind
 * searches the parent's children and throws naming the first required id it cannot find.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.module.tordedex.view.InMeetingSimulatorChanelRecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ChannelSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final View btnBack;

  @NonNull
  public final InMeetingSimulatorChanelRecyclerView channelList;

  @NonNull
  public final TextView channelSelectTitle;

  @NonNull
  public final TextView title;

  private ChannelSelectBinding(@NonNull View rootView, @NonNull LinearLayout back, @NonNull View btnBack, @NonNull InMeetingSimulatorChanelRecyclerView channelList, @NonNull TextView channelSelectTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.btnBack = btnBack;
    this.channelList = channelList;
    this.channelSelectTitle = channelSelectTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSelectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly into it rather than under a
    // root of their own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag the inflater attaches the new views to parent, so bind is run on parent.
    inflater.inflate(R.layout.wm_sim_interpret_channel_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the missing view. back is checked
    // first and title last.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.channelList;
      InMeetingSimulatorChanelRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.channelSelectTitle;
      TextView channelSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelSelectTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChannelSelectBinding(rootView, back, btnBack, channelList, channelSelectTitle, title);
    }
    // The resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
