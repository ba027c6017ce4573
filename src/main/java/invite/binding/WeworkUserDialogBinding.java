package invite.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the views of the WeWork user dialog.
 */
public final class WeworkUserDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final Button btnCall;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AppCompatImageView weworkUserDialogAvatar;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AppCompatImageView weworkUserDialogBg;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AppCompatTextView weworkUserDialogName;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AppCompatTextView weworkUserDialogTitle;

  private WeworkUserDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnCancel, @NonNull FrameLayout dialogFrame,
      @NonNull AppCompatImageView weworkUserDialogAvatar,
      @NonNull AppCompatImageView weworkUserDialogBg,
      @NonNull AppCompatTextView weworkUserDialogName,
      @NonNull AppCompatTextView weworkUserDialogTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.dialogFrame = dialogFrame;
    this.weworkUserDialogAvatar = weworkUserDialogAvatar;
    this.weworkUserDialogBg = weworkUserDialogBg;
    this.weworkUserDialogName = weworkUserDialogName;
    this.weworkUserDialogTitle = weworkUserDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * @return a new {@link WeworkUserDialogBinding} instance bound to the {@code rootView}
   * @throws NullPointerException if any views in this layout file is missing in
   * the {@code rootView}
   */
  @NonNull
  public static WeworkUserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // dialogFrame is the root itself, not a looked-up child, so it needs no null check. The cast
      // requires the root to be a FrameLayout, or it throws ClassCastException.
      FrameLayout dialogFrame = (FrameLayout) rootView;

      id = R.id.wework_user_dialog_avatar;
      AppCompatImageView weworkUserDialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (weworkUserDialogAvatar == null) {
        break missingId;
      }

      id = R.id.wework_user_dialog_bg;
      AppCompatImageView weworkUserDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (weworkUserDialogBg == null) {
        break missingId;
      }

      id = R.id.wework_user_dialog_name;
      AppCompatTextView weworkUserDialogName = ViewBindings.findChildViewById(rootView, id);
      if (weworkUserDialogName == null) {
        break missingId;
      }

      id = R.id.wework_user_dialog_title;
      AppCompatTextView weworkUserDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (weworkUserDialogTitle == null) {
        break missingId;
      }

      // The root and dialogFrame refer to the same FrameLayout, so getRoot() and dialogFrame
      // return one object.
      return new WeworkUserDialogBinding((FrameLayout) rootView, btnCall, btnCancel, dialogFrame,
          weworkUserDialogAvatar, weworkUserDialogBg, weworkUserDialogName, weworkUserDialogTitle);
    }
    // This is reached only through a break, and it reports the first ID in lookup order whose view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
