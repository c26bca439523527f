/*
 * Binds the dialog layout R.layout.dialog_categorias: a search field with its TextInputLayout, a
 * ProgressBar, and a RecyclerView under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind checks the four children in a fixed order and calls the private
 * constructor only when all are present, otherwise throwing a NullPointerException that names the
 * first missing ID.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class DialogCategoriasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscarCategoria;

  @NonNull
  public final TextInputLayout layoutBuscarCategoria;

  @NonNull
  public final ProgressBar progressBarCarga;

  @NonNull
  public final RecyclerView recyclerViewCategorias;

  /**
   * Private, so the four child references can only be supplied by bind after each lookup
   * succeeded.
   */
  private DialogCategoriasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscarCategoria,
      @NonNull TextInputLayout layoutBuscarCategoria, @NonNull ProgressBar progressBarCarga,
      @NonNull RecyclerView recyclerViewCategorias) {
    this.rootView = rootView;
    this.etBuscarCategoria = etBuscarCategoria;
    this.layoutBuscarCategoria = layoutBuscarCategoria;
    this.progressBarCarga = progressBarCarga;
    this.recyclerViewCategorias = recyclerViewCategorias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot wherever the dialog
    // content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the root's layout parameters; attaching happens explicitly below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_categorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id, so a null result breaks out with that ID ready for
    // the error path after this block.
    missingId: {
      id = R.id.etBuscarCategoria;
      TextInputEditText etBuscarCategoria = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarCategoria == null) {
        break missingId;
      }

      id = R.id.layoutBuscarCategoria;
      TextInputLayout layoutBuscarCategoria = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuscarCategoria == null) {
        break missingId;
      }

      id = R.id.progressBarCarga;
      ProgressBar progressBarCarga = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCarga == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategorias;
      RecyclerView recyclerViewCategorias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategorias == null) {
        break missingId;
      }

      // The root is cast without a check; a tree whose top view is not a ConstraintLayout throws a
      // ClassCastException here.
      return new DialogCategoriasBinding((ConstraintLayout) rootView, etBuscarCategoria,
          layoutBuscarCategoria, progressBarCarga, recyclerViewCategorias);
    }
    // For example, a tree lacking progressBarCarga passes the etBuscarCategoria and
    // layoutBuscarCategoria lookups, leaves with id equal to R.id.progressBarCarga, and reports a
    // name of the form package:id/progressBarCarga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
