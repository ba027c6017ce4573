/*
 * Builds FeedbackBinding from a view that is already inflated. from looks up the question input,
 * submit button, tag list, question label and the included title bar under that view, in that
 * order. It then binds the title bar through LayoutFeedbackMeetingExperienceTitleViewBinding.from.
 * The passed view serves both as root and as container, and the first lookup that returns null
 * ends in a NullPointerException naming its ID.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the feedback screen. Its title bar is a nested LayoutFeedbackMeetingExperienceTitleViewBinding bound from an included
 * view.
 */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * This is the same object as rootView, because from stores the one cast view in both fields.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatEditText questionInput;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final AppCompatTextView questionText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LayoutFeedbackMeetingExperienceTitleViewBinding titleBar;

    /**
     * The arguments run root, input, button, container, tag list, question, title bar, which
     * differs from the field order. from passes the root view twice, once as root and once as
     * container.
     */
    private FeedbackBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText questionInput, @NonNull Button submitButton,
            @NonNull LinearLayoutCompat container, @NonNull RecyclerView tagList,
            @NonNull AppCompatTextView questionText, @NonNull LayoutFeedbackMeetingExperienceTitleViewBinding titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.questionInput = questionInput;
        this.tagList = tagList;
        this.questionText = questionText;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding from(@NonNull View view) {
        // Holds the ID being looked up, so the exception after the labeled block names the first
        // child that could not be found. For example, with etQuestion and ibSubmit present but
        // rvTagList absent, the message names rvTagList.
        int id;
        missingId: {
            id = R.id.etQuestion;
            AppCompatEditText questionInput = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
            if (questionInput != null) {
                id = R.id.ibSubmit;
                Button submitButton = (Button)ViewBindings.findChildViewById(view, id);
                if (submitButton != null) {
                    // The root is cast only after the input and button are found. A root that is
                    // not a LinearLayoutCompat therefore still reports a missing etQuestion or
                    // ibSubmit first, and otherwise fails here with ClassCastException.
                    LinearLayoutCompat rootView1 = (LinearLayoutCompat)view;
                    id = R.id.rvTagList;
                    RecyclerView tagList = (RecyclerView)ViewBindings.findChildViewById(view, id);
                    if (tagList != null) {
                        id = R.id.tvQuestion;
                        AppCompatTextView questionText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                        if (questionText != null) {
                            id = R.id.vLayoutFeedbackMeetingExperienceTitleView;
                            // The include is fetched as a plain View and handed to
                            // LayoutFeedbackMeetingExperienceTitleViewBinding. That view must itself be a LinearLayoutCompat
                            // containing closeBtn, title and view.
                            View vLayoutFeedbackMeetingExperienceTitleView = ViewBindings.findChildViewById(view, id);
                            if (vLayoutFeedbackMeetingExperienceTitleView != null) {
                                // A missing child inside the title bar throws from
                                // LayoutFeedbackMeetingExperienceTitleViewBinding.from, naming that child's ID rather than this
                                // include's.
                                LayoutFeedbackMeetingExperienceTitleViewBinding titleBar = LayoutFeedbackMeetingExperienceTitleViewBinding.from(vLayoutFeedbackMeetingExperienceTitleView);
                                return new FeedbackBinding(rootView1, questionInput, submitButton, rootView1, tagList, questionText, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
