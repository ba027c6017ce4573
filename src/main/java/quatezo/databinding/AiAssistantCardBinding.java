/*
 * Binds an existing card view whose root is a ConstraintLayout, caching its divider, two icons and
 * two texts. There is no inflate method, so bind is the only entry point. It looks up the children
 * in a fixed order and either returns a complete binding or throws an exception naming the first
 * id it could not find.
 */
package quatezo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;

import androidx.viewbinding.ViewBindings;

public final class AiAssistantCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivAIAssistantIcon;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvAIAssistantDesc;

  @NonNull
  public final TextView tvAIAssistantTitle;

  private AiAssistantCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivAIAssistantIcon, @NonNull ImageView ivGo,
      @NonNull TextView tvAIAssistantDesc, @NonNull TextView tvAIAssistantTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivAIAssistantIcon = ivAIAssistantIcon;
    this.ivGo = ivGo;
    this.tvAIAssistantDesc = tvAIAssistantDesc;
    this.tvAIAssistantTitle = tvAIAssistantTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAssistantCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup; a break out of this block leaves it at the failing id,
    // which the code after the block reports.
    missingId: {
      id = R.id.bottomLine;
      // bottomLine is kept as a plain View with no cast, so any view type with this id is
      // accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivAIAssistantIcon;
      ImageView ivAIAssistantIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAIAssistantIcon == null) {
        break missingId;
      }

      id = R.id.ivGo;
      ImageView ivGo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tvAIAssistantDesc;
      TextView tvAIAssistantDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAIAssistantDesc == null) {
        break missingId;
      }

      id = R.id.tvAIAssistantTitle;
      TextView tvAIAssistantTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAIAssistantTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a missing
      // child is reported before any wrong root type would be.
      return new AiAssistantCardBinding((ConstraintLayout) rootView, bottomLine, ivAIAssistantIcon,
          ivGo, tvAIAssistantDesc, tvAIAssistantTitle);
    }
    // Reached only by a break; the resource name gives the missing view's name, e.g. the name of
    // ivGo when the icon is found but ivGo is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
