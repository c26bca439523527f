/*
 * Binds the fragment_comprobante layout, a ConstraintLayout root with twenty-seven required child
 * views, to public final fields. Both inflate methods inflate without attaching, optionally add
 * the root to the parent themselves, and then delegate to bind. bind resolves each id in turn and
 * calls the private constructor only once all twenty-seven lookups are non-null. Otherwise it
 * throws with the resource name of the first absent id. Callers therefore get either a complete
 * binding or an exception, never a partial one.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;

public final class FragmentComprobanteBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as the view that callers display or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up these three AutoCompleteTextView fields first. Their position in that order
   * decides which id is reported when several are missing.
   */
  @NonNull
  public final AutoCompleteTextView actvIdentidad;

  @NonNull
  public final AutoCompleteTextView actvMoneda;

  @NonNull
  public final AutoCompleteTextView actvTipoComprobante;

  @NonNull
  public final MaterialButton btnEmitirComprobante;

  /**
   * Six TextInputEditText fields. They are separate from the TextInputLayout fields further down,
   * which bind finds through their own ids.
   */
  @NonNull
  public final TextInputEditText etDiasCredito;

  @NonNull
  public final TextInputEditText etDireccion;

  @NonNull
  public final TextInputEditText etEmailFacturacion;

  @NonNull
  public final TextInputEditText etNombreEmpresa;

  @NonNull
  public final TextInputEditText etNumeroCuotas;

  @NonNull
  public final TextInputEditText etNumeroIdentidad;

  /**
   * A plain LinearLayout bound as a whole. Any of its children that have no field here can be
   * reached only through it.
   */
  @NonNull
  public final LinearLayout layoutCredito;

  @NonNull
  public final RecyclerView recyclerConsumos;

  /**
   * Bound like any other view. Binding does not depend on nesting, because each lookup searches
   * the whole tree below rootView.
   */
  @NonNull
  public final NestedScrollView scrollContenido;

  /**
   * This is the framework android.widget.Switch. The view in the layout with this id must be that
   * class or a subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final Switch switchCredito;

  /**
   * Nine TextInputLayout fields, the Material containers that draw hint and error text. bind looks
   * them up after switchCredito.
   */
  @NonNull
  public final TextInputLayout tilDiasCredito;

  @NonNull
  public final TextInputLayout tilDireccion;

  @NonNull
  public final TextInputLayout tilEmailFacturacion;

  @NonNull
  public final TextInputLayout tilIdentidad;

  @NonNull
  public final TextInputLayout tilMoneda;

  @NonNull
  public final TextInputLayout tilNombreEmpresa;

  @NonNull
  public final TextInputLayout tilNumeroCuotas;

  @NonNull
  public final TextInputLayout tilNumeroIdentidad;

  @NonNull
  public final TextInputLayout tilTipoComprobante;

  /**
   * Three plain TextView fields, looked up near the end of bind.
   */
  @NonNull
  public final TextView tvPuntoVenta;

  @NonNull
  public final TextView tvSinDetalles;

  @NonNull
  public final TextView tvTotalComprobante;

  /**
   * Android gives each id name a single R.id constant across the app, so FragmentMesasBinding
   * looks up this same waitControl constant in its own tree.
   */
  @NonNull
  public final ProgressBar waitControl;

  private FragmentComprobanteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvIdentidad, @NonNull AutoCompleteTextView actvMoneda,
      @NonNull AutoCompleteTextView actvTipoComprobante,
      @NonNull MaterialButton btnEmitirComprobante, @NonNull TextInputEditText etDiasCredito,
      @NonNull TextInputEditText etDireccion, @NonNull TextInputEditText etEmailFacturacion,
      @NonNull TextInputEditText etNombreEmpresa, @NonNull TextInputEditText etNumeroCuotas,
      @NonNull TextInputEditText etNumeroIdentidad, @NonNull LinearLayout layoutCredito,
      @NonNull RecyclerView recyclerConsumos, @NonNull NestedScrollView scrollContenido,
      @NonNull Switch switchCredito, @NonNull TextInputLayout tilDiasCredito,
      @NonNull TextInputLayout tilDireccion, @NonNull TextInputLayout tilEmailFacturacion,
      @NonNull TextInputLayout tilIdentidad, @NonNull TextInputLayout tilMoneda,
      @NonNull TextInputLayout tilNombreEmpresa, @NonNull TextInputLayout tilNumeroCuotas,
      @NonNull TextInputLayout tilNumeroIdentidad, @NonNull TextInputLayout tilTipoComprobante,
      @NonNull TextView tvPuntoVenta, @NonNull TextView tvSinDetalles,
      @NonNull TextView tvTotalComprobante, @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.actvIdentidad = actvIdentidad;
    this.actvMoneda = actvMoneda;
    this.actvTipoComprobante = actvTipoComprobante;
    this.btnEmitirComprobante = btnEmitirComprobante;
    this.etDiasCredito = etDiasCredito;
    this.etDireccion = etDireccion;
    this.etEmailFacturacion = etEmailFacturacion;
    this.etNombreEmpresa = etNombreEmpresa;
    this.etNumeroCuotas = etNumeroCuotas;
    this.etNumeroIdentidad = etNumeroIdentidad;
    this.layoutCredito = layoutCredito;
    this.recyclerConsumos = recyclerConsumos;
    this.scrollContenido = scrollContenido;
    this.switchCredito = switchCredito;
    this.tilDiasCredito = tilDiasCredito;
    this.tilDireccion = tilDireccion;
    this.tilEmailFacturacion = tilEmailFacturacion;
    this.tilIdentidad = tilIdentidad;
    this.tilMoneda = tilMoneda;
    this.tilNombreEmpresa = tilNombreEmpresa;
    this.tilNumeroCuotas = tilNumeroCuotas;
    this.tilNumeroIdentidad = tilNumeroIdentidad;
    this.tilTipoComprobante = tilTipoComprobante;
    this.tvPuntoVenta = tvPuntoVenta;
    this.tvSinDetalles = tvSinDetalles;
    this.tvTotalComprobante = tvTotalComprobante;
    this.waitControl = waitControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComprobanteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML have no container to
    // build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComprobanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root instead of parent, which is the view bind
    // needs. parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_comprobante, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComprobanteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups search only the descendants of rootView, so the root's own id never matches. When an
    // id occurs more than once, the first view found in a depth-first walk of the children is the
    // one bound.
    missingId: {
      // Each result is cast to the local variable's type on assignment. A view with the right id
      // but a different class therefore throws ClassCastException instead of taking the missing-id
      // break.
      id = R.id.actvIdentidad;
      AutoCompleteTextView actvIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (actvIdentidad == null) {
        break missingId;
      }

      id = R.id.actvMoneda;
      AutoCompleteTextView actvMoneda = ViewBindings.findChildViewById(rootView, id);
      if (actvMoneda == null) {
        break missingId;
      }

      id = R.id.actvTipoComprobante;
      AutoCompleteTextView actvTipoComprobante = ViewBindings.findChildViewById(rootView, id);
      if (actvTipoComprobante == null) {
        break missingId;
      }

      id = R.id.btnEmitirComprobante;
      MaterialButton btnEmitirComprobante = ViewBindings.findChildViewById(rootView, id);
      if (btnEmitirComprobante == null) {
        break missingId;
      }

      id = R.id.etDiasCredito;
      TextInputEditText etDiasCredito = ViewBindings.findChildViewById(rootView, id);
      if (etDiasCredito == null) {
        break missingId;
      }

      id = R.id.etDireccion;
      TextInputEditText etDireccion = ViewBindings.findChildViewById(rootView, id);
      if (etDireccion == null) {
        break missingId;
      }

      id = R.id.etEmailFacturacion;
      TextInputEditText etEmailFacturacion = ViewBindings.findChildViewById(rootView, id);
      if (etEmailFacturacion == null) {
        break missingId;
      }

      id = R.id.etNombreEmpresa;
      TextInputEditText etNombreEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (etNombreEmpresa == null) {
        break missingId;
      }

      id = R.id.etNumeroCuotas;
      TextInputEditText etNumeroCuotas = ViewBindings.findChildViewById(rootView, id);
      if (etNumeroCuotas == null) {
        break missingId;
      }

      id = R.id.etNumeroIdentidad;
      TextInputEditText etNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (etNumeroIdentidad == null) {
        break missingId;
      }

      id = R.id.layoutCredito;
      LinearLayout layoutCredito = ViewBindings.findChildViewById(rootView, id);
      if (layoutCredito == null) {
        break missingId;
      }

      id = R.id.recyclerConsumos;
      RecyclerView recyclerConsumos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConsumos == null) {
        break missingId;
      }

      id = R.id.scrollContenido;
      NestedScrollView scrollContenido = ViewBindings.findChildViewById(rootView, id);
      if (scrollContenido == null) {
        break missingId;
      }

      id = R.id.switchCredito;
      Switch switchCredito = ViewBindings.findChildViewById(rootView, id);
      if (switchCredito == null) {
        break missingId;
      }

      id = R.id.tilDiasCredito;
      TextInputLayout tilDiasCredito = ViewBindings.findChildViewById(rootView, id);
      if (tilDiasCredito == null) {
        break missingId;
      }

      id = R.id.tilDireccion;
      TextInputLayout tilDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tilDireccion == null) {
        break missingId;
      }

      id = R.id.tilEmailFacturacion;
      TextInputLayout tilEmailFacturacion = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailFacturacion == null) {
        break missingId;
      }

      id = R.id.tilIdentidad;
      TextInputLayout tilIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (tilIdentidad == null) {
        break missingId;
      }

      id = R.id.tilMoneda;
      TextInputLayout tilMoneda = ViewBindings.findChildViewById(rootView, id);
      if (tilMoneda == null) {
        break missingId;
      }

      id = R.id.tilNombreEmpresa;
      TextInputLayout tilNombreEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (tilNombreEmpresa == null) {
        break missingId;
      }

      id = R.id.tilNumeroCuotas;
      TextInputLayout tilNumeroCuotas = ViewBindings.findChildViewById(rootView, id);
      if (tilNumeroCuotas == null) {
        break missingId;
      }

      id = R.id.tilNumeroIdentidad;
      TextInputLayout tilNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (tilNumeroIdentidad == null) {
        break missingId;
      }

      id = R.id.tilTipoComprobante;
      TextInputLayout tilTipoComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tilTipoComprobante == null) {
        break missingId;
      }

      id = R.id.tvPuntoVenta;
      TextView tvPuntoVenta = ViewBindings.findChildViewById(rootView, id);
      if (tvPuntoVenta == null) {
        break missingId;
      }

      id = R.id.tvSinDetalles;
      TextView tvSinDetalles = ViewBindings.findChildViewById(rootView, id);
      if (tvSinDetalles == null) {
        break missingId;
      }

      id = R.id.tvTotalComprobante;
      TextView tvTotalComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalComprobante == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout fails here
      // even when every child was found.
      return new FragmentComprobanteBinding((ConstraintLayout) rootView, actvIdentidad, actvMoneda,
          actvTipoComprobante, btnEmitirComprobante, etDiasCredito, etDireccion,
          etEmailFacturacion, etNombreEmpresa, etNumeroCuotas, etNumeroIdentidad, layoutCredito,
          recyclerConsumos, scrollContenido, switchCredito, tilDiasCredito, tilDireccion,
          tilEmailFacturacion, tilIdentidad, tilMoneda, tilNombreEmpresa, tilNumeroCuotas,
          tilNumeroIdentidad, tilTipoComprobante, tvPuntoVenta, tvSinDetalles, tvTotalComprobante,
          waitControl);
    }
    // The full resource name includes the package and type, for example
    // "net.ixtenex.app:id/waitControl", so the message shows exactly which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate methods, so inflating this
    // layout fails outright when any required id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
