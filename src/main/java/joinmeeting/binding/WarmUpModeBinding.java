/*
 * Binds the views of the warm-up screen: a header, a tips text, an invite button, a divider, a
 * default placeholder view, and three custom child views for the image, the video player and the
 * meeting info. inflate adds layout_warm_up_mode_view into the given parent and binds that parent
 * as root. bind looks up eight ids in order and throws a NullPointerException with the resource
 * name of the first missing one. The custom child views carry their own inner views, which this
 * binding does not look into.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.module.joinmeeting.view.WarmUpImageView;
import com.tencent.wemeet.module.joinmeeting.view.WarmUpMeetingInfoView;
import com.tencent.wemeet.module.joinmeeting.view.WarmUpTXVodPlayerView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class WarmUpModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * defaultView and infoBottomLine are typed only as View. Any View with the matching id satisfies
   * the lookup, and callers can use only the base View methods on them.
   */
  @NonNull
  public final View defaultView;

  @NonNull
  public final View infoBottomLine;

  @NonNull
  public final AppCompatTextView tvTipsText;

  @NonNull
  public final HeaderView warmUpHeadView;

  @NonNull
  public final WarmUpImageView warmUpImageView;

  @NonNull
  public final CommonProgressButton warmUpInviteBtn;

  @NonNull
  public final WarmUpTXVodPlayerView warmUpMediaPlayerView;

  @NonNull
  public final WarmUpMeetingInfoView warmUpMeetingInfoView;

  private WarmUpModeBinding(@NonNull View rootView, @NonNull View defaultView,
      @NonNull View infoBottomLine, @NonNull AppCompatTextView tvTipsText,
      @NonNull HeaderView warmUpHeadView, @NonNull WarmUpImageView warmUpImageView,
      @NonNull CommonProgressButton warmUpInviteBtn,
      @NonNull WarmUpTXVodPlayerView warmUpMediaPlayerView,
      @NonNull WarmUpMeetingInfoView warmUpMeetingInfoView) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.infoBottomLine = infoBottomLine;
    this.tvTipsText = tvTipsText;
    this.warmUpHeadView = warmUpHeadView;
    this.warmUpImageView = warmUpImageView;
    this.warmUpInviteBtn = warmUpInviteBtn;
    this.warmUpMediaPlayerView = warmUpMediaPlayerView;
    this.warmUpMeetingInfoView = warmUpMeetingInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpModeBinding bind(@NonNull View rootView) {
    // Always set to the id being searched for, so a break leaves the missing view's id here for
    // the message.
    int id;
    missingId: {
      id = R.id.defaultView;
      // No cast is needed for the two plain View fields, so these two lookups can fail only by
      // returning null, never with a ClassCastException.
      View defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.infoBottomLine;
      View infoBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTipsText;
      AppCompatTextView tvTipsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.warmUpHeadView;
      HeaderView warmUpHeadView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (warmUpHeadView == null) {
        break missingId;
      }

      // This id must refer to a WarmUpImageView in the layout; a view of another type with this id
      // throws ClassCastException here instead of the missing-view exception.
      id = R.id.warmUpImageView;
      WarmUpImageView warmUpImageView = (WarmUpImageView) ViewBindings.findChildViewById(rootView, id);
      if (warmUpImageView == null) {
        break missingId;
      }

      id = R.id.warmUpInviteBtn;
      CommonProgressButton warmUpInviteBtn =
          (CommonProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (warmUpInviteBtn == null) {
        break missingId;
      }

      // The field warmUpMediaPlayerView is typed as WarmUpTXVodPlayerView, and the cast requires
      // the view with this id to be that class or a subclass.
      id = R.id.warmUpMediaPlayerView;
      WarmUpTXVodPlayerView warmUpMediaPlayerView =
          (WarmUpTXVodPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (warmUpMediaPlayerView == null) {
        break missingId;
      }

      id = R.id.warmUpMeetingInfoView;
      WarmUpMeetingInfoView warmUpMeetingInfoView =
          (WarmUpMeetingInfoView) ViewBindings.findChildViewById(rootView, id);
      if (warmUpMeetingInfoView == null) {
        break missingId;
      }

      // Eight views in constructor order; the two leading plain View arguments could be swapped
      // without a compile error, so their order matters.
      return new WarmUpModeBinding(rootView, defaultView, infoBottomLine, tvTipsText,
          warmUpHeadView, warmUpImageView, warmUpInviteBtn, warmUpMediaPlayerView,
          warmUpMeetingInfoView);
    }
    // Reached only through a break; the message names the failed id, for example one ending in
    // id/warmUpInviteBtn when the invite button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WarmUpModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, since there would be nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached under parent, and bind(parent) then collects the eight
    // children from beneath it.
    inflater.inflate(R.layout.layout_warm_up_mode_view, parent);
    return bind(parent);
  }
}
