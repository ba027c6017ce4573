/*
 * Wraps a view tree rooted at a LinearLayoutCompat that holds a LayoutTemplateStub, three linear
 * layouts, two images and three TextViews. bind finds these nine children under the root and
 * treats the root itself as container. It then passes all ten references plus the root to the
 * private constructor, which it alone calls.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ClickableWhenDisabledLinearLayout;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import androidx.viewbinding.ViewBindings;

public final class MelvitroHostingBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LayoutTemplateStub enrollStub;

  public final ImageView ivMelvitroHostLinkIcon;

  public final ImageView ivMelvitroHosting;

  /**
   * This is not a child: bind sets it to the root view itself, so container and getRoot() return
   * the same object.
   */
  public final LinearLayoutCompat container;

  public final LinearLayoutCompat llJoinMeeting;

  public final LinearLayoutCompat llRoomsJoinMeeting;

  /**
   * Typed as ClickableWhenDisabledLinearLayout, so the element at llMelvitroHosting must be that
   * class, or the cast in bind throws ClassCastException.
   */
  public final ClickableWhenDisabledLinearLayout llMelvitroHosting;

  public final TextView tvCarryRoomsJoin;

  public final TextView tvJoin;

  public final TextView tvMelvitroHosting;

  private MelvitroHostingBinding(LinearLayoutCompat rootView,
      LayoutTemplateStub enrollStub, ImageView ivMelvitroHostLinkIcon,
      ImageView ivMelvitroHosting, LinearLayoutCompat container,
      LinearLayoutCompat llJoinMeeting, LinearLayoutCompat llRoomsJoinMeeting,
      ClickableWhenDisabledLinearLayout llMelvitroHosting,
      TextView tvCarryRoomsJoin, TextView tvJoin, TextView tvMelvitroHosting) {
    this.rootView = rootView;
    this.enrollStub = enrollStub;
    this.ivMelvitroHostLinkIcon = ivMelvitroHostLinkIcon;
    this.ivMelvitroHosting = ivMelvitroHosting;
    this.container = container;
    this.llJoinMeeting = llJoinMeeting;
    this.llRoomsJoinMeeting = llRoomsJoinMeeting;
    this.llMelvitroHosting = llMelvitroHosting;
    this.tvCarryRoomsJoin = tvCarryRoomsJoin;
    this.tvJoin = tvJoin;
    this.tvMelvitroHosting = tvMelvitroHosting;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Checks enrollStub, ivMelvitroHostLinkIcon, ivMelvitroHosting, llJoinMeeting,
   * llRoomsJoinMeeting, llMelvitroHosting, tvCarryRoomsJoin, tvJoin and tvMelvitroHosting in that
   * order. The first null ends the search with id still holding its value, so the exception names
   * only that child.
   */
  public static MelvitroHostingBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.enrollStub;
      LayoutTemplateStub enrollStub = (LayoutTemplateStub) ViewBindings.findChildViewById(rootView, id);
      if (enrollStub == null) {
        break missingId;
      }

      id = R.id.ivMelvitroHostLinkIcon;
      ImageView ivMelvitroHostLinkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMelvitroHostLinkIcon == null) {
        break missingId;
      }

      id = R.id.ivMelvitroHosting;
      ImageView ivMelvitroHosting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMelvitroHosting == null) {
        break missingId;
      }

      // container needs no lookup and leaves id unchanged, so it can never be the view reported
      // missing. The cast still throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.llJoinMeeting;
      LinearLayoutCompat llJoinMeeting = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llJoinMeeting == null) {
        break missingId;
      }

      id = R.id.llRoomsJoinMeeting;
      LinearLayoutCompat llRoomsJoinMeeting = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRoomsJoinMeeting == null) {
        break missingId;
      }

      id = R.id.llMelvitroHosting;
      ClickableWhenDisabledLinearLayout llMelvitroHosting =
          (ClickableWhenDisabledLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMelvitroHosting == null) {
        break missingId;
      }

      id = R.id.tvCarryRoomsJoin;
      TextView tvCarryRoomsJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarryRoomsJoin == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMelvitroHosting;
      TextView tvMelvitroHosting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMelvitroHosting == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as container, and both are the same cast
      // of the same view.
      return new MelvitroHostingBinding((LinearLayoutCompat) rootView, enrollStub,
          ivMelvitroHostLinkIcon, ivMelvitroHosting, container, llJoinMeeting, llRoomsJoinMeeting,
          llMelvitroHosting, tvCarryRoomsJoin, tvJoin, tvMelvitroHosting);
    }
    // Reached only through a break, so id is always one of the ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
