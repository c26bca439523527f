/*
 * Binds the dialog_seleccion_terminos layout to typed fields: text inputs with their
 * TextInputLayout wrappers, two ImageButtons, a Switch, a RecyclerView, a title and two
 * MaterialButtons. Instances come only from bind, reached either directly with an existing tree or
 * through the inflate overloads. bind requires the root to be a ConstraintLayout. Every field is
 * final and assigned once by the private constructor, and getRoot and container return the same
 * root object.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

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

public final class DialogSeleccionTerminosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final ImageButton btnRestar;

  @NonNull
  public final ImageButton btnSumar;

  /**
   * Not an id lookup: bind assigns the root itself here, so container is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etCantidad;

  @NonNull
  public final TextInputEditText etNotas;

  @NonNull
  public final TextInputEditText etPrecio;

  /**
   * A ConstraintLayout found by the id layautCantidad below the root, so it is a separate view
   * from container.
   */
  @NonNull
  public final ConstraintLayout layautCantidad;

  @NonNull
  public final TextInputLayout layoutClave;

  @NonNull
  public final TextInputLayout layoutNotas;

  @NonNull
  public final TextInputLayout layoutPrecio;

  @NonNull
  public final RecyclerView recyclerTerminos;

  /**
   * Typed as the platform android.widget.Switch, so the view in the layout must be that class or a
   * subclass of it. Any other switch class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch switchPrecioIncluido;

  @NonNull
  public final TextView tvTituloDialogo;

  /**
   * Private: bind is the only caller, and it passes the root twice, once as rootView and once as
   * container.
   */
  private DialogSeleccionTerminosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
      @NonNull ImageButton btnRestar, @NonNull ImageButton btnSumar,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText etCantidad,
      @NonNull TextInputEditText etNotas, @NonNull TextInputEditText etPrecio,
      @NonNull ConstraintLayout layautCantidad, @NonNull TextInputLayout layoutClave,
      @NonNull TextInputLayout layoutNotas, @NonNull TextInputLayout layoutPrecio,
      @NonNull RecyclerView recyclerTerminos, @NonNull Switch switchPrecioIncluido,
      @NonNull TextView tvTituloDialogo) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btnRestar = btnRestar;
    this.btnSumar = btnSumar;
    this.container = container;
    this.etCantidad = etCantidad;
    this.etNotas = etNotas;
    this.etPrecio = etPrecio;
    this.layautCantidad = layautCantidad;
    this.layoutClave = layoutClave;
    this.layoutNotas = layoutNotas;
    this.layoutPrecio = layoutPrecio;
    this.recyclerTerminos = recyclerTerminos;
    this.switchPrecioIncluido = switchPrecioIncluido;
    this.tvTituloDialogo = tvTituloDialogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing from which to build layout params for the root view.
   */
  @NonNull
  public static DialogSeleccionTerminosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeleccionTerminosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root that bind casts. Attachment
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_seleccion_terminos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeleccionTerminosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and overwrite id before each one, so a break leaves id equal to
    // the first missing view. For example, if etNotas and layoutNotas are both absent, the error
    // names etNotas.
    missingId: {
      id = R.id.btnAceptar;
      MaterialButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnRestar;
      ImageButton btnRestar = ViewBindings.findChildViewById(rootView, id);
      if (btnRestar == null) {
        break missingId;
      }

      id = R.id.btnSumar;
      ImageButton btnSumar = ViewBindings.findChildViewById(rootView, id);
      if (btnSumar == null) {
        break missingId;
      }

      // The cast follows btnSumar, so a root of the wrong type surfaces as ClassCastException only
      // after the first four views are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etCantidad;
      TextInputEditText etCantidad = ViewBindings.findChildViewById(rootView, id);
      if (etCantidad == null) {
        break missingId;
      }

      id = R.id.etNotas;
      TextInputEditText etNotas = ViewBindings.findChildViewById(rootView, id);
      if (etNotas == null) {
        break missingId;
      }

      id = R.id.etPrecio;
      TextInputEditText etPrecio = ViewBindings.findChildViewById(rootView, id);
      if (etPrecio == null) {
        break missingId;
      }

      id = R.id.layautCantidad;
      ConstraintLayout layautCantidad = ViewBindings.findChildViewById(rootView, id);
      if (layautCantidad == null) {
        break missingId;
      }

      id = R.id.layoutClave;
      TextInputLayout layoutClave = ViewBindings.findChildViewById(rootView, id);
      if (layoutClave == null) {
        break missingId;
      }

      id = R.id.layoutNotas;
      TextInputLayout layoutNotas = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotas == null) {
        break missingId;
      }

      id = R.id.layoutPrecio;
      TextInputLayout layoutPrecio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrecio == null) {
        break missingId;
      }

      id = R.id.recyclerTerminos;
      RecyclerView recyclerTerminos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTerminos == null) {
        break missingId;
      }

      id = R.id.switchPrecioIncluido;
      Switch switchPrecioIncluido = ViewBindings.findChildViewById(rootView, id);
      if (switchPrecioIncluido == null) {
        break missingId;
      }

      id = R.id.tvTituloDialogo;
      TextView tvTituloDialogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloDialogo == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups return views. The root is cast again here to the
      // same ConstraintLayout stored as container.
      return new DialogSeleccionTerminosBinding((ConstraintLayout) rootView, btnAceptar,
          btnCancelar, btnRestar, btnSumar, container, etCantidad, etNotas, etPrecio,
          layautCantidad, layoutClave, layoutNotas, layoutPrecio, recyclerTerminos,
          switchPrecioIncluido, tvTituloDialogo);
    }
    // getResourceName turns the id into package:id/entry form, so the message identifies which of
    // the fourteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
