/*
 * Binds the four views of the in_meeting_floating_tips layout after they have been inflated
 * straight into a given parent. inflate requires a parent, inflates into it and then binds the
 * parent itself. As a result, getRoot returns that parent and not a new view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import androidx.viewbinding.ViewBindings;

public final class InMeetingFloatingTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View clTipsContent;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final ImageView ivTipsIcon;

  @NonNull
  public final TextView tvTipsContent;

  private InMeetingFloatingTipsBinding(@NonNull View rootView, @NonNull View clTipsContent, @NonNull ImageView ivCloseTips, @NonNull ImageView ivTipsIcon, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.clTipsContent = clTipsContent;
    this.ivCloseTips = ivCloseTips;
    this.ivTipsIcon = ivTipsIcon;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingFloatingTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check runs by hand because the annotation alone does not stop a null at run time.
    // The failure is raised before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's views to that parent,
    // which is why bind searches from the parent.
    inflater.inflate(R.layout.in_meeting_floating_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static InMeetingFloatingTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing view ends the block, and its id is kept for
    // the message below.
    missingId: {
      id = R.id.clTipsContent;
      View clTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (clTipsContent == null) {
        break missingId;
      }

      id = R.id.ivCloseTips;
      ImageView ivCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.ivTipsIcon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new InMeetingFloatingTipsBinding(rootView, clTipsContent, ivCloseTips, ivTipsIcon, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
