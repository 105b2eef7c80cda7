/*
 * Binds the fragment_gold_detector layout to typed fields: a camera preview, three custom meter
 * views, toolbar icons with their labels, and ad containers. inflate builds the tree from that
 * layout without letting the inflater attach it, optionally adds it to the parent, then hands the
 * root to bind. bind checks twenty-three child IDs in a fixed order and throws on the first one
 * that is missing, so a returned binding always has every field set. The root itself must be a
 * ConstraintLayout, and getRoot hands back that same object.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

import com.otaliastudios.cameraview.CameraView;

import pion.tech.mibevik.customview.ChartFinderView;
import pion.tech.mibevik.customview.NeedleView;
import pion.tech.mibevik.customview.SpeedView;

/**
 * Immutable after construction: the fields are final and are set once from bind's lookups.
 */
public final class FragmentGoldDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  /**
   * Typed as the cameraview library's CameraView, so the layout must declare that class at this ID
   * or the lookup's cast fails.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutCamera;

  /**
   * layoutChart, needleView and speedView use the app's custom view classes. A layout that puts a
   * different view type at these IDs fails with ClassCastException in bind rather than with the
   * missing-view error.
   */
  @NonNull
  public final ChartFinderView layoutChart;

  @NonNull
  public final FrameLayout layoutChartContainer;

  @NonNull
  public final LinearLayout layoutFlash;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final ConstraintLayout layoutUtils;

  @NonNull
  public final NeedleView needleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SpeedView speedView;

  /**
   * Here toolbar is a ConstraintLayout. The field type follows this layout's declaration, not the
   * IDs shared with other layouts.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvMibeVik;

  @NonNull
  public final TextView tvSensorValue;

  @NonNull
  public final TextView tvSound;

  private FragmentGoldDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull CameraView cameraView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCamera, @NonNull ImageView ivFlash, @NonNull ImageView ivSound,
      @NonNull ImageView ivSpeed, @NonNull FrameLayout layoutAds,
      @NonNull LinearLayout layoutCamera, @NonNull ChartFinderView layoutChart,
      @NonNull FrameLayout layoutChartContainer, @NonNull LinearLayout layoutFlash,
      @NonNull LinearLayout layoutSound, @NonNull ConstraintLayout layoutUtils,
      @NonNull NeedleView needleView, @NonNull ScrollView scrollView, @NonNull SpeedView speedView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCamera, @NonNull TextView tvFlash,
      @NonNull TextView tvMibeVik, @NonNull TextView tvSensorValue, @NonNull TextView tvSound) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivFlash = ivFlash;
    this.ivSound = ivSound;
    this.ivSpeed = ivSpeed;
    this.layoutAds = layoutAds;
    this.layoutCamera = layoutCamera;
    this.layoutChart = layoutChart;
    this.layoutChartContainer = layoutChartContainer;
    this.layoutFlash = layoutFlash;
    this.layoutSound = layoutSound;
    this.layoutUtils = layoutUtils;
    this.needleView = needleView;
    this.scrollView = scrollView;
    this.speedView = speedView;
    this.toolbar = toolbar;
    this.tvCamera = tvCamera;
    this.tvFlash = tvFlash;
    this.tvMibeVik = tvMibeVik;
    this.tvSensorValue = tvSensorValue;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The caller attaches getRoot to a container itself, and
    // layout params on the XML root are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root instead of the
    // parent. bind relies on this because it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_gold_detector, parent, false);
    // Attaching here rather than through the inflater gives the same end result, but the returned
    // binding still points at the layout root. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldDetectorBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it identifies exactly which view was absent.
    int id;
    // The labeled block turns any null lookup into a jump to the shared error path. This avoids
    // twenty-three separate throw statements.
    missingId: {
      id = R.id.adViewGroup;
      // The lookup searches the descendants of rootView only. IDs such as ivBack, layoutAds and
      // toolbar that also appear in other layouts resolve within this tree alone.
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.cameraView;
      // Type inference turns the found view into CameraView here. A view of another class at this
      // ID throws ClassCastException at this line.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      ChartFinderView layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutChartContainer;
      FrameLayout layoutChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartContainer == null) {
        break missingId;
      }

      id = R.id.layoutFlash;
      LinearLayout layoutFlash = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlash == null) {
        break missingId;
      }

      id = R.id.layoutSound;
      LinearLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.layoutUtils;
      ConstraintLayout layoutUtils = ViewBindings.findChildViewById(rootView, id);
      if (layoutUtils == null) {
        break missingId;
      }

      id = R.id.needleView;
      NeedleView needleView = ViewBindings.findChildViewById(rootView, id);
      if (needleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.speedView;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvMibeVik;
      TextView tvMibeVik = ViewBindings.findChildViewById(rootView, id);
      if (tvMibeVik == null) {
        break missingId;
      }

      id = R.id.tvSensorValue;
      TextView tvSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorValue == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // Runs only after every lookup returned a non-null view. The argument order must match the
      // constructor's parameter order, which is also the order of the checks above.
      return new FragmentGoldDetectorBinding((ConstraintLayout) rootView, adViewGroup, cameraView,
          ivBack, ivCamera, ivFlash, ivSound, ivSpeed, layoutAds, layoutCamera, layoutChart,
          layoutChartContainer, layoutFlash, layoutSound, layoutUtils, needleView, scrollView,
          speedView, toolbar, tvCamera, tvFlash, tvMibeVik, tvSensorValue, tvSound);
    }
    // For example, if tvSensorValue is missing, the checks before it pass, id holds
    // R.id.tvSensorValue, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout without one of these IDs fails at bind time
    // instead of when a field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
