/*
 * Binds an already inflated layout whose root is a LinearLayoutCompat, putting thirteen looked-up
 * child views and the root itself into final fields so callers need no repeated findViewById
 * calls. bind is the only entry point. It looks up each required id under the root in a fixed
 * order and stops at the first absent one, throwing with that view's resource name. Otherwise it
 * hands every view to the private constructor. The instance keeps no other state, and getRoot
 * returns the same object that bind received.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class EvaluationViewBinding implements ViewBinding {
  /**
   * Root passed to bind, narrowed to LinearLayoutCompat so getRoot returns that type and callers
   * need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final LinearLayoutCompat evaluationUiDataGreat;

  @NonNull
  public final LinearLayoutCompat evaluationUiDataStepOn;

  @NonNull
  public final AppCompatImageView ivSighView;

  @NonNull
  public final AppCompatImageView ivSmilingFaceView;

  /**
   * Declared as a plain View, so bind applies no cast and any view type carrying this id is
   * accepted.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView, not a separate child: bind assigns it from the root itself instead of
   * from an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView pagSighText;

  @NonNull
  public final WemeetPAGView pagSighView;

  @NonNull
  public final AppCompatTextView pagSmilingFaceText;

  @NonNull
  public final WemeetPAGView pagSmilingFaceView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private EvaluationViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button buttonNext,
      @NonNull AppCompatImageView closeBtn, @NonNull LinearLayoutCompat evaluationUiDataGreat,
      @NonNull LinearLayoutCompat evaluationUiDataStepOn, @NonNull AppCompatImageView ivSighView,
      @NonNull AppCompatImageView ivSmilingFaceView, @NonNull View line,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView pagSighText,
      @NonNull WemeetPAGView pagSighView, @NonNull AppCompatTextView pagSmilingFaceText,
      @NonNull WemeetPAGView pagSmilingFaceView, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.closeBtn = closeBtn;
    this.evaluationUiDataGreat = evaluationUiDataGreat;
    this.evaluationUiDataStepOn = evaluationUiDataStepOn;
    this.ivSighView = ivSighView;
    this.ivSmilingFaceView = ivSmilingFaceView;
    this.line = line;
    this.container = container;
    this.pagSighText = pagSighText;
    this.pagSighView = pagSighView;
    this.pagSmilingFaceText = pagSmilingFaceText;
    this.pagSmilingFaceView = pagSmilingFaceView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when every required child is present. rootView must be a
   * LinearLayoutCompat, and each found view must match its declared type; otherwise a
   * ClassCastException escapes, separate from the missing-view exception.
   */
  @NonNull
  public static EvaluationViewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still set.
    int id;
    // The labelled block lets every failed lookup jump straight to the exception after it with one
    // break, instead of nesting thirteen ifs.
    missingId: {
      // For example, if buttonNext is found but closeBtn is absent, the next check breaks with id
      // equal to R.id.closeBtn. Only that first gap is reported, even if later views are also
      // missing.
      id = R.id.buttonNext;
      Button buttonNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.evaluationUiDataGreat;
      LinearLayoutCompat evaluationUiDataGreat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (evaluationUiDataGreat == null) {
        break missingId;
      }

      id = R.id.evaluationUiDataStepOn;
      LinearLayoutCompat evaluationUiDataStepOn = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (evaluationUiDataStepOn == null) {
        break missingId;
      }

      id = R.id.ivSighView;
      AppCompatImageView ivSighView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSighView == null) {
        break missingId;
      }

      id = R.id.ivSmilingFaceView;
      AppCompatImageView ivSmilingFaceView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSmilingFaceView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.line. A root that is not a
      // LinearLayoutCompat fails this cast with ClassCastException, not with the missing-view
      // message.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.pagSighText;
      AppCompatTextView pagSighText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pagSighText == null) {
        break missingId;
      }

      id = R.id.pagSighView;
      WemeetPAGView pagSighView = (WemeetPAGView) ViewBindings.findChildViewById(rootView, id);
      if (pagSighView == null) {
        break missingId;
      }

      id = R.id.pagSmilingFaceText;
      AppCompatTextView pagSmilingFaceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pagSmilingFaceText == null) {
        break missingId;
      }

      id = R.id.pagSmilingFaceView;
      WemeetPAGView pagSmilingFaceView = (WemeetPAGView) ViewBindings.findChildViewById(rootView, id);
      if (pagSmilingFaceView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast again because the
      // constructor takes the narrowed type.
      return new EvaluationViewBinding((LinearLayoutCompat) rootView, buttonNext, closeBtn,
          evaluationUiDataGreat, evaluationUiDataStepOn, ivSighView, ivSmilingFaceView, line,
          container, pagSighText, pagSighView, pagSmilingFaceText, pagSmilingFaceView, subtitle,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing title
    // gives a name ending in id/title instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a layout lacking any required view fails at bind time and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
