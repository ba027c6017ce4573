/*
 * Binds the recording stage of voice print setup: twelve views made of five image views, a
 * RippleView and six text views, among them a timer and a record action control. It is used by the
 * record screen, which binds it from its recording view, or inflated directly. inflate builds the
 * layout detached, optionally adds it to the parent, and passes the new root to bind. bind finds
 * each id in a fixed order and builds the binding only when all twelve are present; the first
 * absent id ends the call with an exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.RippleView;
import androidx.viewbinding.ViewBindings;

public final class VoicePrintRecordingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivExchange;

  /**
   * ivRecordAction and tvRecordAction are separate views, each found by its own id.
   */
  @NonNull
  public final ImageView ivRecordAction;

  @NonNull
  public final ImageView ivRerecord;

  /**
   * Typed as the module's own RippleView, so its custom methods can be called without a cast.
   */
  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView tvCopywriting;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPrepareTitle;

  @NonNull
  public final TextView tvRecordAction;

  @NonNull
  public final TextView tvRerecord;

  @NonNull
  public final TextView tvTimer;

  /**
   * Called only by bind once every view was found, so no field is ever null.
   */
  private VoicePrintRecordingBinding(@NonNull View rootView, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight, @NonNull ImageView ivExchange, @NonNull ImageView ivRecordAction, @NonNull ImageView ivRerecord, @NonNull RippleView rippleView, @NonNull TextView tvCopywriting, @NonNull TextView tvExchange, @NonNull TextView tvPrepareTitle, @NonNull TextView tvRecordAction, @NonNull TextView tvRerecord, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivExchange = ivExchange;
    this.ivRecordAction = ivRecordAction;
    this.ivRerecord = ivRerecord;
    this.rippleView = rippleView;
    this.tvCopywriting = tvCopywriting;
    this.tvExchange = tvExchange;
    this.tvPrepareTitle = tvPrepareTitle;
    this.tvRecordAction = tvRecordAction;
    this.tvRerecord = tvRerecord;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root view; adding it happens below only
    // when asked.
    View root = inflater.inflate(R.layout.voice_print_recording, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintRecordingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; if only
    // tvTimer is absent, all eleven earlier steps pass and the message names R.id.tvTimer.
    missingId: {
      id = R.id.ivArrowLeft;
      // The lookup is generic, so a view with this id but of another class throws a
      // ClassCastException here, not the missing-id error.
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivRecordAction;
      ImageView ivRecordAction = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordAction == null) {
        break missingId;
      }

      id = R.id.ivRerecord;
      ImageView ivRerecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRerecord == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // A RippleView found under this id must really be that class for the assignment to work.
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tvCopywriting;
      TextView tvCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywriting == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvPrepareTitle;
      TextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordAction;
      TextView tvRecordAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAction == null) {
        break missingId;
      }

      id = R.id.tvRerecord;
      TextView tvRerecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRerecord == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view.
      return new VoicePrintRecordingBinding(rootView, ivArrowLeft, ivArrowRight, ivExchange, ivRecordAction, ivRerecord, rippleView, tvCopywriting, tvExchange, tvPrepareTitle, tvRecordAction, tvRerecord, tvTimer);
    }
    // Gives the message the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
