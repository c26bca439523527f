/*
 * Gives typed, non-null access to the views of the fragment_precuenta layout. Either inflate
 * method builds the view tree and passes it to bind, or callers hand an existing tree straight to
 * bind. bind looks up each required child by id and stops at the first one that is absent, so the
 * private constructor runs only when every field can be set. The root ConstraintLayout is stored
 * twice: as the private root that getRoot returns and as layoutProductos.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.ixtenex.app.R;

/**
 * The constructor is private and every field is final, so instances come only from bind and keep
 * the same views for their whole life.
 */
public final class FragmentPrecuentaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes this same root object into
   * layoutProductos.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardTotales;

  @NonNull
  public final FloatingActionButton fabAgregarPedido;

  @NonNull
  public final FloatingActionButton fabEmitirComprobante;

  @NonNull
  public final FloatingActionButton fabImprimir;

  @NonNull
  public final ConstraintLayout layoutProductos;

  @NonNull
  public final RecyclerView recyclerConsumos;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvPuntoVenta;

  @NonNull
  public final TextView tvTotalDolares;

  @NonNull
  public final TextView tvTotalSoles;

  @NonNull
  public final ProgressBar waitControl;

  private FragmentPrecuentaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardTotales, @NonNull FloatingActionButton fabAgregarPedido,
      @NonNull FloatingActionButton fabEmitirComprobante, @NonNull FloatingActionButton fabImprimir,
      @NonNull ConstraintLayout layoutProductos, @NonNull RecyclerView recyclerConsumos,
      @NonNull TextView tvCliente, @NonNull TextView tvPuntoVenta, @NonNull TextView tvTotalDolares,
      @NonNull TextView tvTotalSoles, @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.cardTotales = cardTotales;
    this.fabAgregarPedido = fabAgregarPedido;
    this.fabEmitirComprobante = fabEmitirComprobante;
    this.fabImprimir = fabImprimir;
    this.layoutProductos = layoutProductos;
    this.recyclerConsumos = recyclerConsumos;
    this.tvCliente = tvCliente;
    this.tvPuntoVenta = tvPuntoVenta;
    this.tvTotalDolares = tvTotalDolares;
    this.tvTotalSoles = tvTotalSoles;
    this.waitControl = waitControl;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint-layout
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout attributes give no parameters until the view is added to a container.
   */
  @NonNull
  public static FragmentPrecuentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrecuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so the inflater can create
    // LayoutParams from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_precuenta, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrecuentaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so it still holds the failing id after a break. If both
    // cardTotales and tvCliente are absent, the message names cardTotales because it is checked
    // first, and tvCliente is never searched.
    missingId: {
      id = R.id.cardTotales;
      MaterialCardView cardTotales = ViewBindings.findChildViewById(rootView, id);
      if (cardTotales == null) {
        break missingId;
      }

      id = R.id.fabAgregarPedido;
      FloatingActionButton fabAgregarPedido = ViewBindings.findChildViewById(rootView, id);
      if (fabAgregarPedido == null) {
        break missingId;
      }

      id = R.id.fabEmitirComprobante;
      FloatingActionButton fabEmitirComprobante = ViewBindings.findChildViewById(rootView, id);
      if (fabEmitirComprobante == null) {
        break missingId;
      }

      id = R.id.fabImprimir;
      FloatingActionButton fabImprimir = ViewBindings.findChildViewById(rootView, id);
      if (fabImprimir == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is made. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException before the remaining children are searched.
      ConstraintLayout layoutProductos = (ConstraintLayout) rootView;

      id = R.id.recyclerConsumos;
      RecyclerView recyclerConsumos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConsumos == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvPuntoVenta;
      TextView tvPuntoVenta = ViewBindings.findChildViewById(rootView, id);
      if (tvPuntoVenta == null) {
        break missingId;
      }

      id = R.id.tvTotalDolares;
      TextView tvTotalDolares = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDolares == null) {
        break missingId;
      }

      id = R.id.tvTotalSoles;
      TextView tvTotalSoles = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSoles == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FragmentPrecuentaBinding((ConstraintLayout) rootView, cardTotales,
          fabAgregarPedido, fabEmitirComprobante, fabImprimir, layoutProductos, recyclerConsumos,
          tvCliente, tvPuntoVenta, tvTotalDolares, tvTotalSoles, waitControl);
    }
    // Turns the int id into a readable name such as "net.ixtenex.app:id/tvCliente" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
