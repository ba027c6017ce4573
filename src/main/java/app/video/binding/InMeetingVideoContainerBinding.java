/*
 * Holds typed references to a video container view and three of its children: a frame for custom
 * content, a recycler of meeting videos and a page indicator. Callers pass an already built
 * container to bind, which finds each child by resource ID and returns the binding, or throws if
 * any child is missing. getRoot returns the container itself, and the references stay fixed from
 * bind time on.
 */
package app.video.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.InMeetingVideoContainer;
import com.tencent.wemeet.module.video.view.InMeetingVideosRecyclerView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class InMeetingVideoContainerBinding implements ViewBinding {
  /**
   * Kept private and typed as the container class, so getRoot can return it without a cast at each
   * call site.
   */
  private final InMeetingVideoContainer rootView;

  public final FrameLayout inMeetingVideosCustomContainerWrap;

  public final InMeetingVideosRecyclerView inMeetingVideosRecyclerView;

  public final PageIndicatorView pageCircleIndicator;

  private InMeetingVideoContainerBinding(InMeetingVideoContainer rootView,
      FrameLayout inMeetingVideosCustomContainerWrap, InMeetingVideosRecyclerView inMeetingVideosRecyclerView,
      PageIndicatorView pageCircleIndicator) {
    this.rootView = rootView;
    this.inMeetingVideosCustomContainerWrap = inMeetingVideosCustomContainerWrap;
    this.inMeetingVideosRecyclerView = inMeetingVideosRecyclerView;
    this.pageCircleIndicator = pageCircleIndicator;
  }

  @Override
  public InMeetingVideoContainer getRoot() {
    return rootView;
  }

  public static InMeetingVideoContainerBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a null result breaks out with id still
    // naming the first absent child, and the message below reports that one view.
    missingId: {
      id = R.id.inMeetingVideosCustomContainerWrap;
      FrameLayout inMeetingVideosCustomContainerWrap = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingVideosCustomContainerWrap == null) {
        break missingId;
      }

      id = R.id.inMeetingVideosRecyclerView;
      InMeetingVideosRecyclerView inMeetingVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingVideosRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageCircleIndicator;
      PageIndicatorView pageCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageCircleIndicator == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root of the wrong type fails
      // with ClassCastException instead of the missing-view error.
      return new InMeetingVideoContainerBinding((InMeetingVideoContainer) rootView,
          inMeetingVideosCustomContainerWrap, inMeetingVideosRecyclerView, pageCircleIndicator);
    }
    // getResourceName gives the package:id/entry form, so a missing indicator is reported with a
    // name ending in id/pageCircleIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
