/*
 * Binds an existing AssistantStatusView to its thirteen children: icons, title and button texts,
 * the layouts that group them, a tips text, an open text and a divider. bind resolves each child
 * by ID in a fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. There is no inflate, so the caller must
 * already hold the view, and the root is cast only after every lookup has passed.
 */
package appbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AssistantStatusView;

public final class AssistantStatusBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to AssistantStatusView.
   */
  private final AssistantStatusView root;

  public final ImageView recordIcon;

  public final TextView localTitle;

  public final TextView pauseButton;

  public final ImageView spreadIcon;

  public final TextView stopButton;

  public final TextView recordTitle;

  public final LinearLayout expandLayout;

  public final LinearLayout recordLayout;

  public final LinearLayout stopAndPauseLayout;

  public final ConstraintLayout titleLayout;

  public final TextView tipsText;

  public final TextView openText;

  /**
   * Bound from the child whose ID is R.id.view.
   */
  public final View divider;

  /**
   * Private, so every argument has passed the null checks in bind.
   */
  private AssistantStatusBinding(AssistantStatusView root, ImageView recordIcon, TextView localTitle,
      TextView pauseButton, ImageView spreadIcon, TextView stopButton, TextView recordTitle,
      LinearLayout expandLayout, LinearLayout recordLayout, LinearLayout stopAndPauseLayout,
      ConstraintLayout titleLayout, TextView tipsText, TextView openText, View divider) {
    this.root = root;
    this.recordIcon = recordIcon;
    this.localTitle = localTitle;
    this.pauseButton = pauseButton;
    this.spreadIcon = spreadIcon;
    this.stopButton = stopButton;
    this.recordTitle = recordTitle;
    this.expandLayout = expandLayout;
    this.recordLayout = recordLayout;
    this.stopAndPauseLayout = stopAndPauseLayout;
    this.titleLayout = titleLayout;
    this.tipsText = tipsText;
    this.openText = openText;
    this.divider = divider;
  }

  @Override
  public AssistantStatusView getRoot() {
    return root;
  }

  /**
   * Takes an already-built view; unlike the inflating bindings, this class never creates it.
   */
  public static AssistantStatusBinding bind(View rootView) {
    // Each lookup stores its ID here first, so a break leaves this holding the ID of the view that
    // was not found.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: if both aiRecordIcon and tvOpen are absent, only
      // aiRecordIcon is named.
      id = R.id.aiRecordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.aiRecordLocalTitle;
      TextView localTitle = ViewBindings.findChildViewById(rootView, id);
      if (localTitle == null) {
        break missingId;
      }

      id = R.id.aiRecordPauseBtn;
      TextView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.aiRecordSpread;
      ImageView spreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (spreadIcon == null) {
        break missingId;
      }

      id = R.id.aiRecordStopBtn;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.aiRecordTitle;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.llAiRecordExpand;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      // This layout ID is looked up as a child of rootView, so it is a view inside the root, not
      // the root itself.
      id = R.id.llAiRecordRoot;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.llAiRecordStopAndPause;
      LinearLayout stopAndPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopAndPauseLayout == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAiRecordTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      // The divider field is filled from the child with ID R.id.view.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; a root of a type other than
      // AssistantStatusView throws ClassCastException here.
      return new AssistantStatusBinding((AssistantStatusView) rootView, recordIcon, localTitle,
          pauseButton, spreadIcon, stopButton, recordTitle, expandLayout, recordLayout,
          stopAndPauseLayout, titleLayout, tipsText, openText, divider);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
