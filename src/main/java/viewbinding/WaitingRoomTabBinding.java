/*
 * Gathers the five views of a waiting-room tab from a view tree, found by resource ID, into one
 * object with a public field for each: a shadow layout, a show-more text, a button container, a
 * divider and a recycler list. inflate adds the layout's views under the given parent and binds
 * that parent as the root, so getRoot returns the parent. bind checks the IDs one at a time in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. Either every field is set or no binding is returned.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.base.widget.RadiusShadowLayout;
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView;
import com.tencent.wemeet.uikit.widget.WMDivider;

import androidx.viewbinding.ViewBindings;

public final class WaitingRoomTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final WMDivider divider;

  @NonNull
  public final PoolSizeableRecyclerView waitingRoomMembersRV;

  /**
   * Filled from the view with ID llShowMoreMembers, not an ID named after this field.
   */
  @NonNull
  public final RadiusShadowLayout shadowLayout;

  /**
   * Filled from the view with ID tvShowMoreMembersText.
   */
  @NonNull
  public final TextView showMoreText;

  /**
   * Parameters follow the order in which bind looks the views up, not the order in which the
   * fields are declared.
   */
  private WaitingRoomTabBinding(@NonNull View rootView,
      @NonNull RadiusShadowLayout shadowLayout,
      @NonNull TextView showMoreText,
      @NonNull LinearLayout buttonContainer,
      @NonNull WMDivider divider,
      @NonNull PoolSizeableRecyclerView waitingRoomMembersRV) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.showMoreText = showMoreText;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
    this.waitingRoomMembersRV = waitingRoomMembersRV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first gap: for example, if both the divider and the list were missing,
      // the error would name waitingRoomDivider only, because the list is looked up after it.
      id = R.id.llShowMoreMembers;
      // findChildViewById searches the views below rootView, so rootView itself is never returned
      // even if it carries this ID.
      RadiusShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tvShowMoreMembersText;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.waitingRoomButtonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.waitingRoomDivider;
      WMDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.waitingRoomMembersRV;
      PoolSizeableRecyclerView waitingRoomMembersRV = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMembersRV == null) {
        break missingId;
      }

      return new WaitingRoomTabBinding(rootView, shadowLayout, showMoreText, buttonContainer,
          divider, waitingRoomMembersRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WaitingRoomTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time, and without a parent bind
    // would have no tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_user_meeting_tab_waitingroom, parent);
    // The layout's views now sit under parent, so parent is the tree that bind searches.
    return bind(parent);
  }
}
