/*
 * Binds the TextView tvTip inside a layout that inflate places directly into a given parent. The
 * parent then serves as root, so getRoot returns the caller's ViewGroup rather than a new view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import androidx.viewbinding.ViewBindings;

public final class CaptionTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTip;

  private CaptionTipBinding(@NonNull View rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at runtime since @NonNull does not prevent callers from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_caption_layout_caption_tip_view, parent);
    // Because bind searches the whole parent, not only the newly added content, any view with
    // tvTip's ID under parent can satisfy the lookup.
    return bind(parent);
  }

  @NonNull
  public static CaptionTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CaptionTipBinding(rootView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
