/*
 * Binds the upload_log layout's eighteen views: a header, status icon and texts, a progress area,
 * three expandable date and time items, a question field with its label, and edit, submit, cancel
 * and action controls. inflate puts the layout's views directly into the supplied parent, and bind
 * then looks each child up under that parent, so getRoot is the parent. bind checks every id in
 * alphabetical order of the field names and throws on the first absent one. A successful bind
 * hands all eighteen views to the private constructor.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.box.WMTextField;
import com.tencent.wemeet.uikit.widget.table.WMExpandTableItem;
import androidx.viewbinding.ViewBindings;

public final class UploadLogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed TextView, so the view found at R.id.actionButton must be assignable to TextView or the
   * assignment in bind fails.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final Button cancelButton;

  /**
   * dateItem, startTimeItem and endTimeItem share the WMExpandTableItem type; only their ids tell
   * them apart.
   */
  @NonNull
  public final WMExpandTableItem dateItem;

  @NonNull
  public final TextView detailText;

  /**
   * editActions and editContainer, like progressContainer, are held as plain View, so only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View editActions;

  @NonNull
  public final View editContainer;

  @NonNull
  public final WMExpandTableItem endTimeItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final WMTextField questionInput;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final WMExpandTableItem startTimeItem;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final HeaderView uploadLogHeaderView;

  @NonNull
  public final TextView wordingText;

  /**
   * Private: instances come only from bind, which has already found every argument. The parameter
   * order matches the field order.
   */
  private UploadLogBinding(@NonNull View rootView, @NonNull TextView actionButton, @NonNull Button cancelButton, @NonNull WMExpandTableItem dateItem, @NonNull TextView detailText, @NonNull View editActions, @NonNull View editContainer, @NonNull WMExpandTableItem endTimeItem, @NonNull ProgressBar progressBar, @NonNull View progressContainer, @NonNull TextView progressText, @NonNull WMTextField questionInput, @NonNull TextView questionLabel, @NonNull WMExpandTableItem startTimeItem, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull Button submitButton, @NonNull HeaderView uploadLogHeaderView, @NonNull TextView wordingText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.dateItem = dateItem;
    this.detailText = detailText;
    this.editActions = editActions;
    this.editContainer = editContainer;
    this.endTimeItem = endTimeItem;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
    this.questionInput = questionInput;
    this.questionLabel = questionLabel;
    this.startTimeItem = startTimeItem;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.uploadLogHeaderView = uploadLogHeaderView;
    this.wordingText = wordingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadLogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the views are inflated into parent and parent becomes the root;
    // without a parent there is nothing to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so bind(parent) finds them as its children.
    inflater.inflate(R.layout.upload_log, parent);
    return bind(parent);
  }

  @NonNull
  public static UploadLogBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. After a break it is the one that was missing, and the
    // code after the block turns it into a resource name.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dateItem;
      WMExpandTableItem dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.editActions;
      View editActions = ViewBindings.findChildViewById(rootView, id);
      if (editActions == null) {
        break missingId;
      }

      id = R.id.editContainer;
      View editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.endTimeItem;
      WMExpandTableItem endTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (endTimeItem == null) {
        break missingId;
      }

      // Example: a layout missing only progressBar passes the seven lookups before this one and
      // breaks here. The exception then reads "Missing required view with ID: " followed by that
      // id's resource name, and the ten later views are never looked up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.questionInput;
      WMTextField questionInput = ViewBindings.findChildViewById(rootView, id);
      if (questionInput == null) {
        break missingId;
      }

      id = R.id.questionLabel;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.startTimeItem;
      WMExpandTableItem startTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (startTimeItem == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.uploadLogHeaderView;
      HeaderView uploadLogHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogHeaderView == null) {
        break missingId;
      }

      id = R.id.wordingText;
      TextView wordingText = ViewBindings.findChildViewById(rootView, id);
      if (wordingText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed.
      return new UploadLogBinding(rootView, actionButton, cancelButton, dateItem, detailText, editActions, editContainer, endTimeItem, progressBar, progressContainer, progressText, questionInput, questionLabel, startTimeItem, statusIcon, statusText, submitButton, uploadLogHeaderView, wordingText);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // id/wordingText when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
