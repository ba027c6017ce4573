/*
 * Binds a custom video page view to its background view, custom layout and a loading overlay made
 * of a progress bar, a text and their enclosing layout. bind looks the five children up in a fixed
 * order, stops at the first missing one and throws with that view's resource name. If all five are
 * present, it casts the root and wraps everything in an immutable binding that getRoot exposes.
 */
package app.video.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.CustomPageLayout;
import com.tencent.wemeet.module.video.view.InMeetingCustomBackgroundView;
import com.tencent.wemeet.module.video.view.InMeetingVideoCustomPageView;

import androidx.viewbinding.ViewBindings;

public final class InMeetingVideoCustomPageBinding implements ViewBinding {
  private final InMeetingVideoCustomPageView rootView;

  /**
   * Filled from R.id.customBackgroundImageView, so a failure for this field is reported under that
   * ID name, not the field name.
   */
  public final InMeetingCustomBackgroundView backgroundView;

  public final CustomPageLayout customLayout;

  /**
   * Filled from R.id.loadingDialogImage, which bind requires to be a ProgressBar despite the image
   * wording in the ID.
   */
  public final ProgressBar loadingProgress;

  public final TextView loadingText;

  public final RelativeLayout loadingView;

  private InMeetingVideoCustomPageBinding(InMeetingVideoCustomPageView rootView,
      InMeetingCustomBackgroundView backgroundView, CustomPageLayout customLayout,
      ProgressBar loadingProgress, TextView loadingText,
      RelativeLayout loadingView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.customLayout = customLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  public InMeetingVideoCustomPageView getRoot() {
    return rootView;
  }

  public static InMeetingVideoCustomPageBinding bind(View rootView) {
    int id;
    // The label marks the block that any failed lookup leaves. The local String declared after it
    // reuses the same name without clashing, because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.id.customBackgroundImageView;
      InMeetingCustomBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.customLayout;
      CustomPageLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      // loadingProgress, loadingText and loadingView are looked up separately from the root, so
      // each must be reachable from the root itself, whatever their nesting in the layout.
      id = R.id.loadingDialogImage;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast is reached only when all five lookups succeed; a root that is not an
      // InMeetingVideoCustomPageView throws ClassCastException here.
      return new InMeetingVideoCustomPageBinding((InMeetingVideoCustomPageView) rootView,
          backgroundView, customLayout, loadingProgress, loadingText, loadingView);
    }
    // id still holds the ID of the lookup that returned null; for example, a missing loading text
    // gives a name ending in id/loadingTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
