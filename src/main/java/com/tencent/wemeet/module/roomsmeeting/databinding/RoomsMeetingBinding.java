/*
 * Binds the rooms_meeting layout's ten required children to typed fields. inflate puts the layout
 * into the given parent and binds the parent itself, so getRoot returns that parent and every
 * lookup searches beneath it. bind looks up each id in a fixed order and throws at the first
 * absent one, naming it. A binding that is returned therefore never holds a null field.
 */
package com.tencent.wemeet.module.roomsmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.roomsmeeting.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class RoomsMeetingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnRoomsMeetingJoin;

  @NonNull
  public final TextView bvCastGuideText;

  @NonNull
  public final TextView bvCastGuideTextLink;

  @NonNull
  public final CastCodeEditText castCodeEdit;

  @NonNull
  public final View guideVideoView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final View ibClearCastCode;

  @NonNull
  public final ImageView ivCastGuide;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TextView tvCastGuideDesc;

  private RoomsMeetingBinding(@NonNull View rootView, @NonNull CommonProgressButton btnRoomsMeetingJoin, @NonNull TextView bvCastGuideText, @NonNull TextView bvCastGuideTextLink, @NonNull CastCodeEditText castCodeEdit, @NonNull View guideVideoView, @NonNull HeaderView headerView, @NonNull View ibClearCastCode, @NonNull ImageView ivCastGuide, @NonNull AppCompatTextView subtitle, @NonNull TextView tvCastGuideDesc) {
    this.rootView = rootView;
    this.btnRoomsMeetingJoin = btnRoomsMeetingJoin;
    this.bvCastGuideText = bvCastGuideText;
    this.bvCastGuideTextLink = bvCastGuideTextLink;
    this.castCodeEdit = castCodeEdit;
    this.guideVideoView = guideVideoView;
    this.headerView = headerView;
    this.ibClearCastCode = ibClearCastCode;
    this.ivCastGuide = ivCastGuide;
    this.subtitle = subtitle;
    this.tvCastGuideDesc = tvCastGuideDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsMeetingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it. This check fails
    // early, with a clear message, for callers that pass null despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag adds the views to parent, and the
    // returned view is discarded. bind then searches parent, so every required view must end up
    // beneath it.
    inflater.inflate(R.layout.rooms_meeting, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomsMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when one fails the break leaves id at the absent
    // view's id. For example, if castCodeEdit is not found, the message names R.id.castCodeEdit
    // and the six ids after it are not tried.
    missingId: {
      id = R.id.btnRoomsMeetingJoin;
      CommonProgressButton btnRoomsMeetingJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomsMeetingJoin == null) {
        break missingId;
      }

      id = R.id.bvCastGuideText;
      TextView bvCastGuideText = ViewBindings.findChildViewById(rootView, id);
      if (bvCastGuideText == null) {
        break missingId;
      }

      id = R.id.bvCastGuideTextLink;
      TextView bvCastGuideTextLink = ViewBindings.findChildViewById(rootView, id);
      if (bvCastGuideTextLink == null) {
        break missingId;
      }

      id = R.id.castCodeEdit;
      CastCodeEditText castCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (castCodeEdit == null) {
        break missingId;
      }

      // guideVideoView, and ibClearCastCode below, are typed only as View. Callers need a cast to
      // reach any more specific API.
      id = R.id.guideVideoView;
      View guideVideoView = ViewBindings.findChildViewById(rootView, id);
      if (guideVideoView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ibClearCastCode;
      View ibClearCastCode = ViewBindings.findChildViewById(rootView, id);
      if (ibClearCastCode == null) {
        break missingId;
      }

      id = R.id.ivCastGuide;
      ImageView ivCastGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCastGuide == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvCastGuideDesc;
      TextView tvCastGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCastGuideDesc == null) {
        break missingId;
      }

      return new RoomsMeetingBinding(rootView, btnRoomsMeetingJoin, bvCastGuideText, bvCastGuideTextLink, castCodeEdit, guideVideoView, headerView, ibClearCastCode, ivCastGuide, subtitle, tvCastGuideDesc);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
