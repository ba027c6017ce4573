/*
 * Caches the twenty-one ID'd child views of the wm_ai_summary_status_view layout, whose root must
 * be an AiSummaryStatusView. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates detached, optionally adds the root to parent itself, and then calls
 * bind. bind looks up each ID in turn, casts the root, and builds the binding only if every view
 * is present; otherwise it throws, naming the first missing ID.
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

import com.tencent.wemeet.module.aisummary.R;
import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.aisummary.view.AiSummaryStatusView;
import androidx.viewbinding.ViewBindings;

public final class AiSummaryStatusBinding implements ViewBinding {
  /**
   * Typed as AiSummaryStatusView because bind casts the root to that class; here the root is the
   * layout's own top view, not a caller's parent.
   */
  @NonNull
  private final AiSummaryStatusView rootView;

  @NonNull
  public final TextView aiSummaryBtnCheck;

  @NonNull
  public final View aiSummaryBtnPause;

  @NonNull
  public final TextView aiSummaryCheckArrowBtn;

  @NonNull
  public final TextView aiSummaryContent;

  @NonNull
  public final TextView aiSummaryDesc;

  @NonNull
  public final TextView aiSummaryLeftBtn;

  @NonNull
  public final TextView aiSummaryNotCurrentUseBtn;

  @NonNull
  public final View aiSummaryPauseStatusExpandView;

  @NonNull
  public final ImageView aiSummaryPauseStatusIcon;

  @NonNull
  public final View aiSummaryPopupContainer;

  @NonNull
  public final View aiSummaryPopupLayout;

  @NonNull
  public final TextView aiSummaryStart;

  @NonNull
  public final TextView aiSummaryStartNew;

  @NonNull
  public final View aiSummaryStatusContainer;

  @NonNull
  public final ImageView aiSummaryStatusIcon;

  @NonNull
  public final WemeetPAGView aiSummaryStatusIconAnimation;

  @NonNull
  public final TextView aiSummaryStatusText;

  @NonNull
  public final View aiSummaryTipsLayout;

  /**
   * Declared as a plain View, not a TextView, so text-specific calls on it need a cast by the
   * caller.
   */
  @NonNull
  public final View aiSummaryTipsText;

  @NonNull
  public final TextView aiSummaryTitle;

  @NonNull
  public final TextView aiSummaryTitleDesc;

  /**
   * Called only from bind once every lookup has succeeded; every field is final and never
   * reassigned.
   */
  private AiSummaryStatusBinding(@NonNull AiSummaryStatusView rootView, @NonNull TextView aiSummaryBtnCheck, @NonNull View aiSummaryBtnPause, @NonNull TextView aiSummaryCheckArrowBtn, @NonNull TextView aiSummaryContent, @NonNull TextView aiSummaryDesc, @NonNull TextView aiSummaryLeftBtn, @NonNull TextView aiSummaryNotCurrentUseBtn, @NonNull View aiSummaryPauseStatusExpandView, @NonNull ImageView aiSummaryPauseStatusIcon, @NonNull View aiSummaryPopupContainer, @NonNull View aiSummaryPopupLayout, @NonNull TextView aiSummaryStart, @NonNull TextView aiSummaryStartNew, @NonNull View aiSummaryStatusContainer, @NonNull ImageView aiSummaryStatusIcon, @NonNull WemeetPAGView aiSummaryStatusIconAnimation, @NonNull TextView aiSummaryStatusText, @NonNull View aiSummaryTipsLayout, @NonNull View aiSummaryTipsText, @NonNull TextView aiSummaryTitle, @NonNull TextView aiSummaryTitleDesc) {
    this.rootView = rootView;
    this.aiSummaryBtnCheck = aiSummaryBtnCheck;
    this.aiSummaryBtnPause = aiSummaryBtnPause;
    this.aiSummaryCheckArrowBtn = aiSummaryCheckArrowBtn;
    this.aiSummaryContent = aiSummaryContent;
    this.aiSummaryDesc = aiSummaryDesc;
    this.aiSummaryLeftBtn = aiSummaryLeftBtn;
    this.aiSummaryNotCurrentUseBtn = aiSummaryNotCurrentUseBtn;
    this.aiSummaryPauseStatusExpandView = aiSummaryPauseStatusExpandView;
    this.aiSummaryPauseStatusIcon = aiSummaryPauseStatusIcon;
    this.aiSummaryPopupContainer = aiSummaryPopupContainer;
    this.aiSummaryPopupLayout = aiSummaryPopupLayout;
    this.aiSummaryStart = aiSummaryStart;
    this.aiSummaryStartNew = aiSummaryStartNew;
    this.aiSummaryStatusContainer = aiSummaryStatusContainer;
    this.aiSummaryStatusIcon = aiSummaryStatusIcon;
    this.aiSummaryStatusIconAnimation = aiSummaryStatusIconAnimation;
    this.aiSummaryStatusText = aiSummaryStatusText;
    this.aiSummaryTipsLayout = aiSummaryTipsLayout;
    this.aiSummaryTipsText = aiSummaryTipsText;
    this.aiSummaryTitle = aiSummaryTitle;
    this.aiSummaryTitleDesc = aiSummaryTitleDesc;
  }

  /**
   * Covariant override that returns the AiSummaryStatusView type, so callers need no cast.
   */
  @Override
  @NonNull
  public AiSummaryStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSummaryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSummaryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; parent is still passed so the root gets LayoutParams for that container type.
    View root = inflater.inflate(R.layout.wm_ai_summary_status_view, parent, false);
    // Attachment is done by hand after inflation. attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root, not on parent, whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static AiSummaryStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the first absent view. For example, if
    // only aiSummaryContent is missing, the three earlier checks pass and the error names
    // aiSummaryContent.
    missingId: {
      id = R.id.aiSummaryBtnCheck;
      // The generic lookup casts its result to TextView on assignment; a view of an unrelated
      // class under this ID throws ClassCastException instead of taking the missing-ID path.
      TextView aiSummaryBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryBtnCheck == null) {
        break missingId;
      }

      id = R.id.aiSummaryBtnPause;
      View aiSummaryBtnPause = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryBtnPause == null) {
        break missingId;
      }

      id = R.id.aiSummaryCheckArrowBtn;
      TextView aiSummaryCheckArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryCheckArrowBtn == null) {
        break missingId;
      }

      id = R.id.aiSummaryContent;
      TextView aiSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryContent == null) {
        break missingId;
      }

      id = R.id.aiSummaryDesc;
      TextView aiSummaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryDesc == null) {
        break missingId;
      }

      id = R.id.aiSummaryLeftBtn;
      TextView aiSummaryLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryLeftBtn == null) {
        break missingId;
      }

      id = R.id.aiSummaryNotCurrentUseBtn;
      TextView aiSummaryNotCurrentUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryNotCurrentUseBtn == null) {
        break missingId;
      }

      id = R.id.aiSummaryPauseStatusExpandView;
      View aiSummaryPauseStatusExpandView = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryPauseStatusExpandView == null) {
        break missingId;
      }

      id = R.id.aiSummaryPauseStatusIcon;
      ImageView aiSummaryPauseStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryPauseStatusIcon == null) {
        break missingId;
      }

      id = R.id.aiSummaryPopupContainer;
      View aiSummaryPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryPopupContainer == null) {
        break missingId;
      }

      id = R.id.aiSummaryPopupLayout;
      View aiSummaryPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryPopupLayout == null) {
        break missingId;
      }

      id = R.id.aiSummaryStart;
      TextView aiSummaryStart = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryStart == null) {
        break missingId;
      }

      id = R.id.aiSummaryStartNew;
      TextView aiSummaryStartNew = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryStartNew == null) {
        break missingId;
      }

      id = R.id.aiSummaryStatusContainer;
      View aiSummaryStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryStatusContainer == null) {
        break missingId;
      }

      id = R.id.aiSummaryStatusIcon;
      ImageView aiSummaryStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryStatusIcon == null) {
        break missingId;
      }

      id = R.id.aiSummaryStatusIconAnimation;
      // Checked like every other ID, so if this view is absent from the layout the whole bind
      // fails.
      WemeetPAGView aiSummaryStatusIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryStatusIconAnimation == null) {
        break missingId;
      }

      id = R.id.aiSummaryStatusText;
      TextView aiSummaryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryStatusText == null) {
        break missingId;
      }

      id = R.id.aiSummaryTipsLayout;
      View aiSummaryTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryTipsLayout == null) {
        break missingId;
      }

      id = R.id.aiSummaryTipsText;
      View aiSummaryTipsText = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryTipsText == null) {
        break missingId;
      }

      id = R.id.aiSummaryTitle;
      TextView aiSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryTitle == null) {
        break missingId;
      }

      id = R.id.aiSummaryTitleDesc;
      TextView aiSummaryTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryTitleDesc == null) {
        break missingId;
      }

      // The root cast happens only after all children were found; a root that is not an
      // AiSummaryStatusView throws ClassCastException here even though every child lookup passed.
      return new AiSummaryStatusBinding((AiSummaryStatusView) rootView, aiSummaryBtnCheck, aiSummaryBtnPause, aiSummaryCheckArrowBtn, aiSummaryContent, aiSummaryDesc, aiSummaryLeftBtn, aiSummaryNotCurrentUseBtn, aiSummaryPauseStatusExpandView, aiSummaryPauseStatusIcon, aiSummaryPopupContainer, aiSummaryPopupLayout, aiSummaryStart, aiSummaryStartNew, aiSummaryStatusContainer, aiSummaryStatusIcon, aiSummaryStatusIconAnimation, aiSummaryStatusText, aiSummaryTipsLayout, aiSummaryTipsText, aiSummaryTitle, aiSummaryTitleDesc);
    }
    // Resolves the numeric ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
