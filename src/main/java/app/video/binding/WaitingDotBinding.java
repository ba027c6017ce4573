/*
 * Binds an audio-interrupt view made of a phone call icon, a description text and a waiting dot
 * view. inflate puts the layout into a required parent and binds that parent, and bind alone works
 * on any existing tree. bind checks the three IDs in order and throws naming the first missing
 * view.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.sdk.view.WaitingDotView;

import androidx.viewbinding.ViewBindings;

public final class WaitingDotBinding implements ViewBinding {
  /**
   * Kept as plain View since the root may be any parent passed to inflate.
   */
  private final View rootView;

  public final ImageView ivPhoneCall;

  public final TextView tvInterruptDesc;

  public final WaitingDotView wdvAudioInterrupt;

  private WaitingDotBinding(View rootView, ImageView ivPhoneCall,
      TextView tvInterruptDesc, WaitingDotView wdvAudioInterrupt) {
    this.rootView = rootView;
    this.ivPhoneCall = ivPhoneCall;
    this.tvInterruptDesc = tvInterruptDesc;
    this.wdvAudioInterrupt = wdvAudioInterrupt;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WaitingDotBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon and dot IDs are the same names used by the interrupt cover binding, and this
      // layout adds tvInterruptDesc between them in the lookup order.
      id = R.id.ivPhoneCall;
      ImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.tvInterruptDesc;
      TextView tvInterruptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptDesc == null) {
        break missingId;
      }

      id = R.id.wdvAudioInterrupt;
      WaitingDotView wdvAudioInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (wdvAudioInterrupt == null) {
        break missingId;
      }

      // No cast is made, so any root that holds all three children is accepted.
      return new WaitingDotBinding(rootView, ivPhoneCall, tvInterruptDesc, wdvAudioInterrupt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WaitingDotBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, since the parent is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it. Because the parent's whole
    // subtree is searched afterward, views with matching IDs that were already there can be picked
    // up.
    inflater.inflate(R.layout.wm_video_audio_interrupte_view, parent);
    return bind(parent);
  }
}
