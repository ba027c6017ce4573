/*
 * Binds a HostKeyMeetingInfoView root to the text views for its title and content. Unlike the two
 * text views, the root is not found by ID: bind casts the given view directly. Lookups run in a
 * labeled block whose break leads to a single exception that names the first missing ID.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.HostKeyMeetingInfoView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding where the root itself is the HostKeyMeetingInfoView; layoutHostKey and the root are the
 * same object.
 */
public final class HostKeyMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final HostKeyMeetingInfoView rootView;

  @NonNull
  public final AppCompatTextView tvHostKeyContent;

  @NonNull
  public final HostKeyMeetingInfoView layoutHostKey;

  @NonNull
  public final TextView title;

  private HostKeyMeetingInfoBinding(@NonNull HostKeyMeetingInfoView rootView,
      @NonNull HostKeyMeetingInfoView layoutHostKey, @NonNull AppCompatTextView tvHostKeyContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutHostKey = layoutHostKey;
    this.tvHostKeyContent = tvHostKeyContent;
    this.title = title;
  }

  @Override
  @NonNull
  public HostKeyMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static HostKeyMeetingInfoBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any child is searched.
    HostKeyMeetingInfoView hostKeyMeetingInfoView = (HostKeyMeetingInfoView) rootView;
    int id;
    missingId: {
      id = R.id.tvHostKeyContent;
      AppCompatTextView tvHostKeyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHostKeyContent == null) {
        break missingId;
      }

      // The title field reads the view with ID tvHostKeyTitle, so the field name and the layout ID
      // differ.
      id = R.id.tvHostKeyTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both root and layoutHostKey receive the same view, giving callers two names for one object.
      return new HostKeyMeetingInfoBinding((HostKeyMeetingInfoView) rootView,
          hostKeyMeetingInfoView, tvHostKeyContent, title);
    }
    // id still holds the ID of the lookup that returned null, either tvHostKeyContent or
    // tvHostKeyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
