package dorneno;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.dorneno.R;
import com.tencent.wemeet.module.dorneno.view.DorneNoInfoView;

/**
 * Typed references to the live link label and value inside a DorneNoInfoView root.
 */
public final class LiveInfoBinding implements ViewBinding {
  @NonNull
  private final DorneNoInfoView rootView;

  @NonNull
  public final TextView labelLiveLink;

  @NonNull
  public final TextView tvLiveLink;

  private LiveInfoBinding(@NonNull DorneNoInfoView rootView, @NonNull TextView labelLiveLink,
      @NonNull TextView tvLiveLink) {
    this.rootView = rootView;
    this.labelLiveLink = labelLiveLink;
    this.tvLiveLink = tvLiveLink;
  }

  @Override
  @NonNull
  public DorneNoInfoView getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated live info layout. rootView must be a DorneNoInfoView, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static LiveInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // On a break, id names the first of the two views that could not be found.
    missingId: {
      id = R.id.labelLiveLink;
      TextView labelLiveLink = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelLiveLink == null) {
        break missingId;
      }

      id = R.id.tvLiveLink;
      TextView tvLiveLink = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLink == null) {
        break missingId;
      }

      return new LiveInfoBinding((DorneNoInfoView) rootView, labelLiveLink, tvLiveLink);
    }
    // Reached only by a break, so id is the missing view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
