/*
 * Wraps a resolution view together with its tips icon and resolution text. bind finds the icon and
 * then the text by ID, throws naming the first one absent, and otherwise casts the root and
 * returns the binding, whose getRoot yields that same root.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.InMeetingVideoResolutionView;

import androidx.viewbinding.ViewBindings;

public final class InMeetingVideoResolutionBinding implements ViewBinding {
  private final InMeetingVideoResolutionView rootView;

  public final ImageView tipsIcon;

  /**
   * Comes from R.id.tvVideoResolution, so error messages and layout files use that name rather
   * than resolutionText.
   */
  public final TextView resolutionText;

  private InMeetingVideoResolutionBinding(InMeetingVideoResolutionView rootView,
      ImageView tipsIcon, TextView resolutionText) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.resolutionText = resolutionText;
  }

  @Override
  public InMeetingVideoResolutionView getRoot() {
    return rootView;
  }

  public static InMeetingVideoResolutionBinding bind(View rootView) {
    int id;
    // The icon is checked first. If both children are missing, the exception names
    // ivVideoResolutionTipsIcon, and the text lookup never runs.
    missingId: {
      id = R.id.ivVideoResolutionTipsIcon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.tvVideoResolution;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type is rejected only after both children have
      // been found.
      return new InMeetingVideoResolutionBinding((InMeetingVideoResolutionView) rootView, tipsIcon,
          resolutionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
