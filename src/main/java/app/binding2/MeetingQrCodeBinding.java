/*
 * Holds typed references to the 41 child views of one inflated layout so callers can reach each of
 * them directly. Instances come only from inflate or bind. Inflate attaches the layout's views
 * into a required parent and then binds that parent. Bind looks up each id under a root in a fixed
 * order, casts the result to its declared field type and stops at the first id it cannot find,
 * naming that id in the exception. All fields are final and set once by the private constructor,
 * so the binding reflects only the view tree it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the private
 * constructor leaves inflate and bind as the only ways to get an instance.
 */
public final class MeetingQrCodeBinding implements ViewBinding {
  /**
   * Holds the view given to bind; when the binding comes from inflate this is the caller's parent
   * group rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast; any view
   * class in the layout is accepted here, and the same holds for the other View-typed fields.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout dashLine;

  @NonNull
  public final FrameLayout halfCircleL;

  @NonNull
  public final FrameLayout halfCircleR;

  /**
   * HeaderView is an app widget, so the layout must declare that class or a subclass at this id or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final View leftDecorator;

  @NonNull
  public final View leftLine;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final ConstraintLayout onlyQrCodeContainer;

  @NonNull
  public final ImageView onlyQrCodeLogo;

  @NonNull
  public final ImageView onlyQrCodePic;

  @NonNull
  public final TextView onlyQrCodeScanHint;

  @NonNull
  public final ConstraintLayout qrCodeBottom;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final TextView qrCodeEndDate;

  @NonNull
  public final FrameLayout qrCodeFailedPage;

  @NonNull
  public final ScrollView qrCodeLayout;

  @NonNull
  public final ImageView qrCodeLogo;

  @NonNull
  public final ConstraintLayout qrCodeLogoHorizon;

  /**
   * Typed as AppCompatTextView rather than TextView, so callers can use AppCompat text methods
   * without their own cast; in exchange, the view at this id must be an AppCompatTextView or
   * subclass, or bind throws.
   */
  @NonNull
  public final AppCompatTextView qrCodeMeetCode;

  @NonNull
  public final ConstraintLayout qrCodeMeetCodeContainer;

  @NonNull
  public final TextView qrCodeMinutes;

  @NonNull
  public final LinearLayout qrCodePic;

  @NonNull
  public final ImageView qrCodePicContent;

  @NonNull
  public final TextView qrCodeScanHint;

  @NonNull
  public final TextView qrCodeStartDate;

  @NonNull
  public final AppCompatTextView qrCodeSubject;

  @NonNull
  public final TextView qrCodeSwitchText;

  @NonNull
  public final ConstraintLayout qrCodeTimeContainer;

  @NonNull
  public final TextView qrCodeTimeEnd;

  @NonNull
  public final TextView qrCodeTimeStart;

  @NonNull
  public final ConstraintLayout qrCodeTitle;

  @NonNull
  public final TextView qrTimeZone;

  @NonNull
  public final TextView reloadQrCode;

  @NonNull
  public final View rightDecorator;

  /**
   * Filled from the id right_line, the only lookup here whose id is spelled differently from its
   * field, so a missing-view error for this field names right_line, not rightLine.
   */
  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView saveQrCode;

  @NonNull
  public final ImageView secretIcon;

  @NonNull
  public final TextView tvFailedDesc;

