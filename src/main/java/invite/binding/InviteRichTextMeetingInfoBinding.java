/*
 * Binds the single MeetingInfoWebView of the invite_rich_text_meeting_info layout, whose root is a
 * FrameLayout. Unlike the parent-binding classes, inflate creates the layout's own root view, may
 * attach it to a parent, and binds that root. bind throws a NullPointerException naming
 * infoWebView if that view is absent.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.MeetingInfoWebView;

import androidx.viewbinding.ViewBindings;

public final class InviteRichTextMeetingInfoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which getRoot returns; bind casts the given root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MeetingInfoWebView infoWebView;

  private InviteRichTextMeetingInfoBinding(@NonNull FrameLayout rootView,
      @NonNull MeetingInfoWebView infoWebView) {
    this.rootView = rootView;
    this.infoWebView = infoWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRichTextMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent and no attaching, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteRichTextMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters, and the
    // returned root is the layout's own top view. parent may be null only when attachToParent is
    // false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.invite_rich_text_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly created root rather than parent, so getRoot returns the FrameLayout from the
    // layout.
    return bind(root);
  }

  @NonNull
  public static InviteRichTextMeetingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.infoWebView;
      MeetingInfoWebView infoWebView = ViewBindings.findChildViewById(rootView, id);
      if (infoWebView == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds, so a root that is not a FrameLayout fails with a
      // ClassCastException.
      return new InviteRichTextMeetingInfoBinding((FrameLayout) rootView, infoWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
