/*
 * Holds typed references to the four child views of a small layout, obtained through inflate,
 * which attaches the layout into a required parent and binds that parent, or through bind, which
 * looks up each id in order and throws on the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class PstnTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat tipsContent;

  @NonNull
  public final ImageView closeTipsIcon;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tipsText;

  /**
   * The argument order must match the call in bind; closeTipsIcon and tipsIcon are both ImageView,
   * so swapping them would compile and silently cross-wire the two fields.
   */
  private PstnTipBinding(@NonNull View rootView, @NonNull LinearLayoutCompat tipsContent,
      @NonNull ImageView closeTipsIcon, @NonNull ImageView tipsIcon, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsContent = tipsContent;
    this.closeTipsIcon = closeTipsIcon;
    this.tipsIcon = tipsIcon;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PstnTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the views are attached directly to it, and parent then becomes the
    // root that bind searches and getRoot returns.
    inflater.inflate(R.layout.panel_inmeeting_floating_pstn_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static PstnTipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // None of these ids matches its field name, for example clTipsContent fills tipsContent, and
      // the error message shows the id, not the field.
      id = R.id.clTipsContent;
      LinearLayoutCompat tipsContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.ivCloseTips;
      ImageView closeTipsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeTipsIcon == null) {
        break missingId;
      }

      id = R.id.ivTipsIcon;
      ImageView tipsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tvTipsText;
      TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new PstnTipBinding(rootView, tipsContent, closeTipsIcon, tipsIcon, tipsText);
    }
    // id still holds the last id tried, so the message names the first missing view among the
    // four, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
