/*
 * Binds eight children of one layout as typed fields, among them a RecyclerView, a HeaderView and
 * a ConstraintLayout. inflate puts the layout's content straight into parent, then bind treats
 * parent as the root, so getRoot returns the caller's ViewGroup and lookups search inside it. bind
 * requires every one of the eight IDs to be present before it builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class CaptionHotWordsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView flowList;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView inputEditText;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView totalHotWordsText;

  private CaptionHotWordsBinding(@NonNull View rootView, @NonNull TextView addButton, @NonNull ImageView clearButton, @NonNull RecyclerView flowList, @NonNull HeaderView headerView, @NonNull TextView inputEditText, @NonNull ConstraintLayout inputLayout, @NonNull TextView tipText, @NonNull TextView totalHotWordsText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.clearButton = clearButton;
    this.flowList = flowList;
    this.headerView = headerView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.tipText = tipText;
    this.totalHotWordsText = totalHotWordsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionHotWordsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because there is no other root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, which is why bind
    // receives parent rather than the inflate result.
    inflater.inflate(R.layout.caption_hot_words, parent);
    return bind(parent);
  }

  @NonNull
  public static CaptionHotWordsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out, so with inputLayout and tipText
    // both absent only inputLayout is reported, and later views are never searched.
    missingId: {
      id = R.id.addButton;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.flowList;
      RecyclerView flowList = ViewBindings.findChildViewById(rootView, id);
      if (flowList == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextView inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.totalHotWordsText;
      TextView totalHotWordsText = ViewBindings.findChildViewById(rootView, id);
      if (totalHotWordsText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the constructor stores each reference in a
      // final field, so the binding never changes afterwards.
      return new CaptionHotWordsBinding(rootView, addButton, clearButton, flowList, headerView, inputEditText, inputLayout, tipText, totalHotWordsText);
    }
    // getResourceName turns the numeric id into a "package:id/name" string for the message; it can
    // itself throw Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
