/*
 * Gives typed, non-null access to the views of the fragment_home layout, so callers need no
 * repeated ID lookups. The two inflate methods build the view tree and then hand it to bind, or a
 * caller can pass an already inflated root to bind directly. bind looks up twenty-two child views
 * by ID in a fixed order and builds the object only when every one is found. The first absent view
 * ends the lookups and raises a NullPointerException that names that ID. The root is cast to
 * ConstraintLayout, so the layout's top view must be one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is private and bind is its only caller, so any instance holds a view found under
 * the matching ID in one tree for every field below.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView ivAllCoins;

  @NonNull
  public final ImageView ivAllGem;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivGoldRate;

  /**
   * This is the one field typed from the roundedimageview library, so the layout must declare that
   * view with that class for bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivMainMibeVik;

  @NonNull
  public final ImageView ivSetting;

  /**
   * layoutAds and adViewGroup are separate lookups with different types, CardView here and
   * FrameLayout above, and bind requires each of them.
   */
  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCoinIdentifier;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutGemIdentifier;

  @NonNull
  public final LinearLayout layoutGoldDetector;

  @NonNull
  public final ConstraintLayout layoutMibeVik;

  @NonNull
  public final ConstraintLayout layoutGoldRate;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final RecyclerView rcvCoins;

  @NonNull
  public final RecyclerView rcvGems;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGems;

  @NonNull
  public final TextView tvGoldRate;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView ivAllCoins,
      @NonNull ImageView ivAllGem, @NonNull ImageView ivChart, @NonNull ImageView ivGoldRate,
      @NonNull RoundedImageView ivMainMibeVik, @NonNull ImageView ivSetting,
      @NonNull CardView layoutAds, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCoinIdentifier, @NonNull LinearLayout layoutCoins,
      @NonNull LinearLayout layoutGemIdentifier, @NonNull LinearLayout layoutGoldDetector,
      @NonNull ConstraintLayout layoutMibeVik, @NonNull ConstraintLayout layoutGoldRate,
      @NonNull LinearLayout layoutView, @NonNull RecyclerView rcvCoins,
      @NonNull RecyclerView rcvGems, @NonNull ConstraintLayout toolbar, @NonNull TextView tvCoins,
      @NonNull TextView tvGems, @NonNull TextView tvGoldRate) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.ivAllCoins = ivAllCoins;
    this.ivAllGem = ivAllGem;
    this.ivChart = ivChart;
    this.ivGoldRate = ivGoldRate;
    this.ivMainMibeVik = ivMainMibeVik;
    this.ivSetting = ivSetting;
    this.layoutAds = layoutAds;
    this.layoutBottom = layoutBottom;
    this.layoutCoinIdentifier = layoutCoinIdentifier;
    this.layoutCoins = layoutCoins;
    this.layoutGemIdentifier = layoutGemIdentifier;
    this.layoutGoldDetector = layoutGoldDetector;
    this.layoutMibeVik = layoutMibeVik;
    this.layoutGoldRate = layoutGoldRate;
    this.layoutView = layoutView;
    this.rcvCoins = rcvCoins;
    this.rcvGems = rcvGems;
    this.toolbar = toolbar;
    this.tvCoins = tvCoins;
    this.tvGems = tvGems;
    this.tvGoldRate = tvGoldRate;
  }

  /**
   * Meets the ViewBinding contract by returning the root given to bind, already narrowed to
   * ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to be resolved
   * against.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params from parent
    // without adding the view, and this method then does the attaching itself.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the code after this block with id still set to the ID that was
    // not found, so one error path serves all checks.
    missingId: {
      id = R.id.adViewGroup;
      // Searches below rootView and yields null when the ID is absent; the result is cast on
      // assignment, so a view of another class under this ID fails with ClassCastException
      // instead.
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.ivAllCoins;
      ImageView ivAllCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCoins == null) {
        break missingId;
      }

      id = R.id.ivAllGem;
      ImageView ivAllGem = ViewBindings.findChildViewById(rootView, id);
      if (ivAllGem == null) {
        break missingId;
      }

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.ivGoldRate;
      ImageView ivGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldRate == null) {
        break missingId;
      }

      id = R.id.ivMainMibeVik;
      RoundedImageView ivMainMibeVik = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMibeVik == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCoinIdentifier;
      LinearLayout layoutCoinIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinIdentifier == null) {
        break missingId;
      }

      id = R.id.layoutCoins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.layoutGemIdentifier;
      LinearLayout layoutGemIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (layoutGemIdentifier == null) {
        break missingId;
      }

      id = R.id.layoutGoldDetector;
      LinearLayout layoutGoldDetector = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoldDetector == null) {
        break missingId;
      }

      id = R.id.layoutMibeVik;
      ConstraintLayout layoutMibeVik = ViewBindings.findChildViewById(rootView, id);
      if (layoutMibeVik == null) {
        break missingId;
      }

      id = R.id.layoutGoldRate;
      ConstraintLayout layoutGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoldRate == null) {
        break missingId;
      }

      id = R.id.layoutView;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.rcvCoins;
      RecyclerView rcvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rcvCoins == null) {
        break missingId;
      }

      id = R.id.rcvGems;
      RecyclerView rcvGems = ViewBindings.findChildViewById(rootView, id);
      if (rcvGems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvGems;
      TextView tvGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGems == null) {
        break missingId;
      }

      // Because the checks run in this order, a layout that lacks both ivChart and tvGems reports
      // only ivChart.
      id = R.id.tvGoldRate;
      TextView tvGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRate == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a top view that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adViewGroup, ivAllCoins, ivAllGem,
          ivChart, ivGoldRate, ivMainMibeVik, ivSetting, layoutAds, layoutBottom,
          layoutCoinIdentifier, layoutCoins, layoutGemIdentifier, layoutGoldDetector,
          layoutMibeVik, layoutGoldRate, layoutView, rcvCoins, rcvGems, toolbar, tvCoins, tvGems,
          tvGoldRate);
    }
    // Reached only through a break. getResourceName turns the integer ID into text of the form
    // package:id/entry, so a missing tvGoldRate yields a message ending in :id/tvGoldRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
