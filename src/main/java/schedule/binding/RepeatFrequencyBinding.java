/*
 * Wraps a view tree holding a HeaderView, a LinearLayout and a RecyclerView, each of them
 * required. The root is kept as a plain View. inflate attaches the layout into a required parent
 * and then binds against that parent.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code meeting_finish_repeat_view.xml}
 */
public final class RepeatFrequencyBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind casts nothing and any view class can be the root.
   */
  private final View rootView;

  public final HeaderView finishRepeatFrequencyChooseHeaderView;

  public final LinearLayout llFinishRepeatFrequencyChoose;

  public final RecyclerView rlFinishRepeatList;

  private RepeatFrequencyBinding(View rootView,
      HeaderView finishRepeatFrequencyChooseHeaderView,
      LinearLayout llFinishRepeatFrequencyChoose,
      RecyclerView rlFinishRepeatList) {
    this.rootView = rootView;
    this.finishRepeatFrequencyChooseHeaderView = finishRepeatFrequencyChooseHeaderView;
    this.llFinishRepeatFrequencyChoose = llFinishRepeatFrequencyChoose;
    this.rlFinishRepeatList = rlFinishRepeatList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is attached straight into it, so a null parent is
   * rejected up front with NullPointerException.
   */
  public static RepeatFrequencyBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the children are found
    // under parent and parent itself becomes the binding's root.
    inflater.inflate(R.layout.meeting_finish_repeat_view, parent);
    return bind(parent);
  }

  /**
   * Checks finishRepeatFrequencyChooseHeaderView, llFinishRepeatFrequencyChoose and
   * rlFinishRepeatList in that order and names the first one absent. The given root is stored as
   * it is, with no cast.
   */
  public static RepeatFrequencyBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.finishRepeatFrequencyChooseHeaderView;
      HeaderView finishRepeatFrequencyChooseHeaderView =
          (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (finishRepeatFrequencyChooseHeaderView == null) {
        break missingId;
      }

      id = R.id.llFinishRepeatFrequencyChoose;
      LinearLayout llFinishRepeatFrequencyChoose =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFinishRepeatFrequencyChoose == null) {
        break missingId;
      }

      id = R.id.rlFinishRepeatList;
      RecyclerView rlFinishRepeatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlFinishRepeatList == null) {
        break missingId;
      }

      return new RepeatFrequencyBinding(rootView, finishRepeatFrequencyChooseHeaderView,
          llFinishRepeatFrequencyChoose, rlFinishRepeatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
