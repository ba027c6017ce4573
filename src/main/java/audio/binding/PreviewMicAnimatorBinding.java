/*
 * Binds the toolbar mic preview layout, which holds one animator view and is merged into a
 * caller-supplied parent. inflate merges the layout into parent and binds parent. bind needs only
 * that one child and otherwise throws, naming the missing id.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.PreviewMicAnimatorView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the toolbar mic preview layout, merged into its parent.
 */
public final class PreviewMicAnimatorBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewMicAnimatorView micAnimatorView;

  private PreviewMicAnimatorBinding(@NonNull View rootView,
      @NonNull PreviewMicAnimatorView micAnimatorView) {
    this.rootView = rootView;
    this.micAnimatorView = micAnimatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMicAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Merging adds the views under parent with no wrapper. That is why parent, not a new view,
    // becomes the root.
    inflater.inflate(R.layout.wm_audio_toolbar_mic_preview_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewMicAnimatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.micAnimatorView;
      // findChildViewById returns null when no child has this id, which triggers the break below.
      PreviewMicAnimatorView micAnimatorView = (PreviewMicAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (micAnimatorView == null) {
        break missingId;
      }

      return new PreviewMicAnimatorBinding(rootView, micAnimatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
