/*
 * Wraps a view tree holding one MicAnimatorView so callers get it as a typed field. inflate adds
 * the layout straight into the given parent and then binds against that parent, so the parent
 * becomes the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;
import androidx.viewbinding.ViewBindings;

public final class AudioToolbarMicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MicAnimatorView micView;

  private AudioToolbarMicBinding(@NonNull View rootView, @NonNull MicAnimatorView micView) {
    this.rootView = rootView;
    this.micView = micView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioToolbarMicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.audio_toolbar_mic, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioToolbarMicBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control breaks out with id still set, and the exception names that
    // resource, e.g. "<package>:id/micView".
    missingId: {
      id = R.id.micView;
      MicAnimatorView micView = ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }

      return new AudioToolbarMicBinding(rootView, micView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
