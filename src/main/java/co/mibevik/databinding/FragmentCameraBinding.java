/*
 * Holds typed references to the views of the fragment_camera layout, so callers reach them as
 * fields instead of repeated ID lookups. Both inflate methods build the view tree from that layout
 * and pass its root to bind, which finds ten child views by ID and stops at the first one that is
 * absent. bind can also be called directly on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout. getRoot returns that same root, and the fields stay fixed for the binding's
 * lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Each instance wraps exactly one inflated tree and keeps no other state.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final RoundableLayout cvCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutUtils;

  @NonNull
  public final TextView tvCameraObject;

  @NonNull
  public final FrameLayout viewGroupAds;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraContainer, @NonNull RoundableLayout cvCamera,
      @NonNull ImageView ivBack, @NonNull ImageView ivCapture, @NonNull ImageView ivFlash,
      @NonNull ImageView ivGallery, @NonNull FrameLayout layoutAds,
      @NonNull ConstraintLayout layoutUtils, @NonNull TextView tvCameraObject,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cvCamera = cvCamera;
    this.ivBack = ivBack;
    this.ivCapture = ivCapture;
    this.ivFlash = ivFlash;
    this.ivGallery = ivGallery;
    this.layoutAds = layoutAds;
    this.layoutUtils = layoutUtils;
    this.tvCameraObject = tvCameraObject;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the layout's root,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent,
    // and bind gets the ConstraintLayout it casts to. The parent is used only to build layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first missing view in the order
    // below.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path after it,
    // skipping the constructor.
    missingId: {
      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cv_camera;
      RoundableLayout cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutUtils;
      ConstraintLayout layoutUtils = ViewBindings.findChildViewById(rootView, id);
      if (layoutUtils == null) {
        break missingId;
      }

      id = R.id.tvCameraObject;
      TextView tvCameraObject = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraObject == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraContainer, cvCamera,
          ivBack, ivCapture, ivFlash, ivGallery, layoutAds, layoutUtils, tvCameraObject,
          viewGroupAds);
    }
    // For example, if cv_camera is absent, id still equals R.id.cv_camera and the message ends
    // with its full name in package:id/cv_camera form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
