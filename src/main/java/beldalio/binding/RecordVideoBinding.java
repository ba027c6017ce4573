/*
 * Holds typed references to the nine child views of the quick-record video layout, so callers can
 * reach them without repeated lookups. inflate adds that layout into a given parent and passes the
 * parent to bind. bind looks up each required child by ID and builds the binding only when all of
 * them are found; otherwise it throws with the missing view's resource name. All fields are set
 * once in the private constructor.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

import androidx.viewbinding.ViewBindings;

public final class RecordVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View coverMask;

  @NonNull
  public final ImageView coverPlay;

  @NonNull
  public final ProgressBar coverPlayProcess;

  @NonNull
  public final TextView coverStatusText;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView recordCover;

  @NonNull
  public final ImageView tencentCloud;

  @NonNull
  public final TextView videoCountText;

  @NonNull
  public final TextView videoDurationText;

  private RecordVideoBinding(@NonNull View rootView, @NonNull View coverMask,
      @NonNull ImageView coverPlay, @NonNull ProgressBar coverPlayProcess,
      @NonNull TextView coverStatusText, @NonNull View gradient, @NonNull ImageView recordCover,
      @NonNull ImageView tencentCloud, @NonNull TextView videoCountText,
      @NonNull TextView videoDurationText) {
    this.rootView = rootView;
    this.coverMask = coverMask;
    this.coverPlay = coverPlay;
    this.coverPlayProcess = coverPlayProcess;
    this.coverStatusText = coverStatusText;
    this.gradient = gradient;
    this.recordCover = recordCover;
    this.tencentCloud = tencentCloud;
    this.videoCountText = videoCountText;
    this.videoDurationText = videoDurationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent and parent becomes the binding root, so a null
    // parent is rejected up front with a NullPointerException naming it, despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it; the returned view is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.wm_quick_record_record_video, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordVideoBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break out of the labeled block, it still
    // holds the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.cover_mask;
      View coverMask = ViewBindings.findChildViewById(rootView, id);
      if (coverMask == null) {
        break missingId;
      }

      id = R.id.cover_play;
      // The cast assumes the view with this ID is an ImageView; a view of another type fails here
      // with a ClassCastException rather than the missing-view message.
      ImageView coverPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverPlay == null) {
        break missingId;
      }

      id = R.id.cover_play_process;
      ProgressBar coverPlayProcess = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (coverPlayProcess == null) {
        break missingId;
      }

      id = R.id.cover_status_text;
      TextView coverStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coverStatusText == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.recordCover;
      ImageView recordCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordCover == null) {
        break missingId;
      }

      id = R.id.tencent_cloud;
      ImageView tencentCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tencentCloud == null) {
        break missingId;
      }

      id = R.id.video_count_text;
      TextView videoCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoCountText == null) {
        break missingId;
      }

      id = R.id.video_duration_text;
      TextView videoDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      return new RecordVideoBinding(rootView, coverMask, coverPlay, coverPlayProcess,
          coverStatusText, gradient, recordCover, tencentCloud, videoCountText, videoDurationText);
    }
    // getResourceName gives the package:type/entry form, so an absent cover_play view yields a
    // message ending in ":id/cover_play"; lookups stop at the first gap, so only one missing ID is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
