/*
 * Binds the three children of the in-meeting immersive title panel, an image, a ConstraintLayout
 * and a title text, under a root of any View type. inflate() adds the panel layout straight into a
 * caller-supplied parent and then binds against that parent, so the parent becomes the root.
 * bind() can also be called on a view that already contains the panel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import app.binding2.Finder;

public final class InMeetingImmersiveTitleInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView inMeetingImmersiveImage;

  @NonNull
  public final ConstraintLayout inMeetingImmersiveLayout;

  @NonNull
  public final TextView inMeetingImmersiveTitle;

  private InMeetingImmersiveTitleInfoBinding(@NonNull View rootView,
      @NonNull ImageView inMeetingImmersiveImage,
      @NonNull ConstraintLayout inMeetingImmersiveLayout,
      @NonNull TextView inMeetingImmersiveTitle) {
    this.rootView = rootView;
    this.inMeetingImmersiveImage = inMeetingImmersiveImage;
    this.inMeetingImmersiveLayout = inMeetingImmersiveLayout;
    this.inMeetingImmersiveTitle = inMeetingImmersiveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingImmersiveTitleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, layout, title; the first null one leaves id set to its resource, so the
    // exception names it.
    missingId: {
      id = R.id.inMeetingImmersiveImage;
      ImageView inMeetingImmersiveImage = (ImageView) Finder.find(rootView, id);
      if (inMeetingImmersiveImage == null) {
        break missingId;
      }

      id = R.id.inMeetingImmersiveLayout;
      ConstraintLayout inMeetingImmersiveLayout = (ConstraintLayout) Finder.find(rootView, id);
      if (inMeetingImmersiveLayout == null) {
        break missingId;
      }

      id = R.id.inMeetingImmersiveTitle;
      TextView inMeetingImmersiveTitle = (TextView) Finder.find(rootView, id);
      if (inMeetingImmersiveTitle == null) {
        break missingId;
      }

      return new InMeetingImmersiveTitleInfoBinding(rootView, inMeetingImmersiveImage,
          inMeetingImmersiveLayout, inMeetingImmersiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InMeetingImmersiveTitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Repeats the @NonNull contract at runtime, failing fast with the parameter name before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the children are searched
    // for under parent rather than under a separately returned root.
    inflater.inflate(R.layout.panel_inmeeting_immersive_title_info, parent);
    return bind(parent);
  }
}
