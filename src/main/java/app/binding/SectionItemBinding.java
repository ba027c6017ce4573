/*
 * Binds a section row whose root is an InMeetingSectionItemView and exposes one ImageView and two
 * TextViews from it. There is only bind, so the row must already be inflated. bind looks up the
 * three children by id and returns a binding, or throws naming the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingSectionItemView;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views for this layout.
 */
public final class SectionItemBinding implements ViewBinding {
  /**
   * Typed as the custom row class, so callers reach that class's own methods through getRoot
   * without casting.
   */
  @NonNull
  private final InMeetingSectionItemView root;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMoreDesc;

  @NonNull
  public final TextView tvSectionName;

  private SectionItemBinding(@NonNull InMeetingSectionItemView root, @NonNull ImageView ivMore,
      @NonNull TextView tvMoreDesc, @NonNull TextView tvSectionName) {
    this.root = root;
    this.ivMore = ivMore;
    this.tvMoreDesc = tvMoreDesc;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public InMeetingSectionItemView getRoot() {
    return root;
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The id resource is iv_more while the field is ivMore. Searching the layout for the field
      // name therefore will not find this view.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvMoreDesc;
      TextView tvMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDesc == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is an InMeetingSectionItemView.
      return new SectionItemBinding((InMeetingSectionItemView) rootView, ivMore, tvMoreDesc,
          tvSectionName);
    }
    // A missing tvMoreDesc, for example, is reported with its package-qualified resource name
    // ending in ":id/tvMoreDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
