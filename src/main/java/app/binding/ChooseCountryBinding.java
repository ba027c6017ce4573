/*
 * Binds a country-picker layout with a FrameLayout root. The root holds a search EditText inside
 * an input container with a clear ImageView, plus a list container holding a ListView and a
 * SideBar. inflate creates the tree detached, adds it to parent only on request, and then passes
 * it to bind. bind resolves six children by id in a fixed order and builds the binding only when
 * all of them are present. Callers that already hold the inflated view skip inflate and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.country.SideBar;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views for this layout.
 */
public final class ChooseCountryBinding implements ViewBinding {
  /**
   * This is always the view given to bind, cast to FrameLayout, and all six child fields were
   * found beneath it. Holding the binding therefore keeps the whole tree reachable.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText etChooseCountrySearch;

  @NonNull
  public final FrameLayout flInputContainer;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ConstraintLayout llChooseCountryListContainer;

  @NonNull
  public final ListView lvChooseCountryList;

  @NonNull
  public final SideBar sbChooseCountry;

  private ChooseCountryBinding(@NonNull FrameLayout root, @NonNull EditText etChooseCountrySearch,
      @NonNull FrameLayout flInputContainer, @NonNull ImageView ivClearInput,
      @NonNull ConstraintLayout llChooseCountryListContainer, @NonNull ListView lvChooseCountryList,
      @NonNull SideBar sbChooseCountry) {
    this.root = root;
    this.etChooseCountrySearch = etChooseCountrySearch;
    this.flInputContainer = flInputContainer;
    this.ivClearInput = ivClearInput;
    this.llChooseCountryListContainer = llChooseCountryListContainer;
    this.lvChooseCountryList = lvChooseCountryList;
    this.sbChooseCountry = sbChooseCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent.
    // Attaching happens next and only when asked; if parent is null at that point, it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the first in that order is
    // reported. For example, if both etChooseCountrySearch and sbChooseCountry are missing, the
    // message names etChooseCountrySearch.
    missingId: {
      id = R.id.etChooseCountrySearch;
      EditText etChooseCountrySearch = ViewBindings.findChildViewById(rootView, id);
      if (etChooseCountrySearch == null) {
        break missingId;
      }

      id = R.id.flInputContainer;
      FrameLayout flInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInputContainer == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.llChooseCountryListContainer;
      ConstraintLayout llChooseCountryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCountryListContainer == null) {
        break missingId;
      }

      id = R.id.lvChooseCountryList;
      ListView lvChooseCountryList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseCountryList == null) {
        break missingId;
      }

      id = R.id.sbChooseCountry;
      // The local's declared type drives the lookup's cast. A view of another class carrying this
      // id therefore throws ClassCastException here instead of taking the missing-view path.
      SideBar sbChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (sbChooseCountry == null) {
        break missingId;
      }

      // The cast succeeds only if the given view is a FrameLayout. The binding only stores
      // references and adds no listeners or state of its own.
      return new ChooseCountryBinding((FrameLayout) rootView, etChooseCountrySearch,
          flInputContainer, ivClearInput, llChooseCountryListContainer, lvChooseCountryList,
          sbChooseCountry);
    }
    // The message carries the package-qualified id name, which points straight at the entry the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
