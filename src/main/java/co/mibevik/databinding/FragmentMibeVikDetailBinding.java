/*
 * Inflates fragment_gold_finder_detail and binds its root plus fifteen child views into public
 * final fields. Both inflate overloads end in bind, which looks up each required ID in a fixed
 * order. It builds the binding only when all fifteen are present, and otherwise throws with the
 * name of the first absent ID. The binding adds no listeners or state of its own; the pager,
 * indicator, position arrows and text views are held only as references.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.mibevik.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentMibeVikDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackPosition;

  @NonNull
  public final ImageView ivNextPosition;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoldMineName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only path that creates an instance and every field is non-null once a
   * binding exists.
   */
  private FragmentMibeVikDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull CircleIndicator3 indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackPosition,
      @NonNull ImageView ivNextPosition, @NonNull FrameLayout layoutAds,
      @NonNull LinearLayout layoutInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout toolbar, @NonNull TextView tvCompany, @NonNull TextView tvCountry,
      @NonNull TextView tvDetail, @NonNull TextView tvGoldMineName, @NonNull TextView tvPosition,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBackPosition = ivBackPosition;
    this.ivNextPosition = ivNextPosition;
    this.layoutAds = layoutAds;
    this.layoutInfo = layoutInfo;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvCompany = tvCompany;
    this.tvCountry = tvCountry;
    this.tvDetail = tvDetail;
    this.tvGoldMineName = tvGoldMineName;
    this.tvPosition = tvPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers get the concrete
    // root type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMibeVikDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so this path never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false here whatever
    // attachToParent says, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_gold_finder_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeVikDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The lookup order, starting here and ending at viewPager, decides which ID is reported when
      // several views are missing at once.
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and all fifteen locals are non-null at
      // this point.
      return new FragmentMibeVikDetailBinding((ConstraintLayout) rootView, adViewGroup,
          indicator, ivBack, ivBackPosition, ivNextPosition, layoutAds, layoutInfo,
          nestedScrollView, toolbar, tvCompany, tvCountry, tvDetail, tvGoldMineName, tvPosition,
          viewPager);
    }
    // Resolves the ID held at the break into its resource name. For example, if adViewGroup
    // through layoutInfo are found but nestedScrollView is not, id is R.id.nestedScrollView and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so no binding with null
    // references is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
