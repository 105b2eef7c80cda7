/*
 * Inflates fragment_gold_finder_map and binds its root and sixteen child views, including a search
 * EditText and a FragmentContainerView, into public final fields. Either inflate overload inflates
 * without attaching, optionally adds the view to the parent, then hands the root to bind. bind
 * resolves the sixteen IDs in turn and returns a binding only if all exist. Otherwise it throws
 * naming the first absent ID, so a caller never gets a partially filled binding.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

public final class FragmentMibeVikMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final LinearLayout cvSeeMore;

  @NonNull
  public final LinearLayout cvTapToSee;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackPosition;

  @NonNull
  public final ImageView ivNextPosition;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutSeeMore;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvGoldMineName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private FragmentMibeVikMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull LinearLayout cvSeeMore,
      @NonNull LinearLayout cvTapToSee, @NonNull EditText edtSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackPosition, @NonNull ImageView ivNextPosition,
      @NonNull FrameLayout layoutAds, @NonNull LinearLayout layoutSeeMore,
      @NonNull FragmentContainerView map, @NonNull LinearLayout toolbar,
      @NonNull TextView tvCompany, @NonNull TextView tvCountry, @NonNull TextView tvGoldMineName,
      @NonNull TextView tvPosition, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.cvSeeMore = cvSeeMore;
    this.cvTapToSee = cvTapToSee;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivBackPosition = ivBackPosition;
    this.ivNextPosition = ivNextPosition;
    this.layoutAds = layoutAds;
    this.layoutSeeMore = layoutSeeMore;
    this.map = map;
    this.toolbar = toolbar;
    this.tvCompany = tvCompany;
    this.tvCountry = tvCountry;
    this.tvGoldMineName = tvGoldMineName;
    this.tvPosition = tvPosition;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrower than ViewBinding's View return type, so callers get a ConstraintLayout directly.
    return rootView;
  }

  @NonNull
  public static FragmentMibeVikMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeVikMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. With a non-null parent, the inflater still uses it to create
    // layout params for root.
    View root = inflater.inflate(R.layout.fragment_gold_finder_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeVikMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the ID that returned null.
      // This order also sets which view is named when several are missing.
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.cvSeeMore;
      LinearLayout cvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (cvSeeMore == null) {
        break missingId;
      }

      id = R.id.cvTapToSee;
      LinearLayout cvTapToSee = ViewBindings.findChildViewById(rootView, id);
      if (cvTapToSee == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackPosition;
      ImageView ivBackPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPosition == null) {
        break missingId;
      }

      id = R.id.ivNextPosition;
      ImageView ivNextPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPosition == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutSeeMore;
      LinearLayout layoutSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeMore == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvGoldMineName;
      TextView tvGoldMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMineName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // All sixteen locals are non-null here and are passed in the constructor's parameter order.
      return new FragmentMibeVikMapBinding((ConstraintLayout) rootView, adViewGroup, cvSeeMore,
          cvTapToSee, edtSearch, ivBack, ivBackPosition, ivNextPosition, layoutAds, layoutSeeMore,
          map, toolbar, tvCompany, tvCountry, tvGoldMineName, tvPosition, tvSeeMore);
    }
    // For example, if every view up to map is found but toolbar is not, id is R.id.toolbar and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of these IDs fails at bind time rather than later,
    // at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
