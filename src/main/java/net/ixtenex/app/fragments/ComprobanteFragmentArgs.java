/*
 * Holds two required navigation arguments, a MesaDto under "mesa" and a PuntoVentaDto under
 * "puntoVenta", in one map and converts them to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle check each key in that order and throw as soon as one is
 * missing or null. So every instance they or the Builder create holds both values, and the getters
 * return non-null. toBundle and toSavedStateHandle write the values back under the same keys. The
 * Builder starts from both values or from an existing instance and builds a new instance that owns
 * a copy of its map.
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

public class ComprobanteFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the keys "mesa" and "puntoVenta" are ever stored.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ComprobanteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ComprobanteFragmentArgs(HashMap argumentsMap) {
    // Copies the given map, so later Builder calls do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ComprobanteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComprobanteFragmentArgs __result = new ComprobanteFragmentArgs();
    // The bundle needs the app's class loader to unmarshal MesaDto and PuntoVentaDto; the system
    // loader cannot resolve app classes when reading Parcelable values.
    bundle.setClassLoader(ComprobanteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mesa")) {
      // The check is on the class, not the value, so it gives the same answer on every call; a
      // type that is neither Parcelable nor Serializable is rejected.
      if (Parcelable.class.isAssignableFrom(MesaDto.class) || Serializable.class.isAssignableFrom(MesaDto.class)) {
        MesaDto mesa = (MesaDto) bundle.get("mesa");
        if (mesa == null) {
          throw new IllegalArgumentException("Argument \"mesa\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mesa", mesa);
      } else {
        throw new UnsupportedOperationException(MesaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // "mesa" is checked before "puntoVenta", so when both are absent only the "mesa" error is
      // thrown.
      throw new IllegalArgumentException("Required argument \"mesa\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("puntoVenta")) {
      if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
        PuntoVentaDto puntoVenta = (PuntoVentaDto) bundle.get("puntoVenta");
        if (puntoVenta == null) {
          throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("puntoVenta", puntoVenta);
      } else {
        throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"puntoVenta\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ComprobanteFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ComprobanteFragmentArgs __result = new ComprobanteFragmentArgs();
    // Same rules as fromBundle, but the handle already holds restored objects, so no class loader
    // or type check is needed.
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
    // Casts without a check; the map can only hold a MesaDto here because only the factory methods
    // and the Builder fill it.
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
      // Uses putParcelable when the class is Parcelable or the value is null, since a null can be
      // stored either way; otherwise it falls back to Serializable.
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
        // Mirrors toBundle but stores values with set, using the same Parcelable-first choice.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComprobanteFragmentArgs that = (ComprobanteFragmentArgs) object;
    // Instances are equal only if each key is present in both or absent in both and the values are
    // equal by their own equals, with null matching null.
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
    // Combines the two value hashes with the usual 31 multiplier; for example, mesa hash 5 and
    // puntoVenta hash 7 give 31*(31*1+5)+7 = 31*36+7 = 1123.
    result = 31 * result + (getMesa() != null ? getMesa().hashCode() : 0);
    result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComprobanteFragmentArgs{"
        + "mesa=" + getMesa()
        + ", puntoVenta=" + getPuntoVenta()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the existing arguments, so changes made through the Builder leave the original
     * untouched.
     */
    public Builder(ComprobanteFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MesaDto mesa,
        @NonNull PuntoVentaDto puntoVenta) {
      // Null is checked at runtime because the non-null annotation does not stop Java callers from
      // passing null.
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
    public ComprobanteFragmentArgs build() {
      // Each call to build returns a new instance with its own copy of the current values.
      ComprobanteFragmentArgs result = new ComprobanteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMesa(@NonNull MesaDto mesa) {
      // Setters reject null the same way as the constructor and return this so calls can be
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
      // Always returns a value, since both Builder constructors either require or copy both
      // arguments.
      return (MesaDto) arguments.get("mesa");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PuntoVentaDto getPuntoVenta() {
      return (PuntoVentaDto) arguments.get("puntoVenta");
    }
  }
}
