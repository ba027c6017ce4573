/*
 * Binds a layout whose ConstraintLayout root contains a header, a divider View, an ImageView cover
 * and two TextViews. bind finds the header view by R.id.cellHeader and hands it to
 * SummaryHeaderBinding.bind, so the header is exposed as a child binding rather than a bare view,
 * and then looks up the rest in order. The root itself is exposed twice, through getRoot() and as
 * liveRoot.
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

public final class LiveMeetingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child binding, not a view: its contents are reached through this object, and the field name
   * differs from the R.id.cellHeader ID used to find it.
   */
  @NonNull
  public final SummaryHeaderBinding header;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final TextView liveDesc;

  @NonNull
  public final ConstraintLayout liveRoot;

  @NonNull
  public final TextView liveTitle;

  private LiveMeetingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SummaryHeaderBinding header, @NonNull View divider, @NonNull ImageView liveCover,
      @NonNull TextView liveDesc, @NonNull ConstraintLayout liveRoot,
      @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.header = header;
    this.divider = divider;
    this.liveCover = liveCover;
    this.liveDesc = liveDesc;
    this.liveRoot = liveRoot;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMeetingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cellHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before divider is looked up, so any exception it throws leaves this
      // method before the remaining views are checked.
      SummaryHeaderBinding bindingHeader = SummaryHeaderBinding.bind(header);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.liveDesc;
      TextView liveDesc = ViewBindings.findChildViewById(rootView, id);
      if (liveDesc == null) {
        break missingId;
      }

      // Not a lookup: liveRoot is the root view itself, so it needs no null check and is the same
      // object getRoot returns.
      ConstraintLayout liveRoot = (ConstraintLayout) rootView;

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      return new LiveMeetingItemBinding((ConstraintLayout) rootView, bindingHeader, divider,
          liveCover, liveDesc, liveRoot, liveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