  /**
   * Only bind calls this, after all 41 lookups returned non-null. The argument order must match
   * bind's call exactly: many arguments share a type (View, TextView, ImageView, ConstraintLayout,
   * FrameLayout), so a swapped pair would compile and silently cross-wire two fields.
   */
  private MeetingQrCodeBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull FrameLayout dashLine, @NonNull FrameLayout halfCircleL,
      @NonNull FrameLayout halfCircleR, @NonNull HeaderView headerView,
      @NonNull ImageView imageView2, @NonNull ImageView ivFailed, @NonNull View leftDecorator,
      @NonNull View leftLine, @NonNull RelativeLayout line,
      @NonNull ConstraintLayout onlyQrCodeContainer, @NonNull ImageView onlyQrCodeLogo,
      @NonNull ImageView onlyQrCodePic, @NonNull TextView onlyQrCodeScanHint,
      @NonNull ConstraintLayout qrCodeBottom, @NonNull ConstraintLayout qrCodeContainer,
      @NonNull TextView qrCodeEndDate, @NonNull FrameLayout qrCodeFailedPage,
      @NonNull ScrollView qrCodeLayout, @NonNull ImageView qrCodeLogo,
      @NonNull ConstraintLayout qrCodeLogoHorizon, @NonNull AppCompatTextView qrCodeMeetCode,
      @NonNull ConstraintLayout qrCodeMeetCodeContainer, @NonNull TextView qrCodeMinutes,
      @NonNull LinearLayout qrCodePic, @NonNull ImageView qrCodePicContent,
      @NonNull TextView qrCodeScanHint, @NonNull TextView qrCodeStartDate,
      @NonNull AppCompatTextView qrCodeSubject, @NonNull TextView qrCodeSwitchText,
      @NonNull ConstraintLayout qrCodeTimeContainer, @NonNull TextView qrCodeTimeEnd,
      @NonNull TextView qrCodeTimeStart, @NonNull ConstraintLayout qrCodeTitle,
      @NonNull TextView qrTimeZone, @NonNull TextView reloadQrCode, @NonNull View rightDecorator,
      @NonNull View rightLine, @NonNull TextView saveQrCode, @NonNull ImageView secretIcon,
      @NonNull TextView tvFailedDesc) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dashLine = dashLine;
    this.halfCircleL = halfCircleL;
    this.halfCircleR = halfCircleR;
    this.headerView = headerView;
    this.imageView2 = imageView2;
    this.ivFailed = ivFailed;
    this.leftDecorator = leftDecorator;
    this.leftLine = leftLine;
    this.line = line;
    this.onlyQrCodeContainer = onlyQrCodeContainer;
    this.onlyQrCodeLogo = onlyQrCodeLogo;
    this.onlyQrCodePic = onlyQrCodePic;
    this.onlyQrCodeScanHint = onlyQrCodeScanHint;
    this.qrCodeBottom = qrCodeBottom;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeEndDate = qrCodeEndDate;
    this.qrCodeFailedPage = qrCodeFailedPage;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeLogo = qrCodeLogo;
    this.qrCodeLogoHorizon = qrCodeLogoHorizon;
    this.qrCodeMeetCode = qrCodeMeetCode;
    this.qrCodeMeetCodeContainer = qrCodeMeetCodeContainer;
    this.qrCodeMinutes = qrCodeMinutes;
    this.qrCodePic = qrCodePic;
    this.qrCodePicContent = qrCodePicContent;
    this.qrCodeScanHint = qrCodeScanHint;
    this.qrCodeStartDate = qrCodeStartDate;
    this.qrCodeSubject = qrCodeSubject;
    this.qrCodeSwitchText = qrCodeSwitchText;
    this.qrCodeTimeContainer = qrCodeTimeContainer;
    this.qrCodeTimeEnd = qrCodeTimeEnd;
    this.qrCodeTimeStart = qrCodeTimeStart;
    this.qrCodeTitle = qrCodeTitle;
    this.qrTimeZone = qrTimeZone;
    this.reloadQrCode = reloadQrCode;
    this.rightDecorator = rightDecorator;
    this.rightLine = rightLine;
    this.saveQrCode = saveQrCode;
    this.secretIcon = secretIcon;
    this.tvFailedDesc = tvFailedDesc;
  }

  /**
   * Returns the same view on every call; after inflate it is the parent group, which can hold
   * views beyond this layout's.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are attached straight into it and the parent is
   * then used as the binding root; no attach flag is offered, so the views always join the parent.
   */
  @NonNull
  public static MeetingQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Checks for null before any inflation, so a null parent leaves no half-attached views behind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it; the return
    // value is not kept because bind starts from parent.
    inflater.inflate(R.layout.meeting_qrcode_view, parent);
    // Binding from parent means every lookup scans all of parent's children, including any it held
    // before this call.
    return bind(parent);
  }

  /**
   * Builds the binding only when all 41 required views are present under rootView. Lookups run in
   * a fixed order, and the first null ends the search, so one call reports at most one missing id.
   * A found view of the wrong class throws ClassCastException from its cast rather than being
   * reported as missing.
   */
  @NonNull
  public static MeetingQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The labeled block is the single exit for a failed lookup: break skips the constructor call
    // and falls through to the error path, while the success path returns from inside the block.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById searches the children of rootView, not rootView itself, so an id set on
      // the root view counts as missing. No cast is applied to View-typed lookups, so here only
      // absence can fail.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dashLine;
      FrameLayout dashLine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      // Order decides which id is reported: if both dashLine and tvFailedDesc were absent, the
      // message would name dashLine, because it is checked far earlier and the block exits there.
      id = R.id.halfCircleL;
      FrameLayout halfCircleL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (halfCircleL == null) {
        break missingId;
      }

      id = R.id.halfCircleR;
      FrameLayout halfCircleR = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (halfCircleR == null) {
        break missingId;
      }

      id = R.id.headerView;
      // The cast to the app's own HeaderView type requires the layout to use that exact class or a
      // subclass at this id.
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.leftDecorator;
      View leftDecorator = ViewBindings.findChildViewById(rootView, id);
      if (leftDecorator == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.onlyQrCodeContainer;
      ConstraintLayout onlyQrCodeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (onlyQrCodeContainer == null) {
        break missingId;
      }

      id = R.id.onlyQrCodeLogo;
      ImageView onlyQrCodeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlyQrCodeLogo == null) {
        break missingId;
      }

      id = R.id.onlyQrCodePic;
      ImageView onlyQrCodePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlyQrCodePic == null) {
        break missingId;
      }

      id = R.id.onlyQrCodeScanHint;
      TextView onlyQrCodeScanHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlyQrCodeScanHint == null) {
        break missingId;
      }

      id = R.id.qrCodeBottom;
      ConstraintLayout qrCodeBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBottom == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      ConstraintLayout qrCodeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeEndDate;
      TextView qrCodeEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeEndDate == null) {
        break missingId;
      }

      id = R.id.qrCodeFailedPage;
      FrameLayout qrCodeFailedPage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedPage == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      // A ScrollView cast also accepts its subclasses, so a layout may use any ScrollView subtype
      // at this id.
      ScrollView qrCodeLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeLogo;
      ImageView qrCodeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLogo == null) {
        break missingId;
      }

      id = R.id.qrCodeLogoHorizon;
      ConstraintLayout qrCodeLogoHorizon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLogoHorizon == null) {
        break missingId;
      }

      id = R.id.qrCodeMeetCode;
      // Needs the inflated object at this id to be an AppCompatTextView or subclass; a plain
      // TextView would make this cast throw ClassCastException.
      AppCompatTextView qrCodeMeetCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeMeetCode == null) {
        break missingId;
      }

      id = R.id.qrCodeMeetCodeContainer;
      ConstraintLayout qrCodeMeetCodeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeMeetCodeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeMinutes;
      TextView qrCodeMinutes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeMinutes == null) {
        break missingId;
      }

      id = R.id.qrCodePic;
      // qrCodePic is a LinearLayout container, while qrCodePicContent below is an ImageView; their
      // lookups are separate, so either can be the one reported missing.
      LinearLayout qrCodePic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodePic == null) {
        break missingId;
      }

      id = R.id.qrCodePicContent;
      ImageView qrCodePicContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodePicContent == null) {
        break missingId;
      }

      id = R.id.qrCodeScanHint;
      TextView qrCodeScanHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanHint == null) {
        break missingId;
      }

      id = R.id.qrCodeStartDate;
      TextView qrCodeStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeStartDate == null) {
        break missingId;
      }

      id = R.id.qrCodeSubject;
      AppCompatTextView qrCodeSubject = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeSubject == null) {
        break missingId;
      }

      id = R.id.qrCodeSwitchText;
      // Fields typed as TextView accept any TextView subclass, including AppCompatTextView, so
      // these casts are looser than the two AppCompatTextView ones.
      TextView qrCodeSwitchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeSwitchText == null) {
        break missingId;
      }

      id = R.id.qrCodeTimeContainer;
      ConstraintLayout qrCodeTimeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTimeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeTimeEnd;
      TextView qrCodeTimeEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTimeEnd == null) {
        break missingId;
      }

      id = R.id.qrCodeTimeStart;
      TextView qrCodeTimeStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTimeStart == null) {
        break missingId;
      }

      id = R.id.qrCodeTitle;
      ConstraintLayout qrCodeTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitle == null) {
        break missingId;
      }

      id = R.id.qrTimeZone;
      TextView qrTimeZone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrTimeZone == null) {
        break missingId;
      }

      id = R.id.reloadQrCode;
      TextView reloadQrCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reloadQrCode == null) {
        break missingId;
      }

      id = R.id.rightDecorator;
      View rightDecorator = ViewBindings.findChildViewById(rootView, id);
      if (rightDecorator == null) {
        break missingId;
      }

      // The id spelled right_line feeds the rightLine field; keep the two names paired when
      // editing, since the error text shows the id's spelling.
      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.saveQrCode;
      TextView saveQrCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveQrCode == null) {
        break missingId;
      }

      id = R.id.secretIcon;
      ImageView secretIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secretIcon == null) {
        break missingId;
      }

      id = R.id.tvFailedDesc;
      TextView tvFailedDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailedDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives a null
      // argument.
      return new MeetingQrCodeBinding(rootView, bottomDivider, dashLine, halfCircleL, halfCircleR,
          headerView, imageView2, ivFailed, leftDecorator, leftLine, line, onlyQrCodeContainer,
          onlyQrCodeLogo, onlyQrCodePic, onlyQrCodeScanHint, qrCodeBottom, qrCodeContainer,
          qrCodeEndDate, qrCodeFailedPage, qrCodeLayout, qrCodeLogo, qrCodeLogoHorizon,
          qrCodeMeetCode, qrCodeMeetCodeContainer, qrCodeMinutes, qrCodePic, qrCodePicContent,
          qrCodeScanHint, qrCodeStartDate, qrCodeSubject, qrCodeSwitchText, qrCodeTimeContainer,
          qrCodeTimeEnd, qrCodeTimeStart, qrCodeTitle, qrTimeZone, reloadQrCode, rightDecorator,
          rightLine, saveQrCode, secretIcon, tvFailedDesc);
    }
    // id still holds the value set just before the failed lookup; getResourceName expands it to
    // the full package:type/entry name and throws Resources.NotFoundException if these resources
    // do not know the id. The local String may reuse the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an unchecked exception surfaces a layout mismatch at bind time instead of
    // as a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
