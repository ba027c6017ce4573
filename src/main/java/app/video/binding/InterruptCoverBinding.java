package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.sdk.view.WaitingDotView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the interrupt cover; like WaitingDotBinding but with no description text.
 */
public final class InterruptCoverBinding implements ViewBinding {
  private final View rootView;

  public final ImageView phoneCallIcon;

  public final WaitingDotView waitingDotView;

  private InterruptCoverBinding(View rootView, ImageView phoneCallIcon,
      WaitingDotView waitingDotView) {
    this.rootView = rootView;
    this.phoneCallIcon = phoneCallIcon;
    this.waitingDotView = waitingDotView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Both children are required and are found through the same IDs as in WaitingDotBinding.
   */
  public static InterruptCoverBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoneCall;
      ImageView phoneCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallIcon == null) {
        break missingId;
      }

      id = R.id.wdvAudioInterrupt;
      WaitingDotView waitingDotView = ViewBindings.findChildViewById(rootView, id);
      if (waitingDotView == null) {
        break missingId;
      }

      return new InterruptCoverBinding(rootView, phoneCallIcon, waitingDotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates by merging into parent, so parent is the root of the binding.
   */
  public static InterruptCoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Null is rejected up front because parent is both the inflation target and the root that gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_video_interrupte_cover_view, parent);
    // Binds parent, not the return value of inflate, since the children now sit under parent.
    return bind(parent);
  }
}
