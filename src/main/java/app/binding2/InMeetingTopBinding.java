/*
 * Collects fourteen views of the in-meeting top bar, including buttons, the picture-in-picture
 * icon, the duration and title-info custom views, and the attendee, living and password labels.
 * inflate adds the panel_inmeeting_top layout into a parent and calls bind on that parent, which
 * then serves as the root. bind resolves each ID in declaration order and throws on the first one
 * it cannot find. Several fields are named differently from the IDs that fill them, so match the
 * two through bind when changing either the layout or this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingPipIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTitleDuration;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTitleInfoView;

public final class InMeetingTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton cameraSwitchButton;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final ImageButton handFreeButton;

  @NonNull
  public final TextView summaryCloseButton;

  @NonNull
  public final InMeetingPipIconView pipIconView;

  @NonNull
  public final LinearLayout titleBottom;

  @NonNull
  public final InMeetingTitleDuration titleDuration;

  @NonNull
  public final InMeetingTitleInfoView titleInfoView;

  @NonNull
  public final ImageView livingIcon;

  @NonNull
  public final LinearLayout leftButtonsLayout;

  @NonNull
  public final ConstraintLayout meetingInfoPanel;

  @NonNull
  public final TextView attendeeCountView;

  @NonNull
  public final TextView livingText;

  @NonNull
  public final TextView passwordView;

  private InMeetingTopBinding(@NonNull View rootView,
      @NonNull ImageButton cameraSwitchButton, @NonNull TextView exitButton,
      @NonNull ImageButton handFreeButton, @NonNull TextView summaryCloseButton,
      @NonNull InMeetingPipIconView pipIconView, @NonNull LinearLayout titleBottom,
      @NonNull InMeetingTitleDuration titleDuration, @NonNull InMeetingTitleInfoView titleInfoView,
      @NonNull ImageView livingIcon, @NonNull LinearLayout leftButtonsLayout,
      @NonNull ConstraintLayout meetingInfoPanel, @NonNull TextView attendeeCountView,
      @NonNull TextView livingText, @NonNull TextView passwordView) {
    this.rootView = rootView;
    this.cameraSwitchButton = cameraSwitchButton;
    this.exitButton = exitButton;
    this.handFreeButton = handFreeButton;
    this.summaryCloseButton = summaryCloseButton;
    this.pipIconView = pipIconView;
    this.titleBottom = titleBottom;
    this.titleDuration = titleDuration;
    this.titleInfoView = titleInfoView;
    this.livingIcon = livingIcon;
    this.leftButtonsLayout = leftButtonsLayout;
    this.meetingInfoPanel = meetingInfoPanel;
    this.attendeeCountView = attendeeCountView;
    this.livingText = livingText;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches beneath rootView and returns null when the ID is absent. The receiving
   * local's type fixes the cast, so a view of another class under a matching ID raises
   * ClassCastException.
   */
  @NonNull
  public static InMeetingTopBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the first missing ID in it. For
    // example, if btnPIP is absent, the five lookups after the first four stop there and the
    // message names btnPIP; the remaining nine IDs are never checked.
    missingId: {
      id = R.id.btnInMeetingCameraSwitch;
      ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.btnInMeetingExit;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.btnInMeetingHandFree;
      ImageButton handFreeButton = ViewBindings.findChildViewById(rootView, id);
      if (handFreeButton == null) {
        break missingId;
      }

      id = R.id.btnInMeetingSummaryClose;
      TextView summaryCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryCloseButton == null) {
        break missingId;
      }

      id = R.id.btnPIP;
      InMeetingPipIconView pipIconView = ViewBindings.findChildViewById(rootView, id);
      if (pipIconView == null) {
        break missingId;
      }

      id = R.id.inMeetingTitleBottom;
      LinearLayout titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.inMeetingTitleDuration;
      InMeetingTitleDuration titleDuration = ViewBindings.findChildViewById(rootView, id);
      if (titleDuration == null) {
        break missingId;
      }

      id = R.id.inMeetingTitleInfo;
      InMeetingTitleInfoView titleInfoView = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoView == null) {
        break missingId;
      }

      id = R.id.ivLiving;
      ImageView livingIcon = ViewBindings.findChildViewById(rootView, id);
      if (livingIcon == null) {
        break missingId;
      }

      id = R.id.layoutLeftButtons;
      LinearLayout leftButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonsLayout == null) {
        break missingId;
      }

      id = R.id.meetingInfoPanel;
      ConstraintLayout meetingInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoPanel == null) {
        break missingId;
      }

      id = R.id.tvAttendeeCount;
      TextView attendeeCountView = ViewBindings.findChildViewById(rootView, id);
      if (attendeeCountView == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      TextView livingText = ViewBindings.findChildViewById(rootView, id);
      if (livingText == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so every @NonNull field receives a real
      // view.
      return new InMeetingTopBinding(rootView, cameraSwitchButton, exitButton, handFreeButton,
          summaryCloseButton, pipIconView, titleBottom, titleDuration, titleInfoView, livingIcon,
          leftButtonsLayout, meetingInfoPanel, attendeeCountView, livingText, passwordView);
    }
    // getResourceName maps the int ID left in id to its resource name string; an ID unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InMeetingTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to and then searched under parent, so a null parent is refused before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate overload attach the new views to it, which is why
    // bind(parent) can find them next.
    inflater.inflate(R.layout.panel_inmeeting_top, parent);
    return bind(parent);
  }
}
