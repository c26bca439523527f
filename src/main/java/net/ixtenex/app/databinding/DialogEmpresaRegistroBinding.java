/*
 * Gives typed access to every view of the dialog_empresa_registro layout, so code that runs the
 * dialog can read its text fields, work its two buttons and show or hide its progress bar without
 * looking up ids one by one. Both inflate overloads end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up each required view under the root in a fixed
 * order and passes them all to the private constructor. A binding therefore exists only when every
 * view was found; otherwise bind throws. The root view is exposed twice, through getRoot and as
 * dialogRoot.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

/**
 * Only bind calls the private constructor, and it passes a checked non-null view for every
 * argument, so each final field is set once and is never null.
 */
public final class DialogEmpresaRegistroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvTipoDocumento;

  @NonNull
  public final MaterialButton btnCancelarRegistro;

  @NonNull
  public final MaterialButton btnRegistrarEmpresa;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Not a separate child view: bind stores the root itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextInputEditText etDireccion;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNombre;

  @NonNull
  public final TextInputEditText etRuc;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputLayout tilDireccion;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilNombre;

  @NonNull
  public final TextInputLayout tilRuc;

  @NonNull
  public final TextInputLayout tilTipoDocumento;

  @NonNull
  public final ProgressBar waitControl;

  private DialogEmpresaRegistroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvTipoDocumento,
      @NonNull MaterialButton btnCancelarRegistro, @NonNull MaterialButton btnRegistrarEmpresa,
      @NonNull LinearLayout buttonsContainer, @NonNull ConstraintLayout dialogRoot,
      @NonNull TextInputEditText etDireccion, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etNombre, @NonNull TextInputEditText etRuc,
      @NonNull NestedScrollView scrollContainer, @NonNull TextInputLayout tilDireccion,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilNombre,
      @NonNull TextInputLayout tilRuc, @NonNull TextInputLayout tilTipoDocumento,
      @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.actvTipoDocumento = actvTipoDocumento;
    this.btnCancelarRegistro = btnCancelarRegistro;
    this.btnRegistrarEmpresa = btnRegistrarEmpresa;
    this.buttonsContainer = buttonsContainer;
    this.dialogRoot = dialogRoot;
    this.etDireccion = etDireccion;
    this.etEmail = etEmail;
    this.etNombre = etNombre;
    this.etRuc = etRuc;
    this.scrollContainer = scrollContainer;
    this.tilDireccion = tilDireccion;
    this.tilEmail = tilEmail;
    this.tilNombre = tilNombre;
    this.tilRuc = tilRuc;
    this.tilTipoDocumento = tilTipoDocumento;
    this.waitControl = waitControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the binding was built from; this is the view a host must
    // display to show the whole layout.
    return rootView;
  }

  @NonNull
  public static DialogEmpresaRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a parent and
    // the caller must place the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmpresaRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attaching
    // always goes through addView below. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_empresa_registro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmpresaRegistroBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one; with both etEmail and tilRuc absent, it reports etEmail. A view that has the id but
      // another type fails with ClassCastException at its assignment.
      id = R.id.actvTipoDocumento;
      AutoCompleteTextView actvTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (actvTipoDocumento == null) {
        break missingId;
      }

      id = R.id.btnCancelarRegistro;
      MaterialButton btnCancelarRegistro = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarRegistro == null) {
        break missingId;
      }

      id = R.id.btnRegistrarEmpresa;
      MaterialButton btnRegistrarEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarEmpresa == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, which throws ClassCastException if it is
      // not a ConstraintLayout; this runs only after the first four lookups succeed.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.etDireccion;
      TextInputEditText etDireccion = ViewBindings.findChildViewById(rootView, id);
      if (etDireccion == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNombre;
      TextInputEditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.etRuc;
      TextInputEditText etRuc = ViewBindings.findChildViewById(rootView, id);
      if (etRuc == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tilDireccion;
      TextInputLayout tilDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tilDireccion == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilNombre;
      TextInputLayout tilNombre = ViewBindings.findChildViewById(rootView, id);
      if (tilNombre == null) {
        break missingId;
      }

      id = R.id.tilRuc;
      TextInputLayout tilRuc = ViewBindings.findChildViewById(rootView, id);
      if (tilRuc == null) {
        break missingId;
      }

      id = R.id.tilTipoDocumento;
      TextInputLayout tilTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (tilTipoDocumento == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the same root goes in both as
      // rootView and as dialogRoot.
      return new DialogEmpresaRegistroBinding((ConstraintLayout) rootView, actvTipoDocumento,
          btnCancelarRegistro, btnRegistrarEmpresa, buttonsContainer, dialogRoot, etDireccion,
          etEmail, etNombre, etRuc, scrollContainer, tilDireccion, tilEmail, tilNombre, tilRuc,
          tilTipoDocumento, waitControl);
    }
    // id still holds the identifier that failed. getResourceName turns it into a name of the form
    // package:id/etEmail, and throws Resources.NotFoundException for an id these resources don't
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
