/*
 * Binds a list-item layout that inflate attaches straight into a parent, making that parent the
 * binding's root. bind finds seventeen views beneath the root: three image views, one
 * ConstraintLayout container, a plain View and twelve text views. The binding is constructed only
 * when every lookup succeeds, and the first absent ID is reported through a NullPointerException.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class HistoryMeetingItemBinding implements ViewBinding {
  /**
   * Holds whichever view bind received; when created through inflate this is the caller's parent,
   * not a separate inflated view.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so its ID may belong to any widget class.
   */
  @NonNull
  public final View historyListEndLine;

  /**
   * Several field names differ from their IDs. This one is found under R.id.ivAiAssistantIcon,
   * while meetingCloudRecordIcon, minutesIcon and historyMeetingItem come from
   * ivMeetingCloudRecordIcon, ivMinutesIcon and layoutHistoryMeetingItem. Renaming a layout ID
   * means editing the matching line in bind.
   */
  @NonNull
  public final ImageView aiAssistantIcon;

  @NonNull
  public final ImageView meetingCloudRecordIcon;

  @NonNull
  public final ImageView minutesIcon;

  /**
   * Must be a ConstraintLayout or a subclass at runtime, since bind assigns the generic lookup
   * result to this type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout historyMeetingItem;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvInternalMeetingFlags;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvMeetingTypeFlags;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPayMeetingIcon;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  private HistoryMeetingItemBinding(@NonNull View rootView, @NonNull View historyListEndLine,
      @NonNull ImageView aiAssistantIcon, @NonNull ImageView meetingCloudRecordIcon,
      @NonNull ImageView minutesIcon, @NonNull ConstraintLayout historyMeetingItem,
      @NonNull TextView tvArrow, @NonNull TextView tvInternalMeetingFlags,
      @NonNull TextView tvJoinTime, @NonNull TextView tvMeetingTypeFlags,
      @NonNull TextView tvNumber, @NonNull TextView tvOwner, @NonNull TextView tvPayMeetingIcon,
      @NonNull TextView tvPeriod, @NonNull TextView tvRemark, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.historyListEndLine = historyListEndLine;
    this.aiAssistantIcon = aiAssistantIcon;
    this.meetingCloudRecordIcon = meetingCloudRecordIcon;
    this.minutesIcon = minutesIcon;
    this.historyMeetingItem = historyMeetingItem;
    this.tvArrow = tvArrow;
    this.tvInternalMeetingFlags = tvInternalMeetingFlags;
    this.tvJoinTime = tvJoinTime;
    this.tvMeetingTypeFlags = tvMeetingTypeFlags;
    this.tvNumber = tvNumber;
    this.tvOwner = tvOwner;
    this.tvPayMeetingIcon = tvPayMeetingIcon;
    this.tvPeriod = tvPeriod;
    this.tvRemark = tvRemark;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before anything is inflated, because the layout's views are attached
    // to parent and bind searches only parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the new views to it; the returned view
    // is ignored.
    inflater.inflate(R.layout.wm_history_view_card, parent);
    return bind(parent);
  }

  @NonNull
  public static HistoryMeetingItemBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: a root holding every view except tvRemark passes the first thirteen checks,
    // then breaks with id set to R.id.tvRemark, and the exception names that ID.
    missingId: {
      id = R.id.historyListEndLine;
      View historyListEndLine = ViewBindings.findChildViewById(rootView, id);
      if (historyListEndLine == null) {
        break missingId;
      }

      id = R.id.ivAiAssistantIcon;
      ImageView aiAssistantIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantIcon == null) {
        break missingId;
      }

      id = R.id.ivMeetingCloudRecordIcon;
      ImageView meetingCloudRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetingCloudRecordIcon == null) {
        break missingId;
      }

      id = R.id.ivMinutesIcon;
      ImageView minutesIcon = ViewBindings.findChildViewById(rootView, id);
      if (minutesIcon == null) {
        break missingId;
      }

      id = R.id.layoutHistoryMeetingItem;
      ConstraintLayout historyMeetingItem = ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingItem == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvInternalMeetingFlags;
      TextView tvInternalMeetingFlags = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalMeetingFlags == null) {
        break missingId;
      }

      id = R.id.tvJoinTime;
      TextView tvJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTime == null) {
        break missingId;
      }

      id = R.id.tvMeetingTypeFlags;
      TextView tvMeetingTypeFlags = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTypeFlags == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvPayMeetingIcon;
      TextView tvPayMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMeetingIcon == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. All arguments are plain
      // references, so swapping two same-typed views such as tvTitle and tvOwner would compile and
      // silently bind the wrong fields.
      return new HistoryMeetingItemBinding(rootView, historyListEndLine, aiAssistantIcon,
          meetingCloudRecordIcon, minutesIcon, historyMeetingItem, tvArrow, tvInternalMeetingFlags,
          tvJoinTime, tvMeetingTypeFlags, tvNumber, tvOwner, tvPayMeetingIcon, tvPeriod, tvRemark,
          tvSelect, tvTitle, tvWeChat);
    }
    // id still holds the last ID tried, which is the missing one, because each assignment happens
    // just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
