/*
 * View binding for the question-and-answer browser layout, whose root is itself a
 * QuestionAnswerBrowserView and which exposes no child views. Both inflate overloads inflate the
 * layout detached and go through bind, which null-checks the root and casts it.
 */
package questionanswer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.questionanswer.R;
import com.tencent.wemeet.module.questionanswer.activity.QuestionAnswerBrowserView;

public final class QuestionAnswerBrowserBinding implements ViewBinding {
  @NonNull
  private final QuestionAnswerBrowserView rootView;

  private QuestionAnswerBrowserBinding(@NonNull QuestionAnswerBrowserView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuestionAnswerBrowserView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view gets no layout params from a parent
    // and is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_question_answer_browser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerBrowserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a QuestionAnswerBrowserView fails here with ClassCastException.
    return new QuestionAnswerBrowserBinding((QuestionAnswerBrowserView) rootView);
  }
}
