package co.mibevik.databinding;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * Holds the views of R.layout.pager_onboard_5, the version choice page, and its data-binding
 * variables isNoAdsVersion, giaThat (price) and giaGach (former price).
 */
public final class PagerOnboard5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnIncludeAdsVersion;

  @NonNull
  public final LinearLayout btnNoAdVersion;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvPrice;

  /**
   * Data-binding variables of the layout. Each setter shows its value at once.
   */
  @Nullable
  private Boolean mIsNoAdsVersion;

  @Nullable
  private String mGiaThat;

  @Nullable
  private String mGiaGach;

  /**
   * Private, so instances come only from bind(), after every lookup has succeeded.
   */
  private PagerOnboard5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnCancel, @NonNull LinearLayout btnIncludeAdsVersion,
      @NonNull LinearLayout btnNoAdVersion, @NonNull TextView textView4, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnIncludeAdsVersion = btnIncludeAdsVersion;
    this.btnNoAdVersion = btnNoAdVersion;
    this.textView4 = textView4;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboard5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with attachToParent true the root is added to parent afterwards,
   * so parent must not be null then.
   */
  @NonNull
  public static PagerOnboard5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_onboard_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one missing, naming it in the
   * NullPointerException. A root of another type throws ClassCastException.
   */
  @NonNull
  public static PagerOnboard5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break lands after this block, at the throw; id then names the view not found.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnIncludeAdsVersion;
      LinearLayout btnIncludeAdsVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnIncludeAdsVersion == null) {
        break missingId;
      }

      id = R.id.btnNoAdVersion;
      LinearLayout btnNoAdVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAdVersion == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PagerOnboard5Binding((ConstraintLayout) rootView, btnApply, btnCancel,
          btnIncludeAdsVersion, btnNoAdVersion, textView4, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public Boolean getIsNoAdsVersion() {
    return mIsNoAdsVersion;
  }

  /**
   * Marks the chosen card: true selects the no-ads card, false or null the card with ads.
   */
  public void setIsNoAdsVersion(@Nullable Boolean isNoAdsVersion) {
    mIsNoAdsVersion = isNoAdsVersion;
    boolean noAds = Boolean.TRUE.equals(isNoAdsVersion);
    btnNoAdVersion.setBackgroundResource(
        noAds ? R.drawable.bg_20_stroke_orange_f99 : R.drawable.bg_radius_10_stroke_1);
    btnIncludeAdsVersion.setBackgroundResource(
        noAds ? R.drawable.bg_radius_10_stroke_1 : R.drawable.bg_20_stroke_orange_f99);
  }

  @Nullable
  public String getGiaThat() {
    return mGiaThat;
  }

  /**
   * The price of the no-ads version, shown in tvPrice; null shows nothing.
   */
  public void setGiaThat(@Nullable String giaThat) {
    mGiaThat = giaThat;
    tvPrice.setText(giaThat);
  }

  @Nullable
  public String getGiaGach() {
    return mGiaGach;
  }

  /**
   * The former price, shown crossed out in textView4; null shows nothing.
   */
  public void setGiaGach(@Nullable String giaGach) {
    mGiaGach = giaGach;
    textView4.setText(giaGach);
    textView4.setPaintFlags(textView4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
  }
}
