/*
 * Binds torde_dex_meeting_info, whose root is a TordeDexMeetingInfoView, to its one WMTableItem
 * child. inflate creates the layout detached and optionally adds it to parent. bind finds the
 * child by id before casting the root to its custom type.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.module.tordedex.view.TordeDexMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;
import androidx.viewbinding.ViewBindings;

public final class TordeDexMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final TordeDexMeetingInfoView rootView;

  @NonNull
  public final WMTableItem tordeDex;

  private TordeDexMeetingInfoBinding(@NonNull TordeDexMeetingInfoView rootView, @NonNull WMTableItem tordeDex) {
    this.rootView = rootView;
    this.tordeDex = tordeDex;
  }

  @Override
  @NonNull
  public TordeDexMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static TordeDexMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TordeDexMeetingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params without attaching it. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.torde_dex_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TordeDexMeetingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tordeDex;
      WMTableItem tordeDex = ViewBindings.findChildViewById(rootView, id);
      if (tordeDex == null) {
        break missingId;
      }

      // A root that is not a TordeDexMeetingInfoView fails this cast with ClassCastException.
      return new TordeDexMeetingInfoBinding((TordeDexMeetingInfoView) rootView, tordeDex);
    }
    // Reached only when tordeDex is absent, so that is the id named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
