/*
 * Binds the record-schedule layout, whose root view must itself be a RecordScheduleFragmentView,
 * to typed references. Both inflate overloads create the layout as a separate view, optionally add
 * it to a parent, and pass it to bind. bind casts the root, looks up nine child views by id in a
 * fixed order, and throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.companycontacts.view.AddContactsSwitchScheduleSettingView;
import com.tencent.wemeet.module.record.view.RecordScheduleFragmentView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import androidx.viewbinding.ViewBindings;

public final class RecordScheduleBinding implements ViewBinding {
  @NonNull
  private final RecordScheduleFragmentView rootView;

  @NonNull
  public final TopBubbleView bubbleTip;

  @NonNull
  public final ImageView ivItemTypeCloudRecord;

  @NonNull
  public final ImageView ivItemTypeLocalRecord;

  @NonNull
  public final RecordScheduleFragmentView recordScheduleView;

  @NonNull
  public final AddContactsSwitchScheduleSettingView recordSwitchItem;

  @NonNull
  public final LinearLayout rlCloudRecord;

  @NonNull
  public final LinearLayout rlLocalRecord;

  @NonNull
  public final TextView tvAutoRecordText;

  @NonNull
  public final TextView tvItemTypeCloudRecordMsg;

  @NonNull
  public final TextView tvItemTypeLocalRecordMsg;

  private RecordScheduleBinding(@NonNull RecordScheduleFragmentView rootView, @NonNull TopBubbleView bubbleTip, @NonNull ImageView ivItemTypeCloudRecord, @NonNull ImageView ivItemTypeLocalRecord, @NonNull RecordScheduleFragmentView recordScheduleView, @NonNull AddContactsSwitchScheduleSettingView recordSwitchItem, @NonNull LinearLayout rlCloudRecord, @NonNull LinearLayout rlLocalRecord, @NonNull TextView tvAutoRecordText, @NonNull TextView tvItemTypeCloudRecordMsg, @NonNull TextView tvItemTypeLocalRecordMsg) {
    this.rootView = rootView;
    this.bubbleTip = bubbleTip;
    this.ivItemTypeCloudRecord = ivItemTypeCloudRecord;
    this.ivItemTypeLocalRecord = ivItemTypeLocalRecord;
    this.recordScheduleView = recordScheduleView;
    this.recordSwitchItem = recordSwitchItem;
    this.rlCloudRecord = rlCloudRecord;
    this.rlLocalRecord = rlLocalRecord;
    this.tvAutoRecordText = tvAutoRecordText;
    this.tvItemTypeCloudRecordMsg = tvItemTypeCloudRecordMsg;
    this.tvItemTypeLocalRecordMsg = tvItemTypeLocalRecordMsg;
  }

  @Override
  @NonNull
  public RecordScheduleFragmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so layout params declared on the layout's root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the view detached and makes inflate return the new view rather than parent.
    View root = inflater.inflate(R.layout.record_schedule, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block scheme as the other bindings: id is set before each step so the code
    // after the block knows which id failed.
    missingId: {
      id = R.id.bubbleTip;
      TopBubbleView bubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTip == null) {
        break missingId;
      }

      id = R.id.ivItemTypeCloudRecord;
      ImageView ivItemTypeCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeCloudRecord == null) {
        break missingId;
      }

      id = R.id.ivItemTypeLocalRecord;
      ImageView ivItemTypeLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeLocalRecord == null) {
        break missingId;
      }

      id = R.id.recordScheduleView;
      // The root is the record schedule view itself, so it is cast rather than searched for. A
      // root of any other class throws ClassCastException here, after the first three lookups and
      // before the rest.
      RecordScheduleFragmentView recordScheduleView = (RecordScheduleFragmentView) rootView;
      if (recordScheduleView == null) {
        break missingId;
      }

      id = R.id.recordSwitchItem;
      AddContactsSwitchScheduleSettingView recordSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (recordSwitchItem == null) {
        break missingId;
      }

      id = R.id.rlCloudRecord;
      LinearLayout rlCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudRecord == null) {
        break missingId;
      }

      id = R.id.rlLocalRecord;
      LinearLayout rlLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalRecord == null) {
        break missingId;
      }

      id = R.id.tvAutoRecordText;
      TextView tvAutoRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecordText == null) {
        break missingId;
      }

      id = R.id.tvItemTypeCloudRecordMsg;
      TextView tvItemTypeCloudRecordMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeCloudRecordMsg == null) {
        break missingId;
      }

      id = R.id.tvItemTypeLocalRecordMsg;
      TextView tvItemTypeLocalRecordMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeLocalRecordMsg == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's root parameter, so the root and
      // recordScheduleView refer to one object.
      return new RecordScheduleBinding((RecordScheduleFragmentView) rootView, bubbleTip, ivItemTypeCloudRecord, ivItemTypeLocalRecord, recordScheduleView, recordSwitchItem, rlCloudRecord, rlLocalRecord, tvAutoRecordText, tvItemTypeCloudRecordMsg, tvItemTypeLocalRecordMsg);
    }
    // Example: a layout without tvAutoRecordText leaves id at R.id.tvAutoRecordText, and the
    // message names that resource; the two message text views after it are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
