/*
 * Binds the phone call audios layout, which is merged into a caller-supplied parent rather than
 * having its own root. inflate adds the layout's views directly to parent and then binds parent
 * itself, so getRoot returns that parent.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.InMeetingAudiosRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the phone call audios layout, merged into its parent.
 */
public final class InMeetingAudiosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InMeetingAudiosRecyclerView rvAudioMembers;

  private InMeetingAudiosBinding(@NonNull View rootView,
      @NonNull InMeetingAudiosRecyclerView rvAudioMembers) {
    this.rootView = rootView;
    this.rvAudioMembers = rvAudioMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the inflater call below requires a parent to merge the
    // layout into. The message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Calling inflate again on the same
    // parent adds a second copy of the views.
    inflater.inflate(R.layout.wm_audio_phone_call_audios_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InMeetingAudiosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAudioMembers;
      InMeetingAudiosRecyclerView rvAudioMembers =
          (InMeetingAudiosRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAudioMembers == null) {
        break missingId;
      }

      return new InMeetingAudiosBinding(rootView, rvAudioMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
