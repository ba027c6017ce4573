/*
 * Binds a cover view made of a phone call icon and a waiting dot view, either to an existing tree
 * through bind or by inflating the layout straight into a parent through inflate. The inflate path
 * makes the parent itself the binding's root, so a parent is required. bind checks the two IDs in
 * order and throws naming the first one missing.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.sdk.view.WaitingDotView;

import androidx.viewbinding.ViewBindings;

public final class InterruptCoverBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate passes in whatever parent it was given, so bind cannot
   * assume a narrower root type.
   */
  private final View rootView;

  public final ImageView ivPhoneCall;

  public final WaitingDotView wdvAudioInterrupt;

  private InterruptCoverBinding(View rootView, ImageView ivPhoneCall,
      WaitingDotView wdvAudioInterrupt) {
    this.rootView = rootView;
    this.ivPhoneCall = ivPhoneCall;
    this.wdvAudioInterrupt = wdvAudioInterrupt;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InterruptCoverBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoneCall;
      ImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.wdvAudioInterrupt;
      WaitingDotView wdvAudioInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (wdvAudioInterrupt == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains both children is accepted as the root.
      return new InterruptCoverBinding(rootView, ivPhoneCall, wdvAudioInterrupt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InterruptCoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected up front because the layout is inflated into the parent and then the parent is
    // bound. Without a parent there is no root for the lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and its return value is not
    // used. The search then runs over all of the parent's children, so any child already present
    // with one of these IDs could be returned instead.
    inflater.inflate(R.layout.wm_video_interrupte_cover_view, parent);
    return bind(parent);
  }
}
