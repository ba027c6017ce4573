/*
 * Binds the two text views of a flags row whose root LinearLayout also serves as the flagsLayout
 * field. bind checks meetingFlags and then weworkFlags, and throws naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class MeetingFlagsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout flagsLayout;

  public final TextView meetingFlags;

  public final TextView weworkFlags;

  private MeetingFlagsBinding(LinearLayout rootView, LinearLayout flagsLayout, TextView meetingFlags,
      TextView weworkFlags) {
    this.rootView = rootView;
    this.flagsLayout = flagsLayout;
    this.meetingFlags = meetingFlags;
    this.weworkFlags = weworkFlags;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MeetingFlagsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself becomes flagsLayout. It is cast before any lookup, so a non-LinearLayout
      // root throws ClassCastException before any id is searched.
      LinearLayout flagsLayout = (LinearLayout) rootView;

      id = R.id.meetingFlags;
      TextView meetingFlags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingFlags == null) {
        break missingId;
      }

      id = R.id.weworkFlags;
      TextView weworkFlags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weworkFlags == null) {
        break missingId;
      }

      // rootView and flagsLayout receive the same object, so getRoot and flagsLayout refer to one
      // view.
      return new MeetingFlagsBinding((LinearLayout) rootView, flagsLayout, meetingFlags,
          weworkFlags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
