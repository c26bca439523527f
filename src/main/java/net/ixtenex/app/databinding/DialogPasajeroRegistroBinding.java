/*
 * Holds typed references to the views of the dialog_pasajero_registro layout, so callers reach
 * each input, button and container without their own id lookups. Instances come only from the
 * static factories. Either inflate builds the view tree and hands it on, or the caller passes an
 * already inflated tree to bind. Both paths end in bind, which resolves every child id and then
 * calls the private constructor. The instance holds nothing but these view references, all fixed
 * once construction finishes, and getRoot returns the tree's top view.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class DialogPasajeroRegistroBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; dialogRoot points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is assigned once, in the constructor, from the view bind finds
   * under R.id with the same name (buttons_container and scroll_container use snake-case ids). The
   * declared field type must match the widget class in the layout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView actvIdentidad;

  @NonNull
  public final AutoCompleteTextView actvPais;

  @NonNull
  public final MaterialButton btnCancelarRegistro;

  @NonNull
  public final MaterialButton btnRegistrarPasajero;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Not found by id: bind stores the root view itself here, cast to ConstraintLayout, so this
   * field can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextInputEditText etApellidos;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNombres;

  @NonNull
  public final TextInputEditText etNumeroIdentidad;

  @NonNull
  public final TextInputEditText etTelefono;

  @NonNull
  public final ImageView ivPasajeroLogo;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputLayout tilApellidos;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilIdentidad;

  @NonNull
  public final TextInputLayout tilNombres;

  @NonNull
  public final TextInputLayout tilNumeroIdentidad;

  @NonNull
  public final TextInputLayout tilPais;

  @NonNull
  public final TextInputLayout tilTelefono;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ProgressBar waitControl;

  /**
   * Private so that every instance passes through bind, which checks each argument for null before
   * this runs.
   */
  private DialogPasajeroRegistroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvIdentidad, @NonNull AutoCompleteTextView actvPais,
      @NonNull MaterialButton btnCancelarRegistro, @NonNull MaterialButton btnRegistrarPasajero,
      @NonNull LinearLayout buttonsContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull TextInputEditText etApellidos, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etNombres, @NonNull TextInputEditText etNumeroIdentidad,
      @NonNull TextInputEditText etTelefono, @NonNull ImageView ivPasajeroLogo,
      @NonNull NestedScrollView scrollContainer, @NonNull TextInputLayout tilApellidos,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilIdentidad,
      @NonNull TextInputLayout tilNombres, @NonNull TextInputLayout tilNumeroIdentidad,
      @NonNull TextInputLayout tilPais, @NonNull TextInputLayout tilTelefono,
      @NonNull TextView tvDialogTitle, @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.actvIdentidad = actvIdentidad;
    this.actvPais = actvPais;
    this.btnCancelarRegistro = btnCancelarRegistro;
    this.btnRegistrarPasajero = btnRegistrarPasajero;
    this.buttonsContainer = buttonsContainer;
    this.dialogRoot = dialogRoot;
    this.etApellidos = etApellidos;
    this.etEmail = etEmail;
    this.etNombres = etNombres;
    this.etNumeroIdentidad = etNumeroIdentidad;
    this.etTelefono = etTelefono;
    this.ivPasajeroLogo = ivPasajeroLogo;
    this.scrollContainer = scrollContainer;
    this.tilApellidos = tilApellidos;
    this.tilEmail = tilEmail;
    this.tilIdentidad = tilIdentidad;
    this.tilNombres = tilNombres;
    this.tilNumeroIdentidad = tilNumeroIdentidad;
    this.tilPais = tilPais;
    this.tilTelefono = tilTelefono;
    this.tvDialogTitle = tvDialogTitle;
    this.waitControl = waitControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root view.
   */
  @NonNull
  public static DialogPasajeroRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasajeroRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout's own root, which bind needs. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_pasajero_registro, parent, false);
    // Attaching happens here rather than inside the inflater. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated from dialog_pasajero_registro by any means, as long as its root is a
   * ConstraintLayout; otherwise the cast to ConstraintLayout throws.
   */
  @NonNull
  public static DialogPasajeroRegistroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id to id before searching, so a break leaves id naming the view that
    // was absent. Because the checks run in this fixed order, only the first missing view is
    // reported. For example, if etEmail and tilEmail are both absent, the search stops at etEmail.
    missingId: {
      id = R.id.actvIdentidad;
      AutoCompleteTextView actvIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (actvIdentidad == null) {
        break missingId;
      }

      id = R.id.actvPais;
      AutoCompleteTextView actvPais = ViewBindings.findChildViewById(rootView, id);
      if (actvPais == null) {
        break missingId;
      }

      id = R.id.btnCancelarRegistro;
      MaterialButton btnCancelarRegistro = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarRegistro == null) {
        break missingId;
      }

      id = R.id.btnRegistrarPasajero;
      MaterialButton btnRegistrarPasajero = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarPasajero == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The cast sits after the first five lookups, so a root of the wrong type shows up only once
      // those views have been found.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.etApellidos;
      TextInputEditText etApellidos = ViewBindings.findChildViewById(rootView, id);
      if (etApellidos == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNombres;
      TextInputEditText etNombres = ViewBindings.findChildViewById(rootView, id);
      if (etNombres == null) {
        break missingId;
      }

      id = R.id.etNumeroIdentidad;
      TextInputEditText etNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (etNumeroIdentidad == null) {
        break missingId;
      }

      id = R.id.etTelefono;
      TextInputEditText etTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etTelefono == null) {
        break missingId;
      }

      id = R.id.ivPasajeroLogo;
      ImageView ivPasajeroLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPasajeroLogo == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tilApellidos;
      TextInputLayout tilApellidos = ViewBindings.findChildViewById(rootView, id);
      if (tilApellidos == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilIdentidad;
      TextInputLayout tilIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (tilIdentidad == null) {
        break missingId;
      }

      id = R.id.tilNombres;
      TextInputLayout tilNombres = ViewBindings.findChildViewById(rootView, id);
      if (tilNombres == null) {
        break missingId;
      }

      id = R.id.tilNumeroIdentidad;
      TextInputLayout tilNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (tilNumeroIdentidad == null) {
        break missingId;
      }

      id = R.id.tilPais;
      TextInputLayout tilPais = ViewBindings.findChildViewById(rootView, id);
      if (tilPais == null) {
        break missingId;
      }

      id = R.id.tilTelefono;
      TextInputLayout tilTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tilTelefono == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // Reached only when all 21 lookups return a view. The root is cast again here, giving the
      // same object already held in dialogRoot.
      return new DialogPasajeroRegistroBinding((ConstraintLayout) rootView, actvIdentidad, actvPais,
          btnCancelarRegistro, btnRegistrarPasajero, buttonsContainer, dialogRoot, etApellidos,
          etEmail, etNombres, etNumeroIdentidad, etTelefono, ivPasajeroLogo, scrollContainer,
          tilApellidos, tilEmail, tilIdentidad, tilNombres, tilNumeroIdentidad, tilPais,
          tilTelefono, tvDialogTitle, waitControl);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the absent view, for instance one ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with an absent field;
    // the layout must contain every id checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
