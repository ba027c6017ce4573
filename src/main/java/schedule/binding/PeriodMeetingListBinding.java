/*
 * Binds the period meeting list screen: the join button, back and more icons, the list
 * RecyclerView, the header and its end time, recurrence, time zone and title text. inflate adds
 * the layout's views to a caller-supplied parent and then calls bind on that parent, so the
 * parent, not a freshly inflated root, becomes the binding's root. bind accepts any View as root
 * without a cast, looks children up in a fixed order, and throws naming the first missing id.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class PeriodMeetingListBinding implements ViewBinding {
  /**
   * Plain View because bind stores the passed view without casting; after inflate it is the parent
   * ViewGroup.
   */
  private final View rootView;

  /**
   * Field names drop the prefixes of their ids, for example backIcon comes from
   * R.id.ivPeriodListBack and bottomLayout from R.id.bottomlayout; the lookups in bind are the
   * only place that ties them together.
   */
  public final RelativeLayout bottomLayout;

  public final Button joinMeetingButton;

  public final ImageView backIcon;

  public final ImageView moreIcon;

  public final RecyclerView infoList;

  public final RelativeLayout header;

  public final TextView endTime;

  public final TextView recurse;

  public final TextView timeZone;

  public final TextView title;

  private PeriodMeetingListBinding(@NonNull View rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull Button joinMeetingButton, @NonNull ImageView backIcon,
      @NonNull ImageView moreIcon, @NonNull RecyclerView infoList,
      @NonNull RelativeLayout header, @NonNull TextView endTime, @NonNull TextView recurse,
      @NonNull TextView timeZone, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.joinMeetingButton = joinMeetingButton;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.infoList = infoList;
    this.header = header;
    this.endTime = endTime;
    this.recurse = recurse;
    this.timeZone = timeZone;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodMeetingListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottomlayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnPeriodListJoinMeeting;
      Button joinMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingButton == null) {
        break missingId;
      }

      id = R.id.ivPeriodListBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivPeriodListMore;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.listPeriodListInfoList;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.periodListHeader;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvPeriodListEndTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tvPeriodListRecurse;
      TextView recurse = ViewBindings.findChildViewById(rootView, id);
      if (recurse == null) {
        break missingId;
      }

      id = R.id.tvPeriodListTimeZone;
      TextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.tvPeriodListTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed through unchanged, so getRoot returns exactly the view given to bind.
      return new PeriodMeetingListBinding(rootView, bottomLayout, joinMeetingButton, backIcon,
          moreIcon, infoList, header, endTime, recurse, timeZone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PeriodMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails fast with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, and the lookups that follow search parent's whole subtree, including any children it
    // already had.
    inflater.inflate(R.layout.period_meeting_list_view, parent);
    // Binding the parent is what makes the newly attached children findable; the value returned by
    // inflate is not needed.
    return bind(parent);
  }
}
