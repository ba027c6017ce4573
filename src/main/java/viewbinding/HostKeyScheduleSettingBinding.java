/*
 * Binds an existing HostKeyScheduleSettingView root to six required children and keeps them as
 * final fields for callers to use. bind is the only entry point, because the constructor is
 * private. It fetches the children in a fixed order, and the first one that is absent stops the
 * search and becomes a NullPointerException carrying that child's resource name. Several fields
 * are named differently from the IDs they are read from, so an error message shows the layout ID,
 * not the field name.
 */
package viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.HostKeyScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;

public final class HostKeyScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final HostKeyScheduleSettingView rootView;

  @NonNull
  public final WMSettingItem clHostKeySetting;

  @NonNull
  public final EditText hostKeyInput;

  @NonNull
  public final View hostKeySettingMask;

  @NonNull
  public final ImageButton imageClearHostKey;

  @NonNull
  public final ConstraintLayout inputHostKeyLayout;

  @NonNull
  public final TextView warningText;

  private HostKeyScheduleSettingBinding(@NonNull HostKeyScheduleSettingView rootView,
      @NonNull WMSettingItem clHostKeySetting, @NonNull EditText hostKeyInput,
      @NonNull View hostKeySettingMask, @NonNull ImageButton imageClearHostKey,
      @NonNull ConstraintLayout inputHostKeyLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.clHostKeySetting = clHostKeySetting;
    this.hostKeyInput = hostKeyInput;
    this.hostKeySettingMask = hostKeySettingMask;
    this.imageClearHostKey = imageClearHostKey;
    this.inputHostKeyLayout = inputHostKeyLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public HostKeyScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static HostKeyScheduleSettingBinding bind(@NonNull View rootView) {
    int id;
    // The block ends early on the first null. For example, if only the clear button is missing,
    // the first three lookups succeed, id is left at R.id.imageClearHostKey, and the last two
    // lookups are skipped.
    missingId: {
      id = R.id.clHostKeySetting;
      WMSettingItem clHostKeySetting = ViewBindings.findChildViewById(rootView, id);
      if (clHostKeySetting == null) {
        break missingId;
      }

      // hostKeyInput is read from etScheduleHostKey, so a missing input is reported under that ID
      // rather than under the field name.
      id = R.id.etScheduleHostKey;
      EditText hostKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (hostKeyInput == null) {
        break missingId;
      }

      id = R.id.hostKeySettingMask;
      // hostKeySettingMask is typed as a plain View, so any view class under that ID satisfies the
      // lookup. The typed lookups instead throw ClassCastException at assignment if the view found
      // has the wrong class.
      View hostKeySettingMask = ViewBindings.findChildViewById(rootView, id);
      if (hostKeySettingMask == null) {
        break missingId;
      }

      id = R.id.imageClearHostKey;
      ImageButton imageClearHostKey = ViewBindings.findChildViewById(rootView, id);
      if (imageClearHostKey == null) {
        break missingId;
      }

      id = R.id.inputHostKeyLayout;
      ConstraintLayout inputHostKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputHostKeyLayout == null) {
        break missingId;
      }

      // warningText comes from tvHostKeyInputWarning. As the last lookup, it is reached only when
      // the five before it were found.
      id = R.id.tvHostKeyInputWarning;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a HostKeyScheduleSettingView fails with
      // ClassCastException after every child has been found.
      return new HostKeyScheduleSettingBinding((HostKeyScheduleSettingView) rootView, clHostKeySetting,
          hostKeyInput, hostKeySettingMask, imageClearHostKey, inputHostKeyLayout, warningText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For a missing clear
    // button, the message therefore ends in id/imageClearHostKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
