/*
 * Wraps a childless empty-item view, so bind only checks and casts the root it is given.
 */
package app.video.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.view.VideoCustomEmptyItemView;

public final class VideoCustomEmptyItemBinding implements ViewBinding {
  private final VideoCustomEmptyItemView rootView;

  private VideoCustomEmptyItemBinding(VideoCustomEmptyItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  public VideoCustomEmptyItemView getRoot() {
    return rootView;
  }

  public static VideoCustomEmptyItemBinding bind(View rootView) {
    // With no child lookups to fail first, this explicit check is what turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException here.
    return new VideoCustomEmptyItemBinding((VideoCustomEmptyItemView) rootView);
  }
}
