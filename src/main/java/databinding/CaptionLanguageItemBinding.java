/*
 * Binds one layout whose only required child is the TextView tvLine. Both inflate overloads funnel
 * into bind, which fails with a NullPointerException naming tvLine's resource when that child is
 * absent.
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

public final class CaptionLanguageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLine;

  private CaptionLanguageItemBinding(@NonNull View rootView, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with parent only for layout parameters; it joins parent solely through
    // the addView below, and inflate(inflater) passes null and false, giving a detached view.
    View root = inflater.inflate(R.layout.caption_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be tvLine's ID when the break is taken.
    missingId: {
      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      return new CaptionLanguageItemBinding(rootView, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
