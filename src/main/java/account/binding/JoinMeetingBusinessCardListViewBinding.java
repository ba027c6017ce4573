/*
 * Wraps the business card list screen: a header with back and close icons and a title, a list, and
 * a bottom area. bind checks each child by id in order and throws a NullPointerException naming
 * the first one missing. The bottom area is passed on to ConfirmBinding.bind. inflate adds the
 * layout to a given parent and then binds from that parent, so the parent serves as the root.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class JoinMeetingBusinessCardListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConfirmBinding bottomBinding;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  /**
   * All fields are non-null, because bind calls this only after every lookup has succeeded.
   */
  private JoinMeetingBusinessCardListViewBinding(@NonNull View rootView, @NonNull ImageView backIcon,
      @NonNull ImageView closeIcon, @NonNull ConfirmBinding bottomBinding,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView listView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.bottomBinding = bottomBinding;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinMeetingBusinessCardListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // Kept as a plain View and handed to ConfirmBinding.bind right away. That call runs before
      // the header, list and title are checked.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      ConfirmBinding bottomBinding = ConfirmBinding.bind(bottomView);

      id = R.id.layoutHeader;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listBusinessCard;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new JoinMeetingBusinessCardListViewBinding(rootView, backIcon, closeIcon, bottomBinding, headerLayout,
          listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * LayoutInflater.inflate with a non-null root attaches the new views to parent. bind is then
   * given parent, so getRoot returns parent rather than a freshly inflated top view.
   */
  @NonNull
  public static JoinMeetingBusinessCardListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check reports a null
    // parent by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.join_meeting_business_card_list_view, parent);
    return bind(parent);
  }
}
