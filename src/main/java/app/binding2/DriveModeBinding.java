/*
 * Holds direct references to the thirteen child views of a drive-mode screen whose root is a
 * DriveModeView, so callers can reach them without repeated lookups. The static bind is the only
 * way to get an instance. It looks up each required child by id in a fixed order, then passes them
 * all to the private constructor, which stores them in final fields. Callers bind an already
 * inflated root once and keep the result, and getRoot returns that same root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.DriveModeView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;

import androidx.viewbinding.ViewBindings;

public final class DriveModeBinding implements ViewBinding {
  /**
   * Typed as DriveModeView rather than View so getRoot returns that type without a cast at each
   * call site; bind does the one cast.
   */
  @NonNull
  private final DriveModeView rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ProgressBar driveModeLoadingDialogImage;

  @NonNull
  public final TextView driveModeTvLoading;

  @NonNull
  public final RelativeLayout driveModeViewLoading;

  @NonNull
  public final MicAnimatorView micAnimatorView;

  @NonNull
  public final TextView micStatusTxt;

  /**
   * normalDot and selectDot are bound as plain View, so any view class under those ids is
   * accepted. The other fields throw ClassCastException in bind if the view found has another
   * class.
   */
  @NonNull
  public final View normalDot;

  @NonNull
  public final TextView nowSpeakerTxt;

  @NonNull
  public final View selectDot;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView videoOpenStatusTxt;

  @NonNull
  public final FrameLayout waveLayout;

  @NonNull
  public final TextView waveTv;

  /**
   * Private so that every instance comes through bind, which has already checked each argument for
   * null.
   */
  private DriveModeBinding(@NonNull DriveModeView rootView, @NonNull LinearLayout dotLayout,
      @NonNull ProgressBar driveModeLoadingDialogImage, @NonNull TextView driveModeTvLoading,
      @NonNull RelativeLayout driveModeViewLoading, @NonNull MicAnimatorView micAnimatorView,
      @NonNull TextView micStatusTxt, @NonNull View normalDot, @NonNull TextView nowSpeakerTxt,
      @NonNull View selectDot, @NonNull LinearLayout statusLayout,
      @NonNull TextView videoOpenStatusTxt, @NonNull FrameLayout waveLayout,
      @NonNull TextView waveTv) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.driveModeLoadingDialogImage = driveModeLoadingDialogImage;
    this.driveModeTvLoading = driveModeTvLoading;
    this.driveModeViewLoading = driveModeViewLoading;
    this.micAnimatorView = micAnimatorView;
    this.micStatusTxt = micStatusTxt;
    this.normalDot = normalDot;
    this.nowSpeakerTxt = nowSpeakerTxt;
    this.selectDot = selectDot;
    this.statusLayout = statusLayout;
    this.videoOpenStatusTxt = videoOpenStatusTxt;
    this.waveLayout = waveLayout;
    this.waveTv = waveTv;
  }

  @Override
  @NonNull
  public DriveModeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a null lookup carries the right id out of the
    // block. For example, if dotLayout is found but driveModeLoadingDialogImage is not, id holds
    // R.id.driveModeLoadingDialogImage at the break and the later eleven lookups never run.
    missingId: {
      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.driveModeLoadingDialogImage;
      ProgressBar driveModeLoadingDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (driveModeLoadingDialogImage == null) {
        break missingId;
      }

      id = R.id.driveModeTvLoading;
      TextView driveModeTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (driveModeTvLoading == null) {
        break missingId;
      }

      id = R.id.driveModeViewLoading;
      RelativeLayout driveModeViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (driveModeViewLoading == null) {
        break missingId;
      }

      id = R.id.micAnimatorView;
      MicAnimatorView micAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (micAnimatorView == null) {
        break missingId;
      }

      id = R.id.micStatusTxt;
      TextView micStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (micStatusTxt == null) {
        break missingId;
      }

      id = R.id.normalDot;
      View normalDot = ViewBindings.findChildViewById(rootView, id);
      if (normalDot == null) {
        break missingId;
      }

      id = R.id.nowSpeakerTxt;
      TextView nowSpeakerTxt = ViewBindings.findChildViewById(rootView, id);
      if (nowSpeakerTxt == null) {
        break missingId;
      }

      id = R.id.selectDot;
      View selectDot = ViewBindings.findChildViewById(rootView, id);
      if (selectDot == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.videoOpenStatusTxt;
      TextView videoOpenStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoOpenStatusTxt == null) {
        break missingId;
      }

      id = R.id.waveLayout;
      FrameLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }

      id = R.id.waveTv;
      TextView waveTv = ViewBindings.findChildViewById(rootView, id);
      if (waveTv == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root of the wrong type that also
      // lacks a child therefore reports the missing id rather than a ClassCastException.
      return new DriveModeBinding((DriveModeView) rootView, dotLayout, driveModeLoadingDialogImage,
          driveModeTvLoading, driveModeViewLoading, micAnimatorView, micStatusTxt, normalDot,
          nowSpeakerTxt, selectDot, statusLayout, videoOpenStatusTxt, waveLayout, waveTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so when only waveTv is absent the message ends in id/waveTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
