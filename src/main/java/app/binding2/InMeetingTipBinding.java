/*
 * Binds the in-meeting tip panel: a text view for the tip and an NXViewStub for a bottom
 * container. Both are found with ViewBindings.findChildViewById, which searches below the root but
 * not the root itself. inflate() attaches the panel layout to the given parent and binds the
 * parent, so getRoot() returns the caller's own container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.NXViewStub;
import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class InMeetingTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NXViewStub stubBottomTipContainer;

  @NonNull
  public final TextView tvInMeetingTip;

  private InMeetingTipBinding(@NonNull View rootView, @NonNull NXViewStub stubBottomTipContainer,
      @NonNull TextView tvInMeetingTip) {
    this.rootView = rootView;
    this.stubBottomTipContainer = stubBottomTipContainer;
    this.tvInMeetingTip = tvInMeetingTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingTipBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks to the throw with id naming that view; the stub is checked
    // first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.stubBottomTipContainer;
      NXViewStub stubBottomTipContainer = (NXViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubBottomTipContainer == null) {
        break missingId;
      }

      id = R.id.tvInMeetingTip;
      TextView tvInMeetingTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingTip == null) {
        break missingId;
      }

      return new InMeetingTipBinding(rootView, stubBottomTipContainer, tvInMeetingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InMeetingTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent is what lets bind(parent) below find the new children.
    inflater.inflate(R.layout.panel_inmeeting_tip, parent);
    return bind(parent);
  }
}
