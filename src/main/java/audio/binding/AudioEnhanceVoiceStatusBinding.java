/*
 * Binds the views of the wm_audio_enhance_voice_status layout, whose root is an
 * AudioEnhanceVoiceStatusView, to twelve typed fields. Either inflate overload builds the tree and
 * passes its root to bind. bind finds each child by ID among the root's descendants and builds the
 * binding only when all twelve exist; otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.audio.view.AudioEnhanceVoiceStatusView;
import androidx.viewbinding.ViewBindings;

public final class AudioEnhanceVoiceStatusBinding implements ViewBinding {
  /**
   * Typed as the layout's root class so getRoot returns it without a cast; bind enforces that type
   * with its own cast.
   */
  @NonNull
  private final AudioEnhanceVoiceStatusView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * expandArea, firstAction, llExpand and secondAction are held as plain View, so any view class
   * under those IDs satisfies bind.
   */
  @NonNull
  public final View expandArea;

  @NonNull
  public final View firstAction;

  @NonNull
  public final ImageView imgSpread;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View llExpand;

  /**
   * If the layout puts a view that is not a WemeetPAGView under this ID, bind fails with
   * ClassCastException at the assignment rather than reporting an absent view.
   */
  @NonNull
  public final WemeetPAGView pagIcon;

  @NonNull
  public final View secondAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpenOrClose;

  @NonNull
  public final TextView tvSettingButton;

  @NonNull
  public final TextView tvTitle;

  private AudioEnhanceVoiceStatusBinding(@NonNull AudioEnhanceVoiceStatusView rootView, @NonNull ConstraintLayout contentLayout, @NonNull View expandArea, @NonNull View firstAction, @NonNull ImageView imgSpread, @NonNull ImageView ivIcon, @NonNull View llExpand, @NonNull WemeetPAGView pagIcon, @NonNull View secondAction, @NonNull TextView tvContent, @NonNull TextView tvOpenOrClose, @NonNull TextView tvSettingButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expandArea = expandArea;
    this.firstAction = firstAction;
    this.imgSpread = imgSpread;
    this.ivIcon = ivIcon;
    this.llExpand = llExpand;
    this.pagIcon = pagIcon;
    this.secondAction = secondAction;
    this.tvContent = tvContent;
    this.tvOpenOrClose = tvOpenOrClose;
    this.tvSettingButton = tvSettingButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AudioEnhanceVoiceStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioEnhanceVoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioEnhanceVoiceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added. addView below attaches it only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.wm_audio_enhance_voice_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioEnhanceVoiceStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labelled block leaves id
    // naming the view that was not found. getResourceName below turns that int into a readable
    // name for the message.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches only inside the root's children and returns null when rootView
      // is not a ViewGroup, so passing a leaf view fails on this first lookup.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expandArea;
      View expandArea = ViewBindings.findChildViewById(rootView, id);
      if (expandArea == null) {
        break missingId;
      }

      id = R.id.firstAction;
      View firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) {
        break missingId;
      }

      id = R.id.imgSpread;
      ImageView imgSpread = ViewBindings.findChildViewById(rootView, id);
      if (imgSpread == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llExpand;
      View llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.pagIcon;
      WemeetPAGView pagIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagIcon == null) {
        break missingId;
      }

      id = R.id.secondAction;
      View secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpenOrClose;
      TextView tvOpenOrClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrClose == null) {
        break missingId;
      }

      id = R.id.tvSettingButton;
      TextView tvSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new AudioEnhanceVoiceStatusBinding((AudioEnhanceVoiceStatusView) rootView, contentLayout, expandArea, firstAction, imgSpread, ivIcon, llExpand, pagIcon, secondAction, tvContent, tvOpenOrClose, tvSettingButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
