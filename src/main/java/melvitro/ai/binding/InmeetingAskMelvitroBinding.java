/*
 * Binds an in-meeting panel layout made of a header area and a browser view under a LinearLayout
 * root. bind looks up five required children in a fixed order and only then casts the root. A bad
 * layout therefore fails with the first missing child's ID before any type check on the root.
 * Inflation is left to the caller.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.fragment.InmeetingAskMelvitroBrowserView;

public final class InmeetingAskMelvitroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same browserView ID used by other bindings here, but typed as
   * InmeetingAskMelvitroBrowserView. A view of another type under that ID throws
   * ClassCastException during bind.
   */
  @NonNull
  public final InmeetingAskMelvitroBrowserView browserView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView askIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout headerContainer;

  private InmeetingAskMelvitroBinding(@NonNull LinearLayout rootView,
      @NonNull InmeetingAskMelvitroBrowserView browserView, @NonNull ImageView closeButton,
      @NonNull ImageView askIcon, @NonNull TextView titleText,
      @NonNull FrameLayout headerContainer) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.closeButton = closeButton;
    this.askIcon = askIcon;
    this.titleText = titleText;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InmeetingAskMelvitroBinding bind(@NonNull View rootView) {
    int id;
    // The order is browserView, btnClose, ivAskMelvitro, tvTitle, webHeaderContainer. With the
    // first three present and tvTitle absent, id is R.id.tvTitle when the block breaks.
    missingId: {
      id = R.id.browserView;
      InmeetingAskMelvitroBrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivAskMelvitro;
      ImageView askIcon = ViewBindings.findChildViewById(rootView, id);
      if (askIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webHeaderContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      return new InmeetingAskMelvitroBinding((LinearLayout) rootView, browserView, closeButton,
          askIcon, titleText, headerContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
