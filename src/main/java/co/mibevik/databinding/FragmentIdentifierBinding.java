/*
 * Binds the fragment_identifier layout to typed fields, so callers reach its views without calling
 * findViewById themselves. The inflate methods create the tree and pass it on to bind, or bind can
 * take a root that was inflated elsewhere. bind checks twenty child views one after another and
 * creates the binding only once all of them are present. A missing view stops the process with a
 * NullPointerException built from that view's resource name. The top view is cast to
 * ConstraintLayout.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * Cannot be constructed except through bind, so holding an instance means all twenty lookups
 * succeeded against the same root.
 */
public final class FragmentIdentifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adViewGroup and layoutAds are distinct IDs with distinct types, FrameLayout here and CardView
   * below, and bind demands both.
   */
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraScan;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final CardView layoutAds;

  /**
   * The four layout* containers are ConstraintLayout; a layout that declares one of them with
   * another class fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutCameraScan;

  @NonNull
  public final ConstraintLayout layoutGallery;

  @NonNull
  public final ConstraintLayout layoutLibrary;

  @NonNull
  public final ConstraintLayout layoutSave;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCameraScan;

  @NonNull
  public final TextView tvDesCameraScan;

  @NonNull
  public final TextView tvDesGallery;

  @NonNull
  public final TextView tvDesLibrary;

  @NonNull
  public final TextView tvDesSave;

  @NonNull
  public final TextView tvGemIdentifier;

  @NonNull
  public final TextView tvGemLibrary;

  @NonNull
  public final TextView tvSavedResult;

  /**
   * Stores the arguments as given; null-safety rests entirely on the checks in bind.
   */
  private FragmentIdentifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView ivBack, @NonNull ImageView ivCameraScan,
      @NonNull ImageView ivGallery, @NonNull ImageView ivLibrary, @NonNull ImageView ivSave,
      @NonNull CardView layoutAds, @NonNull ConstraintLayout layoutCameraScan,
      @NonNull ConstraintLayout layoutGallery, @NonNull ConstraintLayout layoutLibrary,
      @NonNull ConstraintLayout layoutSave, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCameraScan, @NonNull TextView tvDesCameraScan,
      @NonNull TextView tvDesGallery, @NonNull TextView tvDesLibrary, @NonNull TextView tvDesSave,
      @NonNull TextView tvGemIdentifier, @NonNull TextView tvGemLibrary,
      @NonNull TextView tvSavedResult) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.ivBack = ivBack;
    this.ivCameraScan = ivCameraScan;
    this.ivGallery = ivGallery;
    this.ivLibrary = ivLibrary;
    this.ivSave = ivSave;
    this.layoutAds = layoutAds;
    this.layoutCameraScan = layoutCameraScan;
    this.layoutGallery = layoutGallery;
    this.layoutLibrary = layoutLibrary;
    this.layoutSave = layoutSave;
    this.toolbar = toolbar;
    this.tvCameraScan = tvCameraScan;
    this.tvDesCameraScan = tvDesCameraScan;
    this.tvDesGallery = tvDesGallery;
    this.tvDesLibrary = tvDesLibrary;
    this.tvDesSave = tvDesSave;
    this.tvGemIdentifier = tvGemIdentifier;
    this.tvGemLibrary = tvGemLibrary;
    this.tvSavedResult = tvSavedResult;
  }

  /**
   * Hands back the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root is inflated without layout params from a container.
   */
  @NonNull
  public static FragmentIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the parent shapes the layout params while
    // adding the view stays in this method.
    View root = inflater.inflate(R.layout.fragment_identifier, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    // bind searches only the newly inflated subtree, so views already in parent cannot satisfy its
    // lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the code after this block, and id then still holds the ID that
    // was not found.
    missingId: {
      id = R.id.adViewGroup;
      // Returns null when the ID is absent; the assignment casts the result, so a wrong view class
      // under this ID throws ClassCastException rather than the missing-view error.
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCameraScan;
      ImageView ivCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraScan == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivLibrary;
      ImageView ivLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivLibrary == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutCameraScan;
      ConstraintLayout layoutCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraScan == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      ConstraintLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutLibrary;
      ConstraintLayout layoutLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutLibrary == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCameraScan;
      TextView tvCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraScan == null) {
        break missingId;
      }

      id = R.id.tvDesCameraScan;
      TextView tvDesCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (tvDesCameraScan == null) {
        break missingId;
      }

      id = R.id.tvDesGallery;
      TextView tvDesGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvDesGallery == null) {
        break missingId;
      }

      id = R.id.tvDesLibrary;
      TextView tvDesLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLibrary == null) {
        break missingId;
      }

      id = R.id.tvDesSave;
      TextView tvDesSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDesSave == null) {
        break missingId;
      }

      id = R.id.tvGemIdentifier;
      TextView tvGemIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvGemIdentifier == null) {
        break missingId;
      }

      id = R.id.tvGemLibrary;
      TextView tvGemLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvGemLibrary == null) {
        break missingId;
      }

      // This is the final check, and order matters: if tvDesGallery and tvSavedResult are both
      // absent, only tvDesGallery is reported.
      id = R.id.tvSavedResult;
      TextView tvSavedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedResult == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong top view fails here and not
      // earlier.
      return new FragmentIdentifierBinding((ConstraintLayout) rootView, adViewGroup, ivBack,
          ivCameraScan, ivGallery, ivLibrary, ivSave, layoutAds, layoutCameraScan, layoutGallery,
          layoutLibrary, layoutSave, toolbar, tvCameraScan, tvDesCameraScan, tvDesGallery,
          tvDesLibrary, tvDesSave, tvGemIdentifier, tvGemLibrary, tvSavedResult);
    }
    // Runs only after a break; for a missing ivSave the message ends in :id/ivSave, because
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
