/*
 * Gives typed access to the views of a profile screen: a header, a scroll container and its child,
 * an avatar, name and organization texts, a theme toggle, a menu, three view stubs and a red dot.
 * `inflate` attaches the layout's views to a caller's parent and hands that parent to `bind`.
 * `bind` looks up twenty-two required children by ID in a fixed order and constructs the binding
 * only when all are found. The first missing ID stops the search and is reported by resource name
 * in a NullPointerException. Field names often differ from their IDs, so the lookups in `bind` are
 * where a field is matched to its layout ID.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.WeMeetRedDotView;
import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.AppThemeToggleView;
import com.tencent.wemeet.module.account.view.MenuView;
import com.tencent.wemeet.module.account.view.ProfileTopContainerView;
import com.tencent.wemeet.nxui.NXViewStub;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarWithoutCorpBorderIconView;
import androidx.viewbinding.ViewBindings;

public final class ProfileViewBinding implements ViewBinding {
  /**
   * Set to the view given to `bind`, which is the caller's parent when the binding comes from
   * `inflate`.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppThemeToggleView appThemeToggle;

  @NonNull
  public final ConstraintLayout changeGroupView;

  @NonNull
  public final ImageView changeIconImage;

  /**
   * Found under `R.id.tvChangeAccountRedDot`; despite that ID, it is bound as a red-dot view, not
   * a TextView.
   */
  @NonNull
  public final WeMeetRedDotView changeAccountRedDot;

  @NonNull
  public final ConstraintLayout clProfileNameItem;

  @NonNull
  public final TextView corpCertify;

  @NonNull
  public final TextView corpName;

  /**
   * Each of the three stub fields is required like any other child: `bind` fails if no view with
   * its ID is found.
   */
  @NonNull
  public final NXViewStub functionInfo;

  @NonNull
  public final MenuView menus;

  @NonNull
  public final NXViewStub headerInfo;

  /**
   * Found under `R.id.profileHeaderCl`.
   */
  @NonNull
  public final ConstraintLayout profileHeaderLayout;

  @NonNull
  public final HeaderView profileHeaderView;

  /**
   * Found under `R.id.ivPayTagType`.
   */
  @NonNull
  public final CircularImageView payTagIcon;

  @NonNull
  public final SelfAvatarWithoutCorpBorderIconView profileAvatar;

  @NonNull
  public final TextView profileNickname;

  @NonNull
  public final ImageView profileRightArrow;

  @NonNull
  public final NXViewStub payInfo;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final LinearLayout svChild;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Typed as a plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View profileRightArrowHotArea;

  @NonNull
  public final ProfileTopContainerView topContainer;

  /**
   * Parameters follow the lookup order in `bind`, not the field declaration order, and are stored
   * by name. Several parameters share a type (ConstraintLayout, NXViewStub, TextView), so two
   * arguments swapped at the call would compile and silently bind the wrong views.
   */
  private ProfileViewBinding(@NonNull View rootView, @NonNull AppThemeToggleView appThemeToggle,
      @NonNull ConstraintLayout changeGroupView, @NonNull ImageView changeIconImage,
      @NonNull ConstraintLayout clProfileNameItem, @NonNull NXViewStub functionInfo,
      @NonNull NXViewStub headerInfo, @NonNull CircularImageView payTagIcon,
      @NonNull SelfAvatarWithoutCorpBorderIconView profileAvatar,
      @NonNull ImageView profileRightArrow, @NonNull MenuView menus,
      @NonNull NXViewStub payInfo, @NonNull ConstraintLayout profileHeaderLayout,
      @NonNull HeaderView profileHeaderView, @NonNull LinearLayout svChild,
      @NonNull NestedScrollView svContent, @NonNull ProfileTopContainerView topContainer,
      @NonNull WeMeetRedDotView changeAccountRedDot, @NonNull TextView corpCertify,
      @NonNull TextView corpName, @NonNull TextView profileNickname, @NonNull TextView tagText,
      @NonNull View profileRightArrowHotArea) {
    this.rootView = rootView;
    this.appThemeToggle = appThemeToggle;
    this.changeGroupView = changeGroupView;
    this.changeIconImage = changeIconImage;
    this.clProfileNameItem = clProfileNameItem;
    this.functionInfo = functionInfo;
    this.headerInfo = headerInfo;
    this.payTagIcon = payTagIcon;
    this.profileAvatar = profileAvatar;
    this.profileRightArrow = profileRightArrow;
    this.menus = menus;
    this.payInfo = payInfo;
    this.profileHeaderLayout = profileHeaderLayout;
    this.profileHeaderView = profileHeaderView;
    this.svChild = svChild;
    this.svContent = svContent;
    this.topContainer = topContainer;
    this.changeAccountRedDot = changeAccountRedDot;
    this.corpCertify = corpCertify;
    this.corpName = corpName;
    this.profileNickname = profileNickname;
    this.tagText = tagText;
    this.profileRightArrowHotArea = profileRightArrowHotArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `@NonNull` is not checked at runtime; this gives a named failure before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` with a non-null root attaches the views to `parent`. The return
    // value is not needed because `bind` searches `parent` directly.
    inflater.inflate(R.layout.profile_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a `break`, it still holds the ID that was not
    // found.
    int id;
    // Success returns from inside the block, so execution reaches the code after it only through a
    // `break` on a missing view.
    missingId: {
      id = R.id.appThemeToggle;
      // Each lookup casts the found view to the declared type, so a view with the right ID but a
      // different class raises ClassCastException instead of returning null.
      AppThemeToggleView appThemeToggle = ViewBindings.findChildViewById(rootView, id);
      if (appThemeToggle == null) {
        break missingId;
      }

      id = R.id.changeGroupView;
      ConstraintLayout changeGroupView = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupView == null) {
        break missingId;
      }

      id = R.id.changeIconImage;
      ImageView changeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (changeIconImage == null) {
        break missingId;
      }

      id = R.id.clProfileNameItem;
      ConstraintLayout clProfileNameItem = ViewBindings.findChildViewById(rootView, id);
      if (clProfileNameItem == null) {
        break missingId;
      }

      // These layout IDs use underscores (`function_info`, `header_info`, `pay_info`), while the
      // fields use camel case.
      id = R.id.function_info;
      NXViewStub functionInfo = ViewBindings.findChildViewById(rootView, id);
      if (functionInfo == null) {
        break missingId;
      }

      id = R.id.header_info;
      NXViewStub headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.ivPayTagType;
      CircularImageView payTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTagIcon == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      SelfAvatarWithoutCorpBorderIconView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.ivProfileRightArrow;
      ImageView profileRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileRightArrow == null) {
        break missingId;
      }

      id = R.id.menus;
      MenuView menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.pay_info;
      NXViewStub payInfo = ViewBindings.findChildViewById(rootView, id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.profileHeaderCl;
      ConstraintLayout profileHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.profileHeaderView;
      HeaderView profileHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderView == null) {
        break missingId;
      }

      id = R.id.svChild;
      LinearLayout svChild = ViewBindings.findChildViewById(rootView, id);
      if (svChild == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ProfileTopContainerView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvChangeAccountRedDot;
      WeMeetRedDotView changeAccountRedDot = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountRedDot == null) {
        break missingId;
      }

      id = R.id.tvCorpCertify;
      TextView corpCertify = ViewBindings.findChildViewById(rootView, id);
      if (corpCertify == null) {
        break missingId;
      }

      id = R.id.tvCorpName;
      TextView corpName = ViewBindings.findChildViewById(rootView, id);
      if (corpName == null) {
        break missingId;
      }

      id = R.id.tvProfileNickname;
      TextView profileNickname = ViewBindings.findChildViewById(rootView, id);
      if (profileNickname == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.vProfileRightArrowHotArea;
      View profileRightArrowHotArea = ViewBindings.findChildViewById(rootView, id);
      if (profileRightArrowHotArea == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list exactly, as described at
      // the constructor.
      return new ProfileViewBinding(rootView, appThemeToggle, changeGroupView, changeIconImage,
          clProfileNameItem, functionInfo, headerInfo, payTagIcon, profileAvatar,
          profileRightArrow, menus, payInfo, profileHeaderLayout, profileHeaderView, svChild,
          svContent, topContainer, changeAccountRedDot, corpCertify, corpName, profileNickname,
          tagText, profileRightArrowHotArea);
    }
    // Example: if all lookups through `tvCorpCertify` succeed and `R.id.tvCorpName` is absent,
    // `id` still holds that value and the message names its resource. The remaining three lookups
    // are skipped, so only one missing ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
