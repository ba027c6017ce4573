/*
 * Binds the layout wm_company_contacts_search_fragment_view to its six children: a search bar, a
 * text input, a clear-input icon, a result list, a cancel text and an empty-result text. inflate
 * attaches the layout under the given parent and binds against that parent, so the parent is the
 * root. bind looks up each id in field order and returns a binding only when all six are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final RecyclerView rvSearchListView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmptySearch;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private SearchFragmentBinding(@NonNull View rootView, @NonNull ConstraintLayout clSearchBar,
      @NonNull EditText etSearch, @NonNull ImageView ivClearInput,
      @NonNull RecyclerView rvSearchListView, @NonNull TextView tvCancel,
      @NonNull TextView tvEmptySearch) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.etSearch = etSearch;
    this.ivClearInput = ivClearInput;
    this.rvSearchListView = rvSearchListView;
    this.tvCancel = tvCancel;
    this.tvEmptySearch = tvEmptySearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The binding's root is the caller's parent, because the views are attached to it and the
   * lookups run against it.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops a null parent here with the message "parent", before the inflater or the lookups use
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the call return parent, so its result is not needed.
    inflater.inflate(R.layout.wm_company_contacts_search_fragment_view, parent);
    return SearchFragmentBinding.bind(parent);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure message names the right view.
    int id;
    // A failed lookup breaks to the code after this labelled block; success returns from inside
    // it.
    missingId: {
      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The lookup result is cast to EditText, so a view of another class with this id throws
      // ClassCastException here.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.rvSearchListView;
      RecyclerView rvSearchListView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchListView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmptySearch;
      TextView tvEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearch == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new SearchFragmentBinding(rootView, clSearchBar, etSearch, ivClearInput, rvSearchListView, tvCancel, tvEmptySearch);
    }
    // For example, if tvCancel is absent, the first four lookups succeed and the message ends in
    // "id/tvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
