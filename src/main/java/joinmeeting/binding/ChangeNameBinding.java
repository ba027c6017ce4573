/*
 * Holds typed references to the views of the change-name layout, so callers reach them without
 * repeated lookups. inflate adds that layout into a given parent and then hands the parent to
 * bind. bind looks up each required child by id and builds the instance only when all ten are
 * found. The fields are final and set once in the private constructor, so a returned binding never
 * has a null field. A missing view ends instead in a NullPointerException that names its id.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;
import com.tencent.wemeet.sdk.view.ExpandableInfoFlowLayout;

import androidx.viewbinding.ViewBindings;

public final class ChangeNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CheckBox cbRememberNickname;

  @NonNull
  public final CommonProgressButton confirmBtn;

  @NonNull
  public final DialogStatView dialogStat;

  @NonNull
  public final ResetableEditText etNameEdit;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ExpandableInfoFlowLayout multiUserNameInfo;

  @NonNull
  public final ConstraintLayout nickNameInput;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ChangeNameBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull CheckBox cbRememberNickname, @NonNull CommonProgressButton confirmBtn,
      @NonNull DialogStatView dialogStat, @NonNull ResetableEditText etNameEdit,
      @NonNull TextView labelText, @NonNull ExpandableInfoFlowLayout multiUserNameInfo,
      @NonNull ConstraintLayout nickNameInput, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cbRememberNickname = cbRememberNickname;
    this.confirmBtn = confirmBtn;
    this.dialogStat = dialogStat;
    this.etNameEdit = etNameEdit;
    this.labelText = labelText;
    this.multiUserNameInfo = multiUserNameInfo;
    this.nickNameInput = nickNameInput;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the NonNull annotation is not enforced at run
    // time and a null root would leave the inflated views with nowhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the following bind searches parent itself rather than a returned child.
    inflater.inflate(R.layout.view_user_change_name, parent);
    return ChangeNameBinding.bind(parent);
  }

  @NonNull
  public static ChangeNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so it always matches the view being searched for.
    // Because the checks follow field order, a root lacking both cbRememberNickname and titleText
    // reports only cbRememberNickname.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cbRememberNickname;
      CheckBox cbRememberNickname = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberNickname == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      CommonProgressButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialogStat;
      DialogStatView dialogStat = ViewBindings.findChildViewById(rootView, id);
      if (dialogStat == null) {
        break missingId;
      }

      id = R.id.etNameEdit;
      ResetableEditText etNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (etNameEdit == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.multiUserNameInfo;
      ExpandableInfoFlowLayout multiUserNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiUserNameInfo == null) {
        break missingId;
      }

      id = R.id.nickNameInput;
      ConstraintLayout nickNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInput == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, which is what lets every field carry NonNull.
      return new ChangeNameBinding(rootView, backBtn, cbRememberNickname, confirmBtn, dialogStat,
          etNameEdit, labelText, multiUserNameInfo, nickNameInput, titleLayout, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // the resources cannot resolve makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
