/*
 * View binding for the question-and-answer icon layout. inflate adds the layout's views straight
 * into a non-null parent and binds that parent as root, so the returned binding wraps the parent.
 * bind looks up the icon, the limit-free text, the name, the new-item icon and the unread count in
 * that order. It builds the binding only if all five exist, and otherwise throws with the resource
 * name of the first one missing.
 */
package questionanswer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.questionanswer.R;

public final class QuestionAnswerIconBinding implements ViewBinding {
  /**
   * Holds the parent from inflate or the view given to bind; no cast is applied to it, so any View
   * type is accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView limitFreeText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView unreadCount;

  private QuestionAnswerIconBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView limitFreeText, @NonNull TextView name, @NonNull ImageView newIcon,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.icon = icon;
    this.limitFreeText = limitFreeText;
    this.name = name;
    this.newIcon = newIcon;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", because the parent is both the
    // inflation target and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are inflated straight into the parent.
    inflater.inflate(R.layout.wm_question_answer_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionAnswerIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeText = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeText == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.unReadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new QuestionAnswerIconBinding(rootView, icon, limitFreeText, name, newIcon,
          unreadCount);
    }
    // For example, with the first three views present and newIcon absent, id is R.id.newIcon and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
