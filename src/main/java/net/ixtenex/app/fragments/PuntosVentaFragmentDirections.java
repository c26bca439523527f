/*
 * Describes the navigation from the points of sale list to the tables screen, carrying one
 * required point of sale. The factory builds an action that keeps the value in a private map.
 * NavController reads getActionId and getArguments, and getArguments copies the map into a Bundle.
 * equals and hashCode compare the value together with the action id.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.ixtenex.app.R;
import net.ixtenex.app.models.PuntoVentaDto;

public class PuntosVentaFragmentDirections {
  private PuntosVentaFragmentDirections() {
  }

  @NonNull
  public static ActionPuntosVentaFragmentToMesasFragment actionPuntosVentaFragmentToMesasFragment(
      @NonNull PuntoVentaDto puntoVenta) {
    return new ActionPuntosVentaFragmentToMesasFragment(puntoVenta);
  }

  public static class ActionPuntosVentaFragmentToMesasFragment implements NavDirections {
    /**
     * Keyed by "puntoVenta", and the getter, getArguments, equals and hashCode all read this same
     * key.
     */
    private final HashMap arguments = new HashMap();

    private ActionPuntosVentaFragmentToMesasFragment(@NonNull PuntoVentaDto puntoVenta) {
      // Null is rejected before storing, and the setter does the same, so a built action always
      // holds a point of sale and getPuntoVenta does not return null.
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
    }

    @NonNull
    public ActionPuntosVentaFragmentToMesasFragment setPuntoVenta(
        @NonNull PuntoVentaDto puntoVenta) {
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("puntoVenta")) {
        PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
        // Parcelable types, or a null value, are written with putParcelable. Otherwise a
        // Serializable type uses putSerializable, and any other type throws
        // UnsupportedOperationException when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
          __result.putParcelable("puntoVenta", Parcelable.class.cast(puntoVenta));
        } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
          __result.putSerializable("puntoVenta", Serializable.class.cast(puntoVenta));
        } else {
          throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_PuntosVentaFragment_to_MesasFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PuntoVentaDto getPuntoVenta() {
      return (PuntoVentaDto) arguments.get("puntoVenta");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPuntosVentaFragmentToMesasFragment that = (ActionPuntosVentaFragmentToMesasFragment) object;
      if (arguments.containsKey("puntoVenta") != that.arguments.containsKey("puntoVenta")) {
        return false;
      }
      if (getPuntoVenta() != null ? !getPuntoVenta().equals(that.getPuntoVenta()) : that.getPuntoVenta() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With a point of sale hashing to h the result is 31*(31+h) plus the action id, that is 961
      // + 31h + actionId. This stays consistent with equals because both use the same value and
      // id.
      int result = 1;
      result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPuntosVentaFragmentToMesasFragment(actionId=" + getActionId() + "){"
          + "puntoVenta=" + getPuntoVenta()
          + "}";
    }
  }
}
