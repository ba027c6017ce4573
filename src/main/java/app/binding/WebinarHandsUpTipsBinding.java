/*
 * Binds the webinar hands-up tips layout, an image and two text views, to typed fields. inflate
 * adds the layout's views into a required parent and binds that parent, so parent is the root;
 * bind can also wrap an existing tree. bind checks the three ids in order and throws a
 * NullPointerException naming the first one missing, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class WebinarHandsUpTipsBinding implements ViewBinding {
  /**
   * Not cast to any subtype, so getRoot returns it as a plain View.
   */
  @NonNull private final View rootView;

  @NonNull public final ImageView webinarListHandupTipsImg;

  @NonNull public final TextView webinarListHandupTipsQuery;

  @NonNull public final TextView webinarListHandupTipsText;

  private WebinarHandsUpTipsBinding(@NonNull View rootView,
      @NonNull ImageView webinarListHandupTipsImg,
      @NonNull TextView webinarListHandupTipsQuery, @NonNull TextView webinarListHandupTipsText) {
    this.rootView = rootView;
    this.webinarListHandupTipsImg = webinarListHandupTipsImg;
    this.webinarListHandupTipsQuery = webinarListHandupTipsQuery;
    this.webinarListHandupTipsText = webinarListHandupTipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarHandsUpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      // A null parent is rejected before inflating, with message parent.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.webinar_handsup_tips_layout, parent);
    // bind runs on parent because the two-argument inflate attached the layout's views to it and
    // returned it.
    return bind(parent);
  }

  @NonNull
  public static WebinarHandsUpTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webinarListHandupTipsImg;
      ImageView webinarListHandupTipsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webinarListHandupTipsImg == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTipsQuery;
      // This and the next lookup are both TextView casts, so if the layout swapped their ids,
      // binding would still succeed with the two fields exchanged.
      TextView webinarListHandupTipsQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webinarListHandupTipsQuery == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTipsText;
      TextView webinarListHandupTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webinarListHandupTipsText == null) {
        break missingId;
      }

      return new WebinarHandsUpTipsBinding(rootView, webinarListHandupTipsImg,
          webinarListHandupTipsQuery, webinarListHandupTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
