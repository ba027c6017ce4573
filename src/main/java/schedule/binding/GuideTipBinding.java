/*
 * Holds the close image and the content text of a guide tip laid out in a LinearLayout. Only bind
 * is offered, so the caller inflates or finds the root elsewhere and passes it in.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

import androidx.viewbinding.ViewBindings;

public final class GuideTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGuideContent;

  private GuideTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvGuideContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGuideContent = tvGuideContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTipBinding bind(@NonNull View rootView) {
    int id;
    // ivClose is checked before tvGuideContent, so when both are absent the exception names
    // ivClose. Each break leaves id set to the ID just looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGuideContent;
      TextView tvGuideContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout, so a root of another type throws
      // ClassCastException here.
      return new GuideTipBinding((LinearLayout) rootView, ivClose, tvGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
