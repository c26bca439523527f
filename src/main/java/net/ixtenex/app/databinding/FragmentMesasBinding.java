/*
 * Binds the fragment_mesas layout. inflate builds the view tree and passes its root to bind, which
 * finds eight required child views by id, in a fixed order, and then builds the binding through
 * the private constructor. Each field is assigned only after its lookup has returned non-null, so
 * a returned binding is always complete. Otherwise bind throws, naming the first absent id. The
 * root must be a ConstraintLayout for the final cast.
 */
package net.ixtenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentMesasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscarMesa;

  @NonNull
  public final TextInputLayout lMesas;

  /**
   * Four LinearLayout containers bound as a whole. Children without their own field here can be
   * reached only through them.
   */
  @NonNull
  public final LinearLayout legBloqueada;

  @NonNull
  public final LinearLayout legLibre;

  @NonNull
  public final LinearLayout legOcupada;

  @NonNull
  public final LinearLayout leyendaEstados;

  @NonNull
  public final RecyclerView rvMesas;

  /**
   * Uses the same R.id.waitControl constant as FragmentComprobanteBinding, because each id name
   * maps to one constant for the whole app.
   */
  @NonNull
  public final ProgressBar waitControl;

  /**
   * Called only from bind, once all eight views have been found.
   */
  private FragmentMesasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscarMesa, @NonNull TextInputLayout lMesas,
      @NonNull LinearLayout legBloqueada, @NonNull LinearLayout legLibre,
      @NonNull LinearLayout legOcupada, @NonNull LinearLayout leyendaEstados,
      @NonNull RecyclerView rvMesas, @NonNull ProgressBar waitControl) {
    this.rootView = rootView;
    this.etBuscarMesa = etBuscarMesa;
    this.lMesas = lMesas;
    this.legBloqueada = legBloqueada;
    this.legLibre = legLibre;
    this.legOcupada = legOcupada;
    this.leyendaEstados = leyendaEstados;
    this.rvMesas = rvMesas;
    this.waitControl = waitControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMesasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to build layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMesasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent. parent is used only to
    // build that root's layout params before the manual attach below.
    View root = inflater.inflate(R.layout.fragment_mesas, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMesasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only descendants of rootView are searched. The order of these lookups decides which id is
    // reported when several are missing; for example, with both legLibre and rvMesas absent,
    // legLibre is named.
    missingId: {
      id = R.id.etBuscarMesa;
      TextInputEditText etBuscarMesa = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarMesa == null) {
        break missingId;
      }

      id = R.id.lMesas;
      TextInputLayout lMesas = ViewBindings.findChildViewById(rootView, id);
      if (lMesas == null) {
        break missingId;
      }

      id = R.id.legBloqueada;
      LinearLayout legBloqueada = ViewBindings.findChildViewById(rootView, id);
      if (legBloqueada == null) {
        break missingId;
      }

      id = R.id.legLibre;
      LinearLayout legLibre = ViewBindings.findChildViewById(rootView, id);
      if (legLibre == null) {
        break missingId;
      }

      id = R.id.legOcupada;
      LinearLayout legOcupada = ViewBindings.findChildViewById(rootView, id);
      if (legOcupada == null) {
        break missingId;
      }

      id = R.id.leyendaEstados;
      LinearLayout leyendaEstados = ViewBindings.findChildViewById(rootView, id);
      if (leyendaEstados == null) {
        break missingId;
      }

      id = R.id.rvMesas;
      RecyclerView rvMesas = ViewBindings.findChildViewById(rootView, id);
      if (rvMesas == null) {
        break missingId;
      }

      id = R.id.waitControl;
      ProgressBar waitControl = ViewBindings.findChildViewById(rootView, id);
      if (waitControl == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eight
      // lookups have succeeded.
      return new FragmentMesasBinding((ConstraintLayout) rootView, etBuscarMesa, lMesas, legBloqueada,
          legLibre, legOcupada, leyendaEstados, rvMesas, waitControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and both inflate methods, so inflating this layout fails whenever a
    // required id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
