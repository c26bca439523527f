/*
 * Gives typed, non-null access to the views of the fragment_procesar_pedido layout. The two
 * inflate methods build the view tree and pass it to bind, and bind alone can wrap a tree inflated
 * elsewhere. bind searches fourteen children by id in a fixed order, breaks out at the first one
 * missing, and constructs the binding only when all are present. The root ConstraintLayout appears
 * both as the private root behind getRoot and as the public container field. filaNumeroPersonas is
 * a separate ConstraintLayout found inside it by id.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

/**
 * The constructor is private and every field is final, so instances come only from bind and their
 * view references never change.
 */
public final class FragmentProcesarPedidoBinding implements ViewBinding {
  /**
   * Same object as container; kept private and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAumentarPersonas;

  @NonNull
  public final ImageButton btnDisminuirPersonas;

  @NonNull
  public final MaterialButton btnRegistrar;

  /**
   * Not found by id: bind stores the root view here, so container and getRoot() are the same view
   * for any instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etClaveMozo;

  @NonNull
  public final TextInputEditText etCliente;

  @NonNull
  public final TextInputEditText etHabitacion;

  @NonNull
  public final TextInputEditText etNroPersonas;

  @NonNull
  public final TextInputLayout filaHabitacion;

  @NonNull
  public final TextInputLayout filaMozo;

  /**
   * A nested ConstraintLayout looked up by its own id rather than the root, so it is a different
   * view from container.
   */
  @NonNull
  public final ConstraintLayout filaNumeroPersonas;

  @NonNull
  public final TextInputLayout filaPasajero;

  @NonNull
  public final TextInputLayout layoutClave;

  @NonNull
  public final RecyclerView recyclerViewDetalles;

  @NonNull
  public final ProgressBar waitControl;

  private FragmentProcesarPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAumentarPersonas, @NonNull ImageButton btnDisminuirPersonas,
      @NonNull MaterialButton btnRegistrar, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText etClaveMozo, @NonNull TextInputEditText etCliente,
      @NonNull TextInputEditText etHabitacion, @NonNull TextInputEditText etNroPersonas,
      @NonNull TextInputLayout filaHabitacion, @NonNull TextInputLayout filaMozo,
      @NonNull ConstraintLayout filaNumeroPersonas, @NonNull TextInputLayout filaPasajero,
      @NonNull TextInputLayout layoutClave, @NonNull RecyclerView recyclerViewDetalles,
      @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.btnAumentarPersonas = btnAumentarPersonas;
    this.btnDisminuirPersonas = btnDisminuirPersonas;
    this.btnRegistrar = btnRegistrar;
    this.container = container;
    this.etClaveMozo = etClaveMozo;
    this.etCliente = etCliente;
    this.etHabitacion = etHabitacion;
    this.etNroPersonas = etNroPersonas;
    this.filaHabitacion = filaHabitacion;
    this.filaMozo = filaMozo;
    this.filaNumeroPersonas = filaNumeroPersonas;
    this.filaPasajero = filaPasajero;
    this.layoutClave = layoutClave;
    this.recyclerViewDetalles = recyclerViewDetalles;
    this.waitControl = waitControl;
  }

  /**
   * Returns the root with its concrete type, so no cast is needed to use ConstraintLayout methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcesarPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes yield no LayoutParams at inflation
    // time; the view gets parameters only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcesarPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the inflater returns the
    // new view rather than the parent, and bind receives the right tree.
    View root = inflater.inflate(R.layout.fragment_procesar_pedido, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcesarPedidoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // For example, with etHabitacion absent, the three button lookups and the etClaveMozo and
    // etCliente lookups succeed. id is left at R.id.etHabitacion, and filaHabitacion onward are
    // never searched.
    missingId: {
      id = R.id.btnAumentarPersonas;
      ImageButton btnAumentarPersonas = ViewBindings.findChildViewById(rootView, id);
      if (btnAumentarPersonas == null) {
        break missingId;
      }

      id = R.id.btnDisminuirPersonas;
      ImageButton btnDisminuirPersonas = ViewBindings.findChildViewById(rootView, id);
      if (btnDisminuirPersonas == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      MaterialButton btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      // The root doubles as container. The cast throws ClassCastException if the layout's root is
      // another type, after the three button lookups have already run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etClaveMozo;
      TextInputEditText etClaveMozo = ViewBindings.findChildViewById(rootView, id);
      if (etClaveMozo == null) {
        break missingId;
      }

      id = R.id.etCliente;
      TextInputEditText etCliente = ViewBindings.findChildViewById(rootView, id);
      if (etCliente == null) {
        break missingId;
      }

      id = R.id.etHabitacion;
      TextInputEditText etHabitacion = ViewBindings.findChildViewById(rootView, id);
      if (etHabitacion == null) {
        break missingId;
      }

      id = R.id.etNroPersonas;
      TextInputEditText etNroPersonas = ViewBindings.findChildViewById(rootView, id);
      if (etNroPersonas == null) {
        break missingId;
      }

      id = R.id.filaHabitacion;
      TextInputLayout filaHabitacion = ViewBindings.findChildViewById(rootView, id);
      if (filaHabitacion == null) {
        break missingId;
      }

      id = R.id.filaMozo;
      TextInputLayout filaMozo = ViewBindings.findChildViewById(rootView, id);
      if (filaMozo == null) {
        break missingId;
      }

      id = R.id.filaNumeroPersonas;
      ConstraintLayout filaNumeroPersonas = ViewBindings.findChildViewById(rootView, id);
      if (filaNumeroPersonas == null) {
        break missingId;
      }

      id = R.id.filaPasajero;
      TextInputLayout filaPasajero = ViewBindings.findChildViewById(rootView, id);
      if (filaPasajero == null) {
        break missingId;
      }

      id = R.id.layoutClave;
      TextInputLayout layoutClave = ViewBindings.findChildViewById(rootView, id);
      if (layoutClave == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetalles;
      RecyclerView recyclerViewDetalles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetalles == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already stored in container.
      return new FragmentProcesarPedidoBinding((ConstraintLayout) rootView, btnAumentarPersonas,
          btnDisminuirPersonas, btnRegistrar, container, etClaveMozo, etCliente, etHabitacion,
          etNroPersonas, filaHabitacion, filaMozo, filaNumeroPersonas, filaPasajero, layoutClave,
          recyclerViewDetalles, waitControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the failing resource, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
