/*
 * Binds the single MicAnimatorView of the base module's audio_toolbar_mic_view layout, using the
 * parent passed to inflate as the binding's root. inflate adds the layout into that parent and
 * binds it. bind returns a binding when the animator view is found under the root, and otherwise
 * throws a NullPointerException naming its ID.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;
import androidx.viewbinding.ViewBindings;

public final class AudioToolbarMicViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MicAnimatorView micAnimatorView;

  private AudioToolbarMicViewBinding(@NonNull View rootView, @NonNull MicAnimatorView micAnimatorView) {
    this.rootView = rootView;
    this.micAnimatorView = micAnimatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioToolbarMicViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so the returned binding's root is parent itself, not a new view.
    inflater.inflate(R.layout.audio_toolbar_mic_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioToolbarMicViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.micAnimatorView;
      MicAnimatorView micAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (micAnimatorView == null) {
        break missingId;
      }

      return new AudioToolbarMicViewBinding(rootView, micAnimatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
