/*
 * Gives typed access to the views of the dialog_habitaciones layout: a title, a search field
 * inside a TextInputLayout, a RecyclerView and a close button. inflate with no parent delegates to
 * the three-argument overload, which inflates the layout and calls bind. bind fetches each child
 * by id and returns a binding only when all are present; otherwise it throws with the resource
 * name of the first missing one.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogHabitacionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCerrarHabitaciones;

  /**
   * The root itself, assigned by cast in bind, so it refers to the same view as getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etBuscarHabitacion;

  @NonNull
  public final TextInputLayout lHabitaciones;

  @NonNull
  public final RecyclerView rvHabitaciones;

  @NonNull
  public final TextView tvTituloDialogo;

  private DialogHabitacionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCerrarHabitaciones, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText etBuscarHabitacion, @NonNull TextInputLayout lHabitaciones,
      @NonNull RecyclerView rvHabitaciones, @NonNull TextView tvTituloDialogo) {
    this.rootView = rootView;
    this.btnCerrarHabitaciones = btnCerrarHabitaciones;
    this.container = container;
    this.etBuscarHabitacion = etBuscarHabitacion;
    this.lHabitaciones = lHabitaciones;
    this.rvHabitaciones = rvHabitaciones;
    this.tvTituloDialogo = tvTituloDialogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabitacionesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params; the caller
    // places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below runs only when the caller asks; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_habitaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitacionesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The five children are checked in this order, so with tvTituloDialogo and lHabitaciones
      // both missing, the error names lHabitaciones. A child with the right id but a different
      // type throws ClassCastException at its assignment.
      id = R.id.btnCerrarHabitaciones;
      MaterialButton btnCerrarHabitaciones = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrarHabitaciones == null) {
        break missingId;
      }

      // A direct cast of the root, done once the close button is found; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etBuscarHabitacion;
      TextInputEditText etBuscarHabitacion = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarHabitacion == null) {
        break missingId;
      }

      id = R.id.lHabitaciones;
      TextInputLayout lHabitaciones = ViewBindings.findChildViewById(rootView, id);
      if (lHabitaciones == null) {
        break missingId;
      }

      id = R.id.rvHabitaciones;
      RecyclerView rvHabitaciones = ViewBindings.findChildViewById(rootView, id);
      if (rvHabitaciones == null) {
        break missingId;
      }

      id = R.id.tvTituloDialogo;
      TextView tvTituloDialogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloDialogo == null) {
        break missingId;
      }

      // Only reached when none of the lookups broke out of the block.
      return new DialogHabitacionesBinding((ConstraintLayout) rootView, btnCerrarHabitaciones,
          container, etBuscarHabitacion, lHabitaciones, rvHabitaciones, tvTituloDialogo);
    }
    // Uses the id left from the failed lookup and reports it by resource name, so bind never
    // returns a binding with a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
