/*
 * Binds a search screen made of a back image, a bar layout, a cancel text, a ResetableEditText
 * keyword field and an InMeetingSearchResultView area. The layout is inflated into a required
 * parent and bound against that parent. bind searches five ids in a fixed order, throws naming the
 * first one it cannot find, and otherwise passes all five views with the root to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView;

import androidx.viewbinding.ViewBindings;

public final class SubSearchBinding implements ViewBinding {
  /**
   * The view bind was given, stored without a cast. Through inflate, it is the caller's parent,
   * not a view from the layout.
   */
  private final View rootView;

  public final ImageView subSearchSearchBack;

  public final LinearLayout subSearchSearchBar;

  /**
   * A custom view type. bind casts to it, so a view of any other type under this id throws
   * ClassCastException.
   */
  public final InMeetingSearchResultView subSearchSearchResult;

  public final TextView subSearchUserSearchCancel;

  public final ResetableEditText subSearchUserSearchKeyword;

  private SubSearchBinding(View rootView, ImageView subSearchSearchBack,
      LinearLayout subSearchSearchBar, InMeetingSearchResultView subSearchSearchResult,
      TextView subSearchUserSearchCancel, ResetableEditText subSearchUserSearchKeyword) {
    this.rootView = rootView;
    this.subSearchSearchBack = subSearchSearchBack;
    this.subSearchSearchBar = subSearchSearchBar;
    this.subSearchSearchResult = subSearchSearchResult;
    this.subSearchUserSearchCancel = subSearchUserSearchCancel;
    this.subSearchUserSearchKeyword = subSearchUserSearchKeyword;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SubSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected before inflating, with a NullPointerException whose message is the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to the non-null parent and returns it, so bind searches parent and may match any
    // matching id already under it.
    inflater.inflate(R.layout.view_in_search_result, parent);
    return bind(parent);
  }

  public static SubSearchBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run back, bar, result, cancel, keyword. Only the first missing id in that order is
      // ever reported.
      id = R.id.subSearchSearchBack;
      ImageView subSearchSearchBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subSearchSearchBack == null) {
        break missingId;
      }

      id = R.id.subSearchSearchBar;
      LinearLayout subSearchSearchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subSearchSearchBar == null) {
        break missingId;
      }

      id = R.id.subSearchSearchResult;
      // The result area must carry this exact custom type, or the cast fails before the null check
      // runs.
      InMeetingSearchResultView subSearchSearchResult = (InMeetingSearchResultView) ViewBindings.findChildViewById(rootView, id);
      if (subSearchSearchResult == null) {
        break missingId;
      }

      id = R.id.subSearchUserSearchCancel;
      TextView subSearchUserSearchCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subSearchUserSearchCancel == null) {
        break missingId;
      }

      id = R.id.subSearchUserSearchKeyword;
      ResetableEditText subSearchUserSearchKeyword = (ResetableEditText) ViewBindings.findChildViewById(rootView, id);
      if (subSearchUserSearchKeyword == null) {
        break missingId;
      }

      return new SubSearchBinding(rootView, subSearchSearchBack, subSearchSearchBar, subSearchSearchResult,
          subSearchUserSearchCancel, subSearchUserSearchKeyword);
    }
    // Example: if back and bar are found but the result view is absent, id is
    // R.id.subSearchSearchResult. The cancel and keyword ids are never searched, and the message
    // names the result view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
