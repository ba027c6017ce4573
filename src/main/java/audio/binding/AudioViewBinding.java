/*
 * Binds the audio_view layout's page indicator and member recycler view into fields, with the
 * parent given to inflate acting as the root. inflate adds the layout into the parent and binds
 * it. bind requires both IDs under the root and throws a NullPointerException naming the first
 * absent one, checking pageIndicator before rvAudioMembers.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.InMeetingAudiosRecyclerView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView;
import androidx.viewbinding.ViewBindings;

public final class AudioViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final InMeetingAudiosRecyclerView rvAudioMembers;

  private AudioViewBinding(@NonNull View rootView, @NonNull PageIndicatorView pageIndicator, @NonNull InMeetingAudiosRecyclerView rvAudioMembers) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.rvAudioMembers = rvAudioMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null explicitly because the annotation alone is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.audio_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioViewBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only pageIndicator's ID is reported, since the block exits at the
    // first null lookup.
    missingId: {
      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rvAudioMembers;
      InMeetingAudiosRecyclerView rvAudioMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioMembers == null) {
        break missingId;
      }

      return new AudioViewBinding(rootView, pageIndicator, rvAudioMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
