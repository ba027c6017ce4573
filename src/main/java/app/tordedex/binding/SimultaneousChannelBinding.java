/*
 * Binds the activity_simulateneou_channel layout, whose root is a SimultaneousChannelView, to its
 * channel list and header view. inflate creates the layout without attaching and passes it to
 * bind. bind finds both children by id, then casts the root, so getRoot returns the custom view
 * type.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.module.tordedex.activity.SimultaneousChannelView;
import com.tencent.wemeet.module.tordedex.view.InMeetingSimulatorChanelRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class SimultaneousChannelBinding implements ViewBinding {
  @NonNull
  private final SimultaneousChannelView rootView;

  @NonNull
  public final InMeetingSimulatorChanelRecyclerView channelList;

  @NonNull
  public final HeaderView headerView;

  private SimultaneousChannelBinding(@NonNull SimultaneousChannelView rootView, @NonNull InMeetingSimulatorChanelRecyclerView channelList, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.channelList = channelList;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public SimultaneousChannelView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimultaneousChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimultaneousChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. The view is added by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_simulateneou_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimultaneousChannelBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id, channelList before headerView, is kept in id and reported in the
    // exception.
    missingId: {
      id = R.id.channelList;
      InMeetingSimulatorChanelRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast succeeds only for a root of type SimultaneousChannelView. Any other root throws
      // ClassCastException after both children were found.
      return new SimultaneousChannelBinding((SimultaneousChannelView) rootView, channelList, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
