/*
 * Gives typed, non-null access to the views of the fragment_productos_v2 layout. The inflate
 * methods build the tree and delegate to bind, which finds nine children by id in declaration
 * order and constructs the binding only when every one is present. The root is reachable only
 * through getRoot, and its ConstraintLayout cast happens only at construction.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

/**
 * Only bind creates instances, through the private constructor, and all view references are final.
 */
public final class FragmentProductosV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscarProducto;

  @NonNull
  public final TextInputEditText etSeleccionarCategoria;

  @NonNull
  public final FloatingActionButton fabCarrito;

  @NonNull
  public final TextInputLayout layoutBuscarProducto;

  @NonNull
  public final TextInputLayout layoutSeleccionarCategoria;

  /**
   * A second ProgressBar, separate from waitControl; the two are found under different ids.
   */
  @NonNull
  public final ProgressBar progressBarCarga;

  @NonNull
  public final RecyclerView recyclerViewProductos;

  @NonNull
  public final TextView tvCarritoBadge;

  @NonNull
  public final ProgressBar waitControl;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields.
   */
  private FragmentProductosV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscarProducto,
      @NonNull TextInputEditText etSeleccionarCategoria, @NonNull FloatingActionButton fabCarrito,
      @NonNull TextInputLayout layoutBuscarProducto,
      @NonNull TextInputLayout layoutSeleccionarCategoria,
      @NonNull ProgressBar progressBarCarga, @NonNull RecyclerView recyclerViewProductos,
      @NonNull TextView tvCarritoBadge, @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.etBuscarProducto = etBuscarProducto;
    this.etSeleccionarCategoria = etSeleccionarCategoria;
    this.fabCarrito = fabCarrito;
    this.layoutBuscarProducto = layoutBuscarProducto;
    this.layoutSeleccionarCategoria = layoutSeleccionarCategoria;
    this.progressBarCarga = progressBarCarga;
    this.recyclerViewProductos = recyclerViewProductos;
    this.tvCarritoBadge = tvCarritoBadge;
    this.waitControl = waitControl;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the plain View that the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductosV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout attributes until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductosV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_productos_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductosV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, if tvCarritoBadge is absent, the seven earlier lookups succeed. id holds
    // R.id.tvCarritoBadge when the break runs, and waitControl is not searched.
    missingId: {
      id = R.id.etBuscarProducto;
      TextInputEditText etBuscarProducto = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarProducto == null) {
        break missingId;
      }

      id = R.id.etSeleccionarCategoria;
      TextInputEditText etSeleccionarCategoria = ViewBindings.findChildViewById(rootView, id);
      if (etSeleccionarCategoria == null) {
        break missingId;
      }

      id = R.id.fabCarrito;
      FloatingActionButton fabCarrito = ViewBindings.findChildViewById(rootView, id);
      if (fabCarrito == null) {
        break missingId;
      }

      id = R.id.layoutBuscarProducto;
      TextInputLayout layoutBuscarProducto = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuscarProducto == null) {
        break missingId;
      }

      id = R.id.layoutSeleccionarCategoria;
      TextInputLayout layoutSeleccionarCategoria = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeleccionarCategoria == null) {
        break missingId;
      }

      id = R.id.progressBarCarga;
      ProgressBar progressBarCarga = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCarga == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductos;
      RecyclerView recyclerViewProductos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductos == null) {
        break missingId;
      }

      id = R.id.tvCarritoBadge;
      TextView tvCarritoBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCarritoBadge == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // This is the only cast of the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all nine lookups have already succeeded.
      return new FragmentProductosV2Binding((ConstraintLayout) rootView, etBuscarProducto,
          etSeleccionarCategoria, fabCarrito, layoutBuscarProducto, layoutSeleccionarCategoria,
          progressBarCarga, recyclerViewProductos, tvCarritoBadge, waitControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
