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

/**
 * Binds the invite_pstn_guide_view layout, which has a normal container and a retry container,
 * each with its own logo, content and button views.
 */
public final class InvitePstnGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout normalContainer;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final ImageView guideLogo;

  @NonNull
  public final ImageView pstnLogo;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final LinearLayout professionLayout;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TextView retryContent;

  @NonNull
  public final TextView secondLine;

  private InvitePstnGuideBinding(@NonNull View rootView, @NonNull LinearLayout normalContainer,
      @NonNull LinearLayout retryContainer, @NonNull ImageView guideLogo, @NonNull ImageView pstnLogo,
      @NonNull LinearLayout normalLayout, @NonNull LinearLayout professionLayout,
      @NonNull TextView firstLine, @NonNull TextView guideButton, @NonNull TextView guideContent,
      @NonNull TextView retryButton, @NonNull TextView retryContent, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.normalContainer = normalContainer;
    this.retryContainer = retryContainer;
    this.guideLogo = guideLogo;
    this.pstnLogo = pstnLogo;
    this.normalLayout = normalLayout;
    this.professionLayout = professionLayout;
    this.firstLine = firstLine;
    this.guideButton = guideButton;
    this.guideContent = guideContent;
    this.retryButton = retryButton;
    this.retryContent = retryContent;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates into a non-null parent and returns a binding whose root is parent.
   */
  @NonNull
  public static InvitePstnGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.invite_pstn_guide_view, parent);
    return bind(parent);
  }

  /**
   * Looks up all twelve views in a fixed order. The first id with no view is named in the
   * exception.
   */
  @NonNull
  public static InvitePstnGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The clNormal and clRetry ids carry a cl prefix but are cast to LinearLayout. A layout that
      // changes their type would fail with a ClassCastException rather than this method's
      // missing-view exception.
      id = R.id.clNormal;
      LinearLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.clRetry;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      // The ivGuideRetryLogo id is bound to the field guideLogo, so a search for either name alone
      // will not find the other.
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
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.llProfession;
      LinearLayout professionLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionLayout == null) {
        break missingId;
      }

      id = R.id.tvFirstLine;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.tvGuideButton;
      TextView guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.tvGuideContent;
      TextView guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.tvRetryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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

      return new InvitePstnGuideBinding(rootView, normalContainer, retryContainer, guideLogo,
          pstnLogo, normalLayout, professionLayout, firstLine, guideButton, guideContent,
          retryButton, retryContent, secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
