/*
 * Binds the pay-order meeting info view, whose root is a PayOrderMeetingInfoView, to its four
 * children: bind finds each child by id in order, throws naming the first missing one, and
 * otherwise passes them to the private constructor. Field names differ from the ids they come
 * from, for example orderInfoLayout is read from R.id.clOrderInfo, so renaming an id in the layout
 * means changing the lookup in bind, not the field.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.PayOrderMeetingInfoView;

public final class PayOrderMeetingInfoBinding implements ViewBinding {
  /**
   * Typed as PayOrderMeetingInfoView because bind casts the passed view to that class; getRoot
   * returns it with that type, so callers get the custom view without a cast.
   */
  private final PayOrderMeetingInfoView rootView;

  public final ConstraintLayout orderInfoLayout;

  public final ImageView orderDetailIcon;

  public final TextView orderInfoText;

  public final TextView payInfoText;

  private PayOrderMeetingInfoBinding(@NonNull PayOrderMeetingInfoView rootView,
      @NonNull ConstraintLayout orderInfoLayout, @NonNull ImageView orderDetailIcon,
      @NonNull TextView orderInfoText, @NonNull TextView payInfoText) {
    this.rootView = rootView;
    this.orderInfoLayout = orderInfoLayout;
    this.orderDetailIcon = orderDetailIcon;
    this.orderInfoText = orderInfoText;
    this.payInfoText = payInfoText;
  }

  @Override
  @NonNull
  public PayOrderMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderMeetingInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.clOrderInfo;
      ConstraintLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivOrderDetail;
      ImageView orderDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailIcon == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView orderInfoText = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText == null) {
        break missingId;
      }

      id = R.id.tvPayInfo;
      TextView payInfoText = ViewBindings.findChildViewById(rootView, id);
      if (payInfoText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new PayOrderMeetingInfoBinding((PayOrderMeetingInfoView) rootView, orderInfoLayout,
          orderDetailIcon, orderInfoText, payInfoText);
    }
    // Shared error path for every lookup: the id of the first absent child is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
