/*
 * Gathers the fifteen views of the cache-cleaning screen, rooted at an AppCacheCleanView, into
 * final fields. bind is the only way to build an instance: it looks each id up below the supplied
 * view in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Otherwise it casts the view to AppCacheCleanView and passes everything to the
 * private constructor. Callers then read the public fields and getRoot directly.
 */
package settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.activity.WrapHeightImageView;
import com.tencent.wemeet.module.settings.view.AppCacheCleanView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class AppCacheCleanBinding implements ViewBinding {
  /**
   * Same object as the rootView given to bind, kept with its concrete type so callers of getRoot
   * need no cast.
   */
  @NonNull
  private final AppCacheCleanView root;

  /**
   * Every public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the views found when bind ran.
   */
  @NonNull
  public final RelativeLayout btnCleanFinished;

  @NonNull
  public final RelativeLayout btnStartClean;

  @NonNull
  public final ImageView cleanFinishedImg;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final WrapHeightImageView ivPageBottom;

  /**
   * lCleanWebCache and lCleanWebCacheFinished are two separate containers looked up independently;
   * bind requires both to be present in the layout at the same time.
   */
  @NonNull
  public final ConstraintLayout lCleanWebCache;

  @NonNull
  public final ConstraintLayout lCleanWebCacheFinished;

  @NonNull
  public final ProgressBar pbClean;

  @NonNull
  public final ImageView readyCleanDefaultImg;

  @NonNull
  public final TextView tvBtnCleanFinished;

  @NonNull
  public final TextView tvBtnStartClean;

  @NonNull
  public final TextView tvCleanDesc;

  @NonNull
  public final TextView tvCleanFinishedDesc;

  @NonNull
  public final TextView tvCleanFinishedTitle;

  @NonNull
  public final TextView tvCleanTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private AppCacheCleanBinding(@NonNull AppCacheCleanView rootView,
      @NonNull RelativeLayout btnCleanFinished, @NonNull RelativeLayout btnStartClean,
      @NonNull ImageView cleanFinishedImg, @NonNull HeaderView headerView,
      @NonNull WrapHeightImageView ivPageBottom, @NonNull ConstraintLayout lCleanWebCache,
      @NonNull ConstraintLayout lCleanWebCacheFinished, @NonNull ProgressBar pbClean,
      @NonNull ImageView readyCleanDefaultImg, @NonNull TextView tvBtnCleanFinished,
      @NonNull TextView tvBtnStartClean, @NonNull TextView tvCleanDesc,
      @NonNull TextView tvCleanFinishedDesc, @NonNull TextView tvCleanFinishedTitle,
      @NonNull TextView tvCleanTitle) {
    this.root = rootView;
    this.btnCleanFinished = btnCleanFinished;
    this.btnStartClean = btnStartClean;
    this.cleanFinishedImg = cleanFinishedImg;
    this.headerView = headerView;
    this.ivPageBottom = ivPageBottom;
    this.lCleanWebCache = lCleanWebCache;
    this.lCleanWebCacheFinished = lCleanWebCacheFinished;
    this.pbClean = pbClean;
    this.readyCleanDefaultImg = readyCleanDefaultImg;
    this.tvBtnCleanFinished = tvBtnCleanFinished;
    this.tvBtnStartClean = tvBtnStartClean;
    this.tvCleanDesc = tvCleanDesc;
    this.tvCleanFinishedDesc = tvCleanFinishedDesc;
    this.tvCleanFinishedTitle = tvCleanFinishedTitle;
    this.tvCleanTitle = tvCleanTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the
   * AppCacheCleanView without casting.
   */
  @Override
  @NonNull
  public AppCacheCleanView getRoot() {
    return root;
  }

  /**
   * rootView must itself be an AppCacheCleanView; otherwise the cast at the end throws
   * ClassCastException, and that cast runs only after all fifteen lookups succeed.
   */
  @NonNull
  public static AppCacheCleanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if only tvCleanDesc is absent, the first eleven lookups pass, the twelfth
    // breaks with id set to R.id.tvCleanDesc, and the last three views are never searched.
    missingId: {
      id = R.id.btnCleanFinished;
      // Each lookup's result type comes from the local variable it is assigned to; a view that has
      // the id but another class fails here with ClassCastException rather than with the
      // missing-view message.
      RelativeLayout btnCleanFinished = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCleanFinished == null) {
        break missingId;
      }

      id = R.id.btnStartClean;
      RelativeLayout btnStartClean = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnStartClean == null) {
        break missingId;
      }

      id = R.id.cleanFinishedImg;
      ImageView cleanFinishedImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cleanFinishedImg == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivPageBottom;
      WrapHeightImageView ivPageBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPageBottom == null) {
        break missingId;
      }

      id = R.id.lCleanWebCache;
      ConstraintLayout lCleanWebCache = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lCleanWebCache == null) {
        break missingId;
      }

      id = R.id.lCleanWebCacheFinished;
      ConstraintLayout lCleanWebCacheFinished = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lCleanWebCacheFinished == null) {
        break missingId;
      }

      id = R.id.pbClean;
      ProgressBar pbClean = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pbClean == null) {
        break missingId;
      }

      id = R.id.readyCleanDefaultImg;
      ImageView readyCleanDefaultImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readyCleanDefaultImg == null) {
        break missingId;
      }

      id = R.id.tvBtnCleanFinished;
      TextView tvBtnCleanFinished = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCleanFinished == null) {
        break missingId;
      }

      id = R.id.tvBtnStartClean;
      TextView tvBtnStartClean = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBtnStartClean == null) {
        break missingId;
      }

      id = R.id.tvCleanDesc;
      TextView tvCleanDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCleanDesc == null) {
        break missingId;
      }

      id = R.id.tvCleanFinishedDesc;
      TextView tvCleanFinishedDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCleanFinishedDesc == null) {
        break missingId;
      }

      id = R.id.tvCleanFinishedTitle;
      TextView tvCleanFinishedTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCleanFinishedTitle == null) {
        break missingId;
      }

      id = R.id.tvCleanTitle;
      TextView tvCleanTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCleanTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new AppCacheCleanBinding((AppCacheCleanView) rootView, btnCleanFinished, btnStartClean,
          cleanFinishedImg, headerView, ivPageBottom, lCleanWebCache, lCleanWebCacheFinished,
          pbClean, readyCleanDefaultImg, tvBtnCleanFinished, tvBtnStartClean, tvCleanDesc,
          tvCleanFinishedDesc, tvCleanFinishedTitle, tvCleanTitle);
    }
    // Runs only after a break; getResourceName maps the stored int id to its full resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
