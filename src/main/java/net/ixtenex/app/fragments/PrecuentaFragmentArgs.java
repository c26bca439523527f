/*
 * Holds the two required navigation arguments of PrecuentaFragment, mesa and puntoVenta, in a
 * string-keyed map and converts them between that map, a Bundle and a SavedStateHandle. fromBundle
 * and fromSavedStateHandle read both keys and reject a missing or null value with
 * IllegalArgumentException, so an instance from either holds both values. toBundle and
 * toSavedStateHandle write back whichever keys the map holds. The Builder starts from both values
 * or from an existing instance, and equals, hashCode and toString all read through the two
 * getters.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.PuntoVentaDto;

public class PrecuentaFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names "mesa" and "puntoVenta"; values are stored as given and cast back
   * by the getters.
   */
  private final HashMap arguments = new HashMap();

  private PrecuentaFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PrecuentaFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrecuentaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrecuentaFragmentArgs __result = new PrecuentaFragmentArgs();
    // The Bundle's class loader is set to this class's loader so that app types such as MesaDto
    // can be unmarshalled.
    bundle.setClassLoader(PrecuentaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mesa")) {
      // Checks the declared type, not the value: if MesaDto were neither Parcelable nor
      // Serializable this throws UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(MesaDto.class) && !Serializable.class.isAssignableFrom(MesaDto.class)) {
        throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns whatever is stored under the key, and the cast throws
      // ClassCastException if that is another type.
      MesaDto mesa = (MesaDto) bundle.get("mesa");
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mesa", mesa);
    } else {
      throw new IllegalArgumentException("Required argument \"mesa\" is missing and does not have an android:defaultValue");
    }
    // puntoVenta goes through the same three checks as mesa: the key is present, the type is
    // Parcelable or Serializable, and the value is non-null.
    if (bundle.containsKey("puntoVenta")) {
      if (!Parcelable.class.isAssignableFrom(PuntoVentaDto.class) && !Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
        throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PuntoVentaDto puntoVenta = (PuntoVentaDto) bundle.get("puntoVenta");
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("puntoVenta", puntoVenta);
    } else {
      // Neither argument has a default value, so a missing key always ends in this exception.
      throw new IllegalArgumentException("Required argument \"puntoVenta\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrecuentaFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PrecuentaFragmentArgs __result = new PrecuentaFragmentArgs();
    // Unlike fromBundle there is no type check here; a value of another type fails only at the
    // cast in the assignment.
    if (savedStateHandle.contains("mesa")) {
      MesaDto mesa = savedStateHandle.get("mesa");
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mesa", mesa);
    } else {
      throw new IllegalArgumentException("Required argument \"mesa\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("puntoVenta")) {
      PuntoVentaDto puntoVenta = savedStateHandle.get("puntoVenta");
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("puntoVenta", puntoVenta);
    } else {
      throw new IllegalArgumentException("Required argument \"puntoVenta\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MesaDto getMesa() {
    // Returns null only for an instance whose map lacks the key, which the factory methods and the
    // Builder constructors never produce.
    return (MesaDto) arguments.get("mesa");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PuntoVentaDto getPuntoVenta() {
    return (PuntoVentaDto) arguments.get("puntoVenta");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mesa")) {
      MesaDto mesa = (MesaDto) arguments.get("mesa");
      // Parcelable is tried first, and a null value also goes through putParcelable, which stores
      // null under the key.
      if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
        __result.putParcelable("mesa", Parcelable.class.cast(mesa));
      } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
        __result.putSerializable("mesa", Serializable.class.cast(mesa));
      } else {
        throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("puntoVenta")) {
      PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mesa")) {
      MesaDto mesa = (MesaDto) arguments.get("mesa");
      if (Parcelable.class.isAssignableFrom(MesaDto.class) || mesa == null) {
        // Same choice as toBundle, except that both branches end in SavedStateHandle.set under the
        // same key.
        __result.set("mesa", Parcelable.class.cast(mesa));
      } else if (Serializable.class.isAssignableFrom(MesaDto.class)) {
        __result.set("mesa", Serializable.class.cast(mesa));
      } else {
        throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("puntoVenta")) {
      PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
      if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
        __result.set("puntoVenta", Parcelable.class.cast(puntoVenta));
      } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
        __result.set("puntoVenta", Serializable.class.cast(puntoVenta));
      } else {
        throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass means only exact PrecuentaFragmentArgs instances can be equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PrecuentaFragmentArgs that = (PrecuentaFragmentArgs) object;
    // Key presence is compared first, so an instance holding a null value differs from one without
    // the key, although both getters return null.
    if (arguments.containsKey("mesa") != that.arguments.containsKey("mesa")) {
      return false;
    }
    if (getMesa() != null ? !getMesa().equals(that.getMesa()) : that.getMesa() != null) {
      return false;
    }
    if (arguments.containsKey("puntoVenta") != that.arguments.containsKey("puntoVenta")) {
      return false;
    }
    if (getPuntoVenta() != null ? !getPuntoVenta().equals(that.getPuntoVenta()) : that.getPuntoVenta() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two value hashes with multiplier 31; with both values null the result is 31 *
    // (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
    result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrecuentaFragmentArgs{" +
        "mesa=" + getMesa() +
        ", puntoVenta=" + getPuntoVenta() +
        "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so the Builder and the original share the MesaDto and PuntoVentaDto
     * objects but not the map itself.
     */
    public Builder(PrecuentaFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MesaDto mesa, @NonNull PuntoVentaDto puntoVenta) {
      // @NonNull is not enforced at runtime, so each value is checked here; a null mesa throws
      // before puntoVenta is looked at.
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mesa", mesa);
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
    }

    @NonNull
    public PrecuentaFragmentArgs build() {
      // The private constructor copies the map with putAll, so setters called on this Builder
      // afterwards leave the returned instance unchanged.
      PrecuentaFragmentArgs result = new PrecuentaFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMesa(@NonNull MesaDto mesa) {
      // Setters reject null the same way as the constructor and return this, so calls can be
      // chained.
      if (mesa == null) {
        throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mesa", mesa);
      return this;
    }

    @NonNull
    public Builder setPuntoVenta(@NonNull PuntoVentaDto puntoVenta) {
      if (puntoVenta == null) {
        throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("puntoVenta", puntoVenta);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MesaDto getMesa() {
      // Builder getters read the current map and so reflect any setter already called.
      return (MesaDto) arguments.get("mesa");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PuntoVentaDto getPuntoVenta() {
      return (PuntoVentaDto) arguments.get("puntoVenta");
    }
  }
}
