/*
 * Binds the repeat-frequency setting view: a header, a chooser LinearLayout, the frequency
 * RecyclerView, a custom-repeat table item and its description text. bind finds each child in a
 * fixed order and throws naming the first missing id; inflate adds the layout to a given parent
 * and binds the parent, so the parent is the root that getRoot returns.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

public final class RepeatFrequencySettingBinding implements ViewBinding {
  private final View rootView;

  /**
   * Read from R.id.clCustomRepeat and bound as WMTableItem, so the view under that id must be that
   * class or the assignment in bind throws ClassCastException.
   */
  public final WMTableItem customRepeat;

  public final LinearLayout repeatFrequencyChoose;

  public final HeaderView repeatFrequencyChooseHeader;

  /**
   * The RecyclerView is only bound here; this class sets no adapter or layout manager, so whoever
   * uses the binding must do so.
   */
  public final RecyclerView repeatFrequencyList;

  public final TextView customRepeatDesc;

  private RepeatFrequencySettingBinding(@NonNull View rootView, @NonNull WMTableItem customRepeat,
      @NonNull LinearLayout repeatFrequencyChoose,
      @NonNull HeaderView repeatFrequencyChooseHeader, @NonNull RecyclerView repeatFrequencyList,
      @NonNull TextView customRepeatDesc) {
    this.rootView = rootView;
    this.customRepeat = customRepeat;
    this.repeatFrequencyChoose = repeatFrequencyChoose;
    this.repeatFrequencyChooseHeader = repeatFrequencyChooseHeader;
    this.repeatFrequencyList = repeatFrequencyList;
    this.customRepeatDesc = customRepeatDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatFrequencySettingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.clCustomRepeat;
      WMTableItem customRepeat = ViewBindings.findChildViewById(rootView, id);
      if (customRepeat == null) {
        break missingId;
      }

      id = R.id.llRepeatFrequencyChoose;
      LinearLayout repeatFrequencyChoose = ViewBindings.findChildViewById(rootView, id);
      if (repeatFrequencyChoose == null) {
        break missingId;
      }

      id = R.id.repeatFrequencyChooseHeaderView;
      HeaderView repeatFrequencyChooseHeader = ViewBindings.findChildViewById(rootView, id);
      if (repeatFrequencyChooseHeader == null) {
        break missingId;
      }

      id = R.id.rlRepeatFrequencyList;
      RecyclerView repeatFrequencyList = ViewBindings.findChildViewById(rootView, id);
      if (repeatFrequencyList == null) {
        break missingId;
      }

      id = R.id.tvCustomRepeatDesc;
      TextView customRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (customRepeatDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView is stored as given.
      return new RepeatFrequencySettingBinding(rootView, customRepeat, repeatFrequencyChoose,
          repeatFrequencyChooseHeader, repeatFrequencyList, customRepeatDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RepeatFrequencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime null guard for the annotated parameter, failing with the message "parent" before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates meeting_repeat_frequency_setting_view attached to parent; bind then searches
    // parent's whole subtree, so a child that parent already had with one of these ids could be
    // found as well.
    inflater.inflate(R.layout.meeting_repeat_frequency_setting_view, parent);
    return bind(parent);
  }
}
