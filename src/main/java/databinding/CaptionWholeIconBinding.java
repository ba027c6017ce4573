/*
 * Binds a layout whose one required child is the TextView tvText. The one-argument inflate gives a
 * detached root; the three-argument form can add it to a parent, and both end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import androidx.viewbinding.ViewBindings;

public final class CaptionWholeIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvText;

  private CaptionWholeIconBinding(@NonNull View rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionWholeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionWholeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_caption_whole_icon_view, parent, false);
    // addView runs only when asked, and then parent must be non-null; with false the caller owns
    // attaching the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionWholeIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root passed to bind is kept as is, so getRoot returns exactly the view inflate
      // produced or the caller supplied.
      return new CaptionWholeIconBinding(rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
