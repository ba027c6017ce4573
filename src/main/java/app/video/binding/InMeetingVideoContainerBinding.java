package app.video.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.InMeetingVideoContainer;
import com.tencent.wemeet.module.video.view.InMeetingVideosRecyclerView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for the in-meeting video container layout; the root itself is an
 * InMeetingVideoContainer.
 */
public final class InMeetingVideoContainerBinding implements ViewBinding {
  private final InMeetingVideoContainer rootView;

  public final FrameLayout customContainerWrap;

  public final InMeetingVideosRecyclerView recyclerView;

  public final PageIndicatorView pageIndicator;

  private InMeetingVideoContainerBinding(InMeetingVideoContainer rootView,
      FrameLayout customContainerWrap, InMeetingVideosRecyclerView recyclerView,
      PageIndicatorView pageIndicator) {
    this.rootView = rootView;
    this.customContainerWrap = customContainerWrap;
    this.recyclerView = recyclerView;
    this.pageIndicator = pageIndicator;
  }

  @Override
  public InMeetingVideoContainer getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child in turn and stops at the first one that is absent, so only that
   * one is named in the error.
   */
  public static InMeetingVideoContainerBinding bind(View rootView) {
    // Holds the ID of the lookup being tried, so that after a break it names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.inMeetingVideosCustomContainerWrap;
      FrameLayout customContainerWrap = ViewBindings.findChildViewById(rootView, id);
      if (customContainerWrap == null) {
        break missingId;
      }

      id = R.id.inMeetingVideosRecyclerView;
      InMeetingVideosRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pageCircleIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an InMeetingVideoContainer, even when all
      // children are found.
      return new InMeetingVideoContainerBinding((InMeetingVideoContainer) rootView,
          customContainerWrap, recyclerView, pageIndicator);
    }
    // Reached only when a break leaves the labelled block; the resource name makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
