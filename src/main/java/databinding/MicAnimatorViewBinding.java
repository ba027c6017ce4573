/*
 * Binds the mic animator layout, exposing an ImageView and a WemeetPAGView. inflate adds the
 * layout's views into a required parent and binds against it, so the parent is the root. bind
 * looks up ivMic, then pagMic, and throws with the first missing ID's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import androidx.viewbinding.ViewBindings;

public final class MicAnimatorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final WemeetPAGView pagMic;

  private MicAnimatorViewBinding(@NonNull View rootView, @NonNull ImageView ivMic, @NonNull WemeetPAGView pagMic) {
    this.rootView = rootView;
    this.ivMic = ivMic;
    this.pagMic = pagMic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MicAnimatorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind receives parent rather than
    // the inflated result.
    inflater.inflate(R.layout.mic_animator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MicAnimatorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.pagMic;
      // The typed local casts the found view, so a view under R.id.pagMic that is not a
      // WemeetPAGView fails with ClassCastException.
      WemeetPAGView pagMic = ViewBindings.findChildViewById(rootView, id);
      if (pagMic == null) {
        break missingId;
      }

      return new MicAnimatorViewBinding(rootView, ivMic, pagMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
