/*
 * Binds an already inflated switch view, whose root is the custom switch icon view, to its image
 * and text children. bind casts the root, then looks up the two required children in order. The
 * first missing child stops the search, and its resource name goes into the exception.
 */
package audio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.AudioSwitchIconView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding whose root is an {@link AudioSwitchIconView}.
 */
public final class AudioSwitchBinding implements ViewBinding {
  @NonNull
  private final AudioSwitchIconView rootView;

  /**
   * This is the same object as rootView. Both are kept, so callers can use either name.
   */
  @NonNull
  public final AudioSwitchIconView switchIconView;

  @NonNull
  public final ImageView audioSwitchImage;

  @NonNull
  public final TextView audioSwitchText;

  private AudioSwitchBinding(@NonNull AudioSwitchIconView rootView,
      @NonNull AudioSwitchIconView switchIconView, @NonNull ImageView audioSwitchImage,
      @NonNull TextView audioSwitchText) {
    this.rootView = rootView;
    this.switchIconView = switchIconView;
    this.audioSwitchImage = audioSwitchImage;
    this.audioSwitchText = audioSwitchText;
  }

  @Override
  @NonNull
  public AudioSwitchIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      AudioSwitchIconView switchIconView = (AudioSwitchIconView) rootView;
      id = R.id.ivAudioSwitch;
      ImageView audioSwitchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchImage == null) {
        break missingId;
      }

      id = R.id.tvAudioSwitch;
      TextView audioSwitchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchText == null) {
        break missingId;
      }

      return new AudioSwitchBinding((AudioSwitchIconView) rootView, switchIconView, audioSwitchImage,
          audioSwitchText);
    }
    // id holds the lookup that failed. For example, it is the text view's id when the image was
    // found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
