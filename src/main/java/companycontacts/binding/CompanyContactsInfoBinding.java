package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.module.companycontacts.view.ContactsSafetyView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout inflated directly into a parent, so the root is that parent and is typed
 * only as View.
 */
public final class CompanyContactsInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout clBaseInfoBar;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clHeadBar;

  @NonNull
  public final ContactsSafetyView contactsSafetyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView rvMoreInfoListView;

  @NonNull
  public final TextView tvBaseName;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewMeeting;

  @NonNull
  public final TextView tvUserStatus;

  private CompanyContactsInfoBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull ConstraintLayout clBaseInfoBar, @NonNull ConstraintLayout clBottomBar,
      @NonNull ConstraintLayout clHeadBar, @NonNull ContactsSafetyView contactsSafetyView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu,
      @NonNull RecyclerView rvMoreInfoListView, @NonNull TextView tvBaseName,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvJobTitle, @NonNull TextView tvName,
      @NonNull TextView tvNewMeeting, @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.clBaseInfoBar = clBaseInfoBar;
    this.clBottomBar = clBottomBar;
    this.clHeadBar = clHeadBar;
    this.contactsSafetyView = contactsSafetyView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.rvMoreInfoListView = rvMoreInfoListView;
    this.tvBaseName = tvBaseName;
    this.tvHeadTitle = tvHeadTitle;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
    this.tvNewMeeting = tvNewMeeting;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyContactsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since the annotation alone does not stop a null parent at runtime;
    // inflating into null would return an unattached view that bind would not see.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_company_contacts_info_view, parent);
    // Binding the parent means lookups search everything under it, including children that were
    // there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static CompanyContactsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.clBaseInfoBar;
      ConstraintLayout clBaseInfoBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfoBar == null) {
        break missingId;
      }

      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.clHeadBar;
      ConstraintLayout clHeadBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeadBar == null) {
        break missingId;
      }

      id = R.id.contactsSafetyView;
      ContactsSafetyView contactsSafetyView = (ContactsSafetyView) ViewBindings.findChildViewById(rootView, id);
      if (contactsSafetyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rvMoreInfoListView;
      RecyclerView rvMoreInfoListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInfoListView == null) {
        break missingId;
      }

      id = R.id.tvBaseName;
      TextView tvBaseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBaseName == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewMeeting;
      TextView tvNewMeeting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewMeeting == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // rootView is stored uncast, matching the View-typed root used by inflate.
      return new CompanyContactsInfoBinding(rootView, avatarView, clBaseInfoBar, clBottomBar,
          clHeadBar, contactsSafetyView, ivBack, ivMenu, rvMoreInfoListView, tvBaseName, tvHeadTitle,
          tvJobTitle, tvName, tvNewMeeting, tvUserStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
