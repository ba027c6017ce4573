/*
 * Binds the view_period_meeting_custom_repeat layout from the period-meeting module into ten typed
 * fields, using the parent given to inflate as the root. inflate adds the layout's views into that
 * parent and binds it. bind looks up each ID under the root in a fixed order and returns a binding
 * only when all ten are present; otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package binding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView;
import androidx.viewbinding.ViewBindings;

public final class CustomRepeatViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView customRepeatDesc;

  @NonNull
  public final TextView frequencyDesc;

  @NonNull
  public final TextView frequencyTitle;

  /**
   * frequencyWheel and stepWheel are both WheelView and are told apart only by ID. If their IDs
   * were swapped in the layout, bind would still succeed but hand each field the other wheel.
   */
  @NonNull
  public final WheelView frequencyWheel;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView itemList;

  /**
   * A view that is not a TabLayout under this ID fails in bind with ClassCastException, not with
   * the absent-view exception.
   */
  @NonNull
  public final TabLayout monthTypeTabs;

  @NonNull
  public final TextView monthWeekCheckedText;

  /**
   * Plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View monthWeekLayout;

  @NonNull
  public final WheelView stepWheel;

  private CustomRepeatViewBinding(@NonNull View rootView, @NonNull TextView customRepeatDesc, @NonNull TextView frequencyDesc, @NonNull TextView frequencyTitle, @NonNull WheelView frequencyWheel, @NonNull HeaderView headerView, @NonNull RecyclerView itemList, @NonNull TabLayout monthTypeTabs, @NonNull TextView monthWeekCheckedText, @NonNull View monthWeekLayout, @NonNull WheelView stepWheel) {
    this.rootView = rootView;
    this.customRepeatDesc = customRepeatDesc;
    this.frequencyDesc = frequencyDesc;
    this.frequencyTitle = frequencyTitle;
    this.frequencyWheel = frequencyWheel;
    this.headerView = headerView;
    this.itemList = itemList;
    this.monthTypeTabs = monthTypeTabs;
    this.monthWeekCheckedText = monthWeekCheckedText;
    this.monthWeekLayout = monthWeekLayout;
    this.stepWheel = stepWheel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRepeatViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check, since a null parent would otherwise make inflate build a detached tree that
    // bind could not search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens here, so parent keeps any views it already had and the new ones are added
    // after them.
    inflater.inflate(R.layout.view_period_meeting_custom_repeat, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomRepeatViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after this block can report which lookup
    // failed.
    missingId: {
      id = R.id.customRepeatDesc;
      TextView customRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (customRepeatDesc == null) {
        break missingId;
      }

      id = R.id.frequencyDesc;
      TextView frequencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDesc == null) {
        break missingId;
      }

      id = R.id.frequencyTitle;
      TextView frequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitle == null) {
        break missingId;
      }

      id = R.id.frequencyWheel;
      WheelView frequencyWheel = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWheel == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.monthTypeTabs;
      TabLayout monthTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (monthTypeTabs == null) {
        break missingId;
      }

      id = R.id.monthWeekCheckedText;
      TextView monthWeekCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (monthWeekCheckedText == null) {
        break missingId;
      }

      id = R.id.monthWeekLayout;
      View monthWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthWeekLayout == null) {
        break missingId;
      }

      id = R.id.stepWheel;
      WheelView stepWheel = ViewBindings.findChildViewById(rootView, id);
      if (stepWheel == null) {
        break missingId;
      }

      return new CustomRepeatViewBinding(rootView, customRepeatDesc, frequencyDesc, frequencyTitle, frequencyWheel, headerView, itemList, monthTypeTabs, monthWeekCheckedText, monthWeekLayout, stepWheel);
    }
    // Only reached through a break, with id holding the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
