/*
 * Binds the three child views of a head-icon group layout, whose root is a ReverseLinearLayout, to
 * typed fields. inflate builds the layout and passes its own root to bind. bind checks each id in
 * order and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.view.ReverseLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class HeadIconGroupBinding implements ViewBinding {
  private final ReverseLinearLayout rootView;

  public final LinearLayout inviteHeadList;

  public final TextView inviteListCheck;

  public final TextView tvOutLimit;

  private HeadIconGroupBinding(ReverseLinearLayout rootView, LinearLayout inviteHeadList,
      TextView inviteListCheck, TextView tvOutLimit) {
    this.rootView = rootView;
    this.inviteHeadList = inviteHeadList;
    this.inviteListCheck = inviteListCheck;
    this.tvOutLimit = tvOutLimit;
  }

  @Override
  public ReverseLinearLayout getRoot() {
    return rootView;
  }

  public static HeadIconGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // root rather than parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_head_icon_group, parent, false);
    if (attachToParent) {
      // Adding by hand keeps bind pointed at the new root. With attachToParent true and a null
      // parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadIconGroupBinding bind(View rootView) {
    int id;
    // Example: if inviteListCheck is absent, id still equals R.id.inviteListCheck at the break.
    // tvOutLimit is never searched, and the message names inviteListCheck.
    missingId: {
      id = R.id.inviteHeadList;
      LinearLayout inviteHeadList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteHeadList == null) {
        break missingId;
      }

      id = R.id.inviteListCheck;
      TextView inviteListCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteListCheck == null) {
        break missingId;
      }

      id = R.id.tvOutLimit;
      TextView tvOutLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutLimit == null) {
        break missingId;
      }

      // If the root is not a ReverseLinearLayout, this cast throws ClassCastException even though
      // all three lookups succeeded.
      return new HeadIconGroupBinding((ReverseLinearLayout) rootView, inviteHeadList,
          inviteListCheck, tvOutLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
