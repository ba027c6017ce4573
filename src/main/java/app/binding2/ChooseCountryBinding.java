/*
 * Wraps a country-picker screen whose root must be a LoginChooseCountryView, resolving its country
 * list and header once so callers get typed fields. bind() is the only way to build one; it looks
 * each child up through Finder, and the first null lookup aborts with an exception naming that ID.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.country.ChooseCountryView;
import com.tencent.wemeet.sdk.meeting.inmeeting.LoginChooseCountryView;

import app.binding2.Finder;

public final class ChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LoginChooseCountryView rootView;

  @NonNull
  public final ChooseCountryView chooseCountry;

  @NonNull
  public final HeaderView chooseCountryHeader;

  private ChooseCountryBinding(@NonNull LoginChooseCountryView rootView,
      @NonNull ChooseCountryView chooseCountry, @NonNull HeaderView chooseCountryHeader) {
    this.rootView = rootView;
    this.chooseCountry = chooseCountry;
    this.chooseCountryHeader = chooseCountryHeader;
  }

  @Override
  @NonNull
  public LoginChooseCountryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, so the message names
    // the first missing view, e.g. chooseCountry when both are absent.
    missingId: {
      id = R.id.chooseCountry;
      ChooseCountryView chooseCountry = (ChooseCountryView) Finder.find(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.chooseCountryActivityHeaderView;
      HeaderView chooseCountryHeader = (HeaderView) Finder.find(rootView, id);
      if (chooseCountryHeader == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type throws ClassCastException here.
      return new ChooseCountryBinding((LoginChooseCountryView) rootView, chooseCountry,
          chooseCountryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
