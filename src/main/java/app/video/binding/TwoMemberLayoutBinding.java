/*
 * Binds an InMeetingTwoMemberLayout root to its single required child, an
 * InMeetingVideosSpeakerView under R.id.bigSmallView. When that child is absent, bind throws a
 * NullPointerException naming the id.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.InMeetingTwoMemberLayout;
import com.tencent.wemeet.module.video.view.InMeetingVideosSpeakerView;

public final class TwoMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final InMeetingTwoMemberLayout rootView;

  @NonNull
  public final InMeetingVideosSpeakerView bigSmallView;

  private TwoMemberLayoutBinding(@NonNull InMeetingTwoMemberLayout rootView,
      @NonNull InMeetingVideosSpeakerView bigSmallView) {
    this.rootView = rootView;
    this.bigSmallView = bigSmallView;
  }

  @Override
  @NonNull
  public InMeetingTwoMemberLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bigSmallView;
      InMeetingVideosSpeakerView bigSmallView = ViewBindings.findChildViewById(rootView, id);
      if (bigSmallView == null) {
        break missingId;
      }

      // rootView must be an InMeetingTwoMemberLayout. The cast runs only after the child is found,
      // so a wrong root type throws ClassCastException instead of the missing-id error.
      return new TwoMemberLayoutBinding((InMeetingTwoMemberLayout) rootView, bigSmallView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
