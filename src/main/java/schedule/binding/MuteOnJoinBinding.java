/*
 * Binds a MuteOnJoinView root that holds a title, a RecyclerView and a cancel text. bind checks
 * their IDs in the order list, title, cancel, and builds the binding only if all three are found.
 */
package schedule.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MuteOnJoinView;

import androidx.viewbinding.ViewBindings;

public final class MuteOnJoinBinding implements ViewBinding {
  @NonNull
  private final MuteOnJoinView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView selectDataList;

  @NonNull
  public final TextView title;

  private MuteOnJoinBinding(@NonNull MuteOnJoinView rootView, @NonNull TextView cancel,
      @NonNull RecyclerView selectDataList, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.selectDataList = selectDataList;
    this.title = title;
  }

  @Override
  @NonNull
  public MuteOnJoinView getRoot() {
    return rootView;
  }

  @NonNull
  public static MuteOnJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from some IDs: rlSelectDataList fills selectDataList, and tvCancel
      // fills cancel.
      id = R.id.rlSelectDataList;
      RecyclerView selectDataList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectDataList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The constructor takes cancel before selectDataList and title, unlike the lookup order. The
      // root must be a MuteOnJoinView, or the cast throws.
      return new MuteOnJoinBinding((MuteOnJoinView) rootView, tvCancel, selectDataList, title);
    }
    // id still holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
