/*
 * Gives typed access to the views of the dialog_empresas layout: a search field with its
 * TextInputLayout, a RecyclerView, a progress bar and two buttons. The inflate overloads inflate
 * the layout and pass the root to bind. bind can also take a root inflated elsewhere. bind finds
 * each view in a fixed order and builds the binding only when all of them exist; otherwise it
 * throws and names the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class DialogEmpresasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCerrar;

  @NonNull
  public final MaterialButton btnRegistrar;

  /**
   * Holds the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEmpresas;

  @NonNull
  public final TextInputLayout tilBuscar;

  private DialogEmpresasBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCerrar,
      @NonNull MaterialButton btnRegistrar, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText etBuscar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvEmpresas, @NonNull TextInputLayout tilBuscar) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.btnRegistrar = btnRegistrar;
    this.container = container;
    this.etBuscar = etBuscar;
    this.progressBar = progressBar;
    this.rvEmpresas = rvEmpresas;
    this.tilBuscar = tilBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmpresasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmpresasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_empresas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmpresasBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Six views are looked up in this order; if both etBuscar and rvEmpresas are missing, the
      // message names etBuscar, because it is checked first.
      id = R.id.btnCerrar;
      MaterialButton btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      MaterialButton btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the two button lookups pass.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEmpresas;
      RecyclerView rvEmpresas = ViewBindings.findChildViewById(rootView, id);
      if (rvEmpresas == null) {
        break missingId;
      }

      id = R.id.tilBuscar;
      TextInputLayout tilBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tilBuscar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root fills both rootView and container.
      return new DialogEmpresasBinding((ConstraintLayout) rootView, btnCerrar, btnRegistrar,
          container, etBuscar, progressBar, rvEmpresas, tilBuscar);
    }
    // id holds the last identifier tried, which is the one that failed. This turns a missing view
    // into an exception at bind time, so it does not surface later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
