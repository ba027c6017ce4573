/*
 * Binds one card item layout whose root must be a ConstraintLayout. It exposes landscape and
 * portrait versions of the same fields (avatar, certification icon, name, company, position), plus
 * a contact list and shared containers. bind looks up fifteen required children in a fixed order
 * and throws with the resource name of the first one missing. BusinessCardDetailBinding.bind calls
 * it on the view it finds under layoutBusinessCardListNative, so that included view must meet
 * these same rules. This class only binds an existing view and has no inflate method.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

public final class BusinessCardNativeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired with ivBusinessCardDetailPortraitCertification. bind requires both, so the layout must
   * contain each one.
   */
  @NonNull
  public final ImageView ivBusinessCardDetailLandscapCertification;

  @NonNull
  public final ConstraintLayout layoutbasic;

  @NonNull
  public final ConstraintLayout layoutLand;

  /**
   * Refers to the same object as rootView: bind passes the cast root for both, and no separate
   * lookup exists for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layoutPortrait;

  @NonNull
  public final ImageView ivBusinessCardDetailPortraitCertification;

  /**
   * The contact list is looked up like the other fields. bind attaches no adapter or layout
   * manager to it.
   */
  @NonNull
  public final RecyclerView recycleBusinessCardContact;

  @NonNull
  public final BusinessCardAvatarView layoutBusinessCardDetailLandscapeAvatar;

  @NonNull
  public final BusinessCardAvatarView layoutBusinessCardDetailPortraitAvatar;

  @NonNull
  public final View topDiver;

  @NonNull
  public final TextView tvBusinessCardDetailLandscapeCompany;

  @NonNull
  public final TextView tvBusinessCardDetailLandscapeName;

  @NonNull
  public final TextView tvBusinessCardDetailLandscapePosition;

  @NonNull
  public final TextView tvBusinessCardDetailPortraitCompany;

  @NonNull
  public final TextView tvBusinessCardDetailPortraitName;

  @NonNull
  public final TextView tvBusinessCardDetailPortraitPosition;

  /**
   * Parameter order matches the argument order in bind's return statement, not the order in which
   * the fields are declared.
   */
  private BusinessCardNativeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBusinessCardDetailLandscapCertification, @NonNull ImageView ivBusinessCardDetailPortraitCertification,
      @NonNull BusinessCardAvatarView layoutBusinessCardDetailLandscapeAvatar,
      @NonNull BusinessCardAvatarView layoutBusinessCardDetailPortraitAvatar,
      @NonNull ConstraintLayout layoutLand, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layoutPortrait,
      @NonNull ConstraintLayout layoutbasic, @NonNull RecyclerView recycleBusinessCardContact,
      @NonNull View topDiver, @NonNull TextView tvBusinessCardDetailLandscapeCompany,
      @NonNull TextView tvBusinessCardDetailLandscapeName,
      @NonNull TextView tvBusinessCardDetailLandscapePosition,
      @NonNull TextView tvBusinessCardDetailPortraitCompany,
      @NonNull TextView tvBusinessCardDetailPortraitName,
      @NonNull TextView tvBusinessCardDetailPortraitPosition) {
    this.rootView = rootView;
    this.ivBusinessCardDetailLandscapCertification = ivBusinessCardDetailLandscapCertification;
    this.ivBusinessCardDetailPortraitCertification = ivBusinessCardDetailPortraitCertification;
    this.layoutBusinessCardDetailLandscapeAvatar = layoutBusinessCardDetailLandscapeAvatar;
    this.layoutBusinessCardDetailPortraitAvatar = layoutBusinessCardDetailPortraitAvatar;
    this.layoutLand = layoutLand;
    this.rootLayout = rootLayout;
    this.layoutPortrait = layoutPortrait;
    this.layoutbasic = layoutbasic;
    this.recycleBusinessCardContact = recycleBusinessCardContact;
    this.topDiver = topDiver;
    this.tvBusinessCardDetailLandscapeCompany = tvBusinessCardDetailLandscapeCompany;
    this.tvBusinessCardDetailLandscapeName = tvBusinessCardDetailLandscapeName;
    this.tvBusinessCardDetailLandscapePosition = tvBusinessCardDetailLandscapePosition;
    this.tvBusinessCardDetailPortraitCompany = tvBusinessCardDetailPortraitCompany;
    this.tvBusinessCardDetailPortraitName = tvBusinessCardDetailPortraitName;
    this.tvBusinessCardDetailPortraitPosition = tvBusinessCardDetailPortraitPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardNativeItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, so the constructor
    // runs only when all fifteen children were found.
    missingId: {
      id = R.id.ivBusinessCardDetailLandscapCertification;
      ImageView ivBusinessCardDetailLandscapCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardDetailLandscapCertification == null) {
        break missingId;
      }

      id = R.id.ivBusinessCardDetailPortraitCertification;
      ImageView ivBusinessCardDetailPortraitCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardDetailPortraitCertification == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardDetailLandscapeAvatar;
      BusinessCardAvatarView layoutBusinessCardDetailLandscapeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetailLandscapeAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardDetailPortraitAvatar;
      BusinessCardAvatarView layoutBusinessCardDetailPortraitAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetailPortraitAvatar == null) {
        break missingId;
      }

      id = R.id.layoutLand;
      ConstraintLayout layoutLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutLand == null) {
        break missingId;
      }

      // This cast runs only after the first five lookups succeed. If the root is not a
      // ConstraintLayout, it throws ClassCastException here, before any later view is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.layoutPortrait;
      ConstraintLayout layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }

      id = R.id.layoutbasic;
      ConstraintLayout layoutbasic = ViewBindings.findChildViewById(rootView, id);
      if (layoutbasic == null) {
        break missingId;
      }

      id = R.id.recycleBusinessCardContact;
      RecyclerView recycleBusinessCardContact = ViewBindings.findChildViewById(rootView, id);
      if (recycleBusinessCardContact == null) {
        break missingId;
      }

      // The id top_diver also appears in BusinessCardManageBinding. Here it is searched for only
      // under this item's root.
      id = R.id.top_diver;
      View topDiver = ViewBindings.findChildViewById(rootView, id);
      if (topDiver == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailLandscapeCompany;
      TextView tvBusinessCardDetailLandscapeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailLandscapeCompany == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailLandscapeName;
      TextView tvBusinessCardDetailLandscapeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailLandscapeName == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailLandscapePosition;
      TextView tvBusinessCardDetailLandscapePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailLandscapePosition == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPortraitCompany;
      TextView tvBusinessCardDetailPortraitCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPortraitCompany == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPortraitName;
      TextView tvBusinessCardDetailPortraitName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPortraitName == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPortraitPosition;
      TextView tvBusinessCardDetailPortraitPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPortraitPosition == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, while rootView2, the same object,
      // fills rootLayout.
      return new BusinessCardNativeItemBinding((ConstraintLayout) rootView,
          ivBusinessCardDetailLandscapCertification, ivBusinessCardDetailPortraitCertification,
          layoutBusinessCardDetailLandscapeAvatar, layoutBusinessCardDetailPortraitAvatar,
          layoutLand, rootView2, layoutPortrait, layoutbasic, recycleBusinessCardContact, topDiver,
          tvBusinessCardDetailLandscapeCompany, tvBusinessCardDetailLandscapeName,
          tvBusinessCardDetailLandscapePosition, tvBusinessCardDetailPortraitCompany,
          tvBusinessCardDetailPortraitName, tvBusinessCardDetailPortraitPosition);
    }
    // Example: a layout missing only tvBusinessCardDetailPortraitName passes the first thirteen
    // lookups and reports that id. getResourceName throws Resources.NotFoundException for an id
    // without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
