/*
 * Binds four views of a search result layout that is inflated straight into a caller-supplied
 * parent. inflate adds the layout's content to parent and then binds against parent itself, so
 * getRoot returns that parent rather than a view from the layout. bind checks each id in order and
 * throws on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class InMeetingSearchResultBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received. Through inflate, that is the parent
   * the layout was inflated into.
   */
  private final View rootView;

  public final FrameLayout inMeetingSearchResultFirst;

  public final View userSearchResultBg;

  public final TextView userSearchResultNone;

  public final ImageView userSearchResultNoneIv;

  private InMeetingSearchResultBinding(View rootView, FrameLayout inMeetingSearchResultFirst,
      View userSearchResultBg, TextView userSearchResultNone, ImageView userSearchResultNoneIv) {
    this.rootView = rootView;
    this.inMeetingSearchResultFirst = inMeetingSearchResultFirst;
    this.userSearchResultBg = userSearchResultBg;
    this.userSearchResultNone = userSearchResultNone;
    this.userSearchResultNoneIv = userSearchResultNoneIv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InMeetingSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout is inflated into it and it becomes the root. A null
    // is rejected up front with a NullPointerException whose message is the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag makes the inflater attach the content to
    // parent and return parent. That is why bind is called on parent.
    inflater.inflate(R.layout.view_in_meeting_search_result, parent);
    return bind(parent);
  }

  public static InMeetingSearchResultBinding bind(View rootView) {
    int id;
    // Example: if userSearchResultBg is absent, id holds R.id.userSearchResultBg at the break, and
    // the two later ids are never searched.
    missingId: {
      id = R.id.inMeetingSearchResultFirst;
      FrameLayout inMeetingSearchResultFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSearchResultFirst == null) {
        break missingId;
      }

      id = R.id.userSearchResultBg;
      View userSearchResultBg = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultBg == null) {
        break missingId;
      }

      id = R.id.userSearchResultNone;
      TextView userSearchResultNone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultNone == null) {
        break missingId;
      }

      id = R.id.userSearchResultNoneIv;
      ImageView userSearchResultNoneIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultNoneIv == null) {
        break missingId;
      }

      // Unlike the layouts with a typed root, rootView is stored without a cast, so any view type
      // is accepted as the root.
      return new InMeetingSearchResultBinding(rootView, inMeetingSearchResultFirst, userSearchResultBg,
          userSearchResultNone, userSearchResultNoneIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
