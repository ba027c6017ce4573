/*
 * Binds the twelve views of the invite_pstn_guide_view layout to typed fields. inflate attaches
 * the layout to a parent and binds that parent; bind works on any view that already contains it.
 * bind looks up each id in a fixed order and builds the binding only when all are present,
 * otherwise throwing a NullPointerException that names the first missing id. Some fields keep
 * their id name while others drop the prefix or differ entirely, so check the lookup before
 * renaming either side.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

import androidx.viewbinding.ViewBindings;

public final class InvitePstnGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * clNormal and llNormal are both LinearLayout fields, found by the distinct ids clNormal and
   * llNormal; clRetry is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout clNormal;

  @NonNull
  public final LinearLayout clRetry;

  @NonNull
  public final ImageView guideLogo;

  @NonNull
  public final ImageView pstnLogo;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llProfession;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView tvGuideButton;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final TextView tvRetryButton;

  @NonNull
  public final TextView retryContent;

  @NonNull
  public final TextView secondLine;

  private InvitePstnGuideBinding(@NonNull View rootView, @NonNull LinearLayout clNormal,
      @NonNull LinearLayout clRetry, @NonNull ImageView guideLogo, @NonNull ImageView pstnLogo,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llProfession,
      @NonNull TextView firstLine, @NonNull TextView tvGuideButton, @NonNull TextView guideContent,
      @NonNull TextView tvRetryButton, @NonNull TextView retryContent, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.clNormal = clNormal;
    this.clRetry = clRetry;
    this.guideLogo = guideLogo;
    this.pstnLogo = pstnLogo;
    this.llNormal = llNormal;
    this.llProfession = llProfession;
    this.firstLine = firstLine;
    this.tvGuideButton = tvGuideButton;
    this.guideContent = guideContent;
    this.tvRetryButton = tvRetryButton;
    this.retryContent = retryContent;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitePstnGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check; the annotation does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent, which then becomes the root that bind
    // searches.
    inflater.inflate(R.layout.invite_pstn_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InvitePstnGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clNormal;
      LinearLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.clRetry;
      LinearLayout clRetry = ViewBindings.findChildViewById(rootView, id);
      if (clRetry == null) {
        break missingId;
      }

      // guideLogo is bound from the id ivGuideRetryLogo, not from an id with a matching name.
      id = R.id.ivGuideRetryLogo;
      ImageView guideLogo = ViewBindings.findChildViewById(rootView, id);
      if (guideLogo == null) {
        break missingId;
      }

      id = R.id.ivPstnLogo;
      ImageView pstnLogo = ViewBindings.findChildViewById(rootView, id);
      if (pstnLogo == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.llProfession;
      LinearLayout llProfession = ViewBindings.findChildViewById(rootView, id);
      if (llProfession == null) {
        break missingId;
      }

      // The fields firstLine, guideContent, retryContent and secondLine drop the tv prefix of
      // their ids, while tvGuideButton and tvRetryButton keep it.
      id = R.id.tvFirstLine;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.tvGuideButton;
      TextView tvGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideButton == null) {
        break missingId;
      }

      id = R.id.tvGuideContent;
      TextView guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.tvRetryButton;
      TextView tvRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryButton == null) {
        break missingId;
      }

      id = R.id.tvRetryContent;
      TextView retryContent = ViewBindings.findChildViewById(rootView, id);
      if (retryContent == null) {
        break missingId;
      }

      id = R.id.tvSecondLine;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // Six of the twelve views are TextViews and four are LinearLayouts, so arguments swapped
      // within a type would compile and silently bind the wrong views; keep them in the
      // constructor's parameter order.
      return new InvitePstnGuideBinding(rootView, clNormal, clRetry, guideLogo,
          pstnLogo, llNormal, llProfession, firstLine, tvGuideButton, guideContent,
          tvRetryButton, retryContent, secondLine);
    }
    // Only the first absent id is reported, because the break leaves the lookup block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
