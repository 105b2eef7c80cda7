/*
 * Turns an inflated R.layout.fragment_library tree into an object whose fields point straight at
 * the children the screen needs. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order and builds the holder only when every lookup succeeds, so a failed bind leaves
 * no instance behind. The fields are final and set once in the private constructor.
 */
package co.mibevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mibevik.R;

/**
 * Holds the views of R.layout.fragment_library that the library screen reads: the search box, the
 * back icon, the list and the title that coin mode renames.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvGemLib;

  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcv, @NonNull TextView tvGemLib) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.rcv = rcv;
    this.tvGemLib = tvGemLib;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false mean the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind gets the layout's own root; the parent
    // only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // The id is stored before each lookup, so after a break out of the labelled block it still
    // names the view not found.
    int id;
    missingId: {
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

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvGemLib;
      TextView tvGemLib = ViewBindings.findChildViewById(rootView, id);
      if (tvGemLib == null) {
        break missingId;
      }

      // The root is cast only once all four children exist; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, edtSearch, ivBack, rcv,
          tvGemLib);
    }
    // Reached only by a break. Example: edtSearch found but ivBack absent leaves id as
    // R.id.ivBack, so the message ends with a package:type/entry name for ivBack, and rcv and
    // tvGemLib are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
