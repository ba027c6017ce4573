/*
 * Holds typed references to four required views under a ConstraintLayout root: a plain View, two
 * TextViews and an ImageView. bind searches for them in a fixed order, stops at the first one not
 * found and reports it by resource name. Otherwise it casts the root and passes everything to the
 * private constructor, whose argument order must match the field order.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class CollectMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView tvNotJoinCollect;

  private CollectMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView desc, @NonNull ImageView tips, @NonNull TextView tvNotJoinCollect) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.desc = desc;
    this.tips = tips;
    this.tvNotJoinCollect = tvNotJoinCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still set to the lookup that failed; for example, if bgView and desc are found but tips is
    // not, the message names R.id.tips.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvNotJoinCollect;
      TextView tvNotJoinCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvNotJoinCollect == null) {
        break missingId;
      }

      return new CollectMeetingBinding((ConstraintLayout) rootView, bgView, desc, tips,
          tvNotJoinCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
