/*
 * Binds the views of a Bluetooth audio-route dialog to typed fields so callers need not look them
 * up by ID. The static bind walks a fixed list of IDs under a given root and fails with a
 * NullPointerException naming the first one it cannot find. It wraps two of the included layouts
 * in their own bindings and keeps one as a raw View. Only after every lookup succeeds does it call
 * the private constructor, which just stores the results. getRoot then hands back the root the
 * binding was built from.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

/**
 * Bluetooth dialog ViewBinding
 */
public final class BluetoothDialogBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind passes the same object here and as
   * dialogLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bluetoothLayout;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Built by handing the view found under dialogContentCheckBox to CheckBoxItemBinding.bind, so
   * callers reach that include's children through this nested binding.
   */
  @NonNull
  public final CheckBoxItemBinding checkBoxInclude;

  /**
   * Unlike the other included layouts, this one is kept as a plain View and not wrapped in a
   * nested binding.
   */
  @NonNull
  public final View inMeetingInputParamsInclude;

  @NonNull
  public final FeatureVersionBinding packageUpdateInclude;

  @NonNull
  public final PlainTextBinding plainTextInclude;

  @NonNull
  public final RelativeLayout earPhoneLayout;

  @NonNull
  public final RelativeLayout headSetLayout;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final ImageView earPhoneIcon;

  @NonNull
  public final ImageView headsetIcon;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Not looked up by ID: bind fills it with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final RelativeLayout speakerLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView bluetoothText;

  @NonNull
  public final TextView earPhoneText;

  @NonNull
  public final TextView headsetText;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before calling it; the constructor only assigns fields.
   */
  private BluetoothDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bluetoothLayout, @NonNull Button negativeButton,
      @NonNull Button positiveButton,
      @NonNull CheckBoxItemBinding checkBoxInclude,
      @NonNull View inMeetingInputParamsInclude, @NonNull FeatureVersionBinding packageUpdateInclude,
      @NonNull PlainTextBinding plainTextInclude, @NonNull RelativeLayout earPhoneLayout,
      @NonNull RelativeLayout headSetLayout, @NonNull ImageView bluetoothIcon,
      @NonNull ImageView earPhoneIcon, @NonNull ImageView headsetIcon,
      @NonNull ImageView speakerIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout dialogLayout,
      @NonNull RelativeLayout speakerLayout, @NonNull TextView dialogTitle,
      @NonNull TextView bluetoothText, @NonNull TextView earPhoneText, @NonNull TextView headsetText,
      @NonNull TextView speakerText, @NonNull View bottomDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bluetoothLayout = bluetoothLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.checkBoxInclude = checkBoxInclude;
    this.inMeetingInputParamsInclude = inMeetingInputParamsInclude;
    this.packageUpdateInclude = packageUpdateInclude;
    this.plainTextInclude = plainTextInclude;
    this.earPhoneLayout = earPhoneLayout;
    this.headSetLayout = headSetLayout;
    this.bluetoothIcon = bluetoothIcon;
    this.earPhoneIcon = earPhoneIcon;
    this.headsetIcon = headsetIcon;
    this.speakerIcon = speakerIcon;
    this.bottomLayout = bottomLayout;
    this.bodyLayout = bodyLayout;
    this.dialogLayout = dialogLayout;
    this.speakerLayout = speakerLayout;
    this.dialogTitle = dialogTitle;
    this.bluetoothText = bluetoothText;
    this.earPhoneText = earPhoneText;
    this.headsetText = headsetText;
    this.speakerText = speakerText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  /**
   * Returns the root passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child in a fixed order and returns the filled binding, or throws on the
   * first one that is absent. Callers must pass the root of the matching layout; a later missing
   * view is never reported if an earlier one is already absent.
   */
  @NonNull
  public static BluetoothDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the lookup, so when a null check breaks out of this
    // labeled block, id still holds the ID of the view that was not found and the code after the
    // block can name it.
    missingId: {
      id = R.id.bluetooth;
      // findChildViewById searches below the root, returning null when nothing matches; the
      // generic result is cast to the declared type here, so a view of another type under this ID
      // raises ClassCastException.
      RelativeLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialogContentCheckBox;
      View checkBoxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInclude == null) {
        break missingId;
      }
      // The nested binding is built as soon as its include is found, before the next lookup, so
      // any exception it raises surfaces here ahead of later missing views.
      CheckBoxItemBinding checkBoxBinding = CheckBoxItemBinding.bind(checkBoxInclude);

      id = R.id.dialogContentInMeetingInputParamsInclude;
      View inMeetingInputParamsInclude = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingInputParamsInclude == null) {
        break missingId;
      }

      id = R.id.dialogContentPackageUpdateInclude;
      View packageUpdateInclude = ViewBindings.findChildViewById(rootView, id);
      if (packageUpdateInclude == null) {
        break missingId;
      }
      FeatureVersionBinding packageUpdateBinding = FeatureVersionBinding.bind(packageUpdateInclude);

      id = R.id.dialogContentPlainTextInclude;
      View plainTextInclude = ViewBindings.findChildViewById(rootView, id);
      if (plainTextInclude == null) {
        break missingId;
      }
      PlainTextBinding plainTextBinding = PlainTextBinding.bind(plainTextInclude);

      id = R.id.earPhone;
      RelativeLayout earPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (earPhoneLayout == null) {
        break missingId;
      }

      id = R.id.headSet;
      RelativeLayout headSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (headSetLayout == null) {
        break missingId;
      }

      id = R.id.imgBluetooth;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.imgEarPhone;
      ImageView earPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (earPhoneIcon == null) {
        break missingId;
      }

      id = R.id.imgHeadset;
      ImageView headsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (headsetIcon == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.llDialogBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rlDialogBody;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // The root itself is used as the dialog layout because a search among its children would not
      // match it. If the root is not a RelativeLayout, this cast throws ClassCastException before
      // the remaining lookups run.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.speaker;
      RelativeLayout speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.txtBlueTooth;
      TextView bluetoothText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothText == null) {
        break missingId;
      }

      id = R.id.txtEarPhone;
      TextView earPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (earPhoneText == null) {
        break missingId;
      }

      id = R.id.txtHeadset;
      TextView headsetText = ViewBindings.findChildViewById(rootView, id);
      if (headsetText == null) {
        break missingId;
      }

      id = R.id.txtSpeaker;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.vBottomTagDivLine;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.vTopTagDivLine;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded here; the root is cast again for the rootView argument,
      // giving the same object as dialogLayout.
      return new BluetoothDialogBinding((RelativeLayout) rootView, bluetoothLayout, negativeButton,
          positiveButton, checkBoxBinding, inMeetingInputParamsInclude, packageUpdateBinding,
          plainTextBinding, earPhoneLayout, headSetLayout, bluetoothIcon, earPhoneIcon, headsetIcon,
          speakerIcon, bottomLayout, bodyLayout, dialogLayout, speakerLayout, dialogTitle,
          bluetoothText, earPhoneText, headsetText, speakerText, bottomDivider, topDivider);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so a dialog without btnPositive yields a message ending in that
    // button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
