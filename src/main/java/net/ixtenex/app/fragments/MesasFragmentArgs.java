/*
 * Holds the single required navigation argument of MesasFragment, the point of sale, in a map
 * under the key "puntoVenta". fromBundle and fromSavedStateHandle read it and throw
 * IllegalArgumentException when the key is missing or its value is null. toBundle and
 * toSavedStateHandle write it back under the same key, so each reader can consume what the
 * matching writer produced. The Builder starts from a point of sale or from an existing instance
 * and hands its map to the private constructor, which copies it.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.ixtenex.app.models.PuntoVentaDto;

public class MesasFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, where the only key used is "puntoVenta".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which either fill the map or throw.
     */
    private MesasFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MesasFragmentArgs(@NonNull HashMap argumentos) {
        // Copies the entries, so a Builder that keeps changing its own map after build does not
        // alter this instance.
        this.arguments.putAll(argumentos);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MesasFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MesasFragmentArgs args = new MesasFragmentArgs();
        // Lets the bundle unmarshal app classes such as PuntoVentaDto with this app's class
        // loader.
        bundle.setClassLoader(MesasFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("puntoVenta")) {
            // Checked before reading, so when the key is present, a type that is neither
            // Parcelable nor Serializable fails with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(PuntoVentaDto.class)
                    && !Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
                throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PuntoVentaDto puntoVenta = (PuntoVentaDto) bundle.get("puntoVenta");
            if (puntoVenta == null) {
                // A present key with a null value and an absent key both throw, each with its own
                // message.
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("puntoVenta", puntoVenta);
        } else {
            throw new IllegalArgumentException("Required argument \"puntoVenta\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static MesasFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MesasFragmentArgs args = new MesasFragmentArgs();
        // Follows the same rules as fromBundle, without the class loader step or the type check.
        if (savedStateHandle.contains("puntoVenta")) {
            PuntoVentaDto puntoVenta = savedStateHandle.get("puntoVenta");
            if (puntoVenta == null) {
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("puntoVenta", puntoVenta);
        } else {
            throw new IllegalArgumentException("Required argument \"puntoVenta\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PuntoVentaDto getPuntoVenta() {
        // Never null for instances made by the factories or the Builder, since each of those
        // stores a non-null value or throws.
        return (PuntoVentaDto) arguments.get("puntoVenta");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("puntoVenta")) {
            PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
            // Parcelable is preferred when the type supports both. A null value goes down the
            // Parcelable branch.
            if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
                __outBundle.putParcelable("puntoVenta", Parcelable.class.cast(puntoVenta));
            } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
                __outBundle.putSerializable("puntoVenta", Serializable.class.cast(puntoVenta));
            } else {
                throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("puntoVenta")) {
            PuntoVentaDto puntoVenta = (PuntoVentaDto) arguments.get("puntoVenta");
            // Mirrors toBundle but stores the value in a new SavedStateHandle.
            if (Parcelable.class.isAssignableFrom(PuntoVentaDto.class) || puntoVenta == null) {
                __outSavedStateHandle.set("puntoVenta", Parcelable.class.cast(puntoVenta));
            } else if (Serializable.class.isAssignableFrom(PuntoVentaDto.class)) {
                __outSavedStateHandle.set("puntoVenta", Serializable.class.cast(puntoVenta));
            } else {
                throw new UnsupportedOperationException(PuntoVentaDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outSavedStateHandle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MesasFragmentArgs that = (MesasFragmentArgs) object;
        // Checks that the key is present on both sides before comparing the values with the DTO's
        // equals.
        if (arguments.containsKey("puntoVenta") != that.arguments.containsKey("puntoVenta")) {
            return false;
        }
        if (getPuntoVenta() != null ? !getPuntoVenta().equals(that.getPuntoVenta()) : that.getPuntoVenta() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Example: a DTO hashing to 5 gives 31 * 1 + 5 = 36, and a null one gives 31. Equal
        // arguments therefore hash alike.
        result = 31 * result + (getPuntoVenta() != null ? getPuntoVenta().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "MesasFragmentArgs{"
            + "puntoVenta=" + getPuntoVenta()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MesasFragmentArgs original) {
            // Copies the original's entries, so changes made through this Builder leave the
            // original untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull PuntoVentaDto puntoVenta) {
            if (puntoVenta == null) {
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("puntoVenta", puntoVenta);
        }

        @NonNull
        public MesasFragmentArgs build() {
            // The constructor copies the map, so this Builder stays usable and independent of the
            // result.
            MesasFragmentArgs result = new MesasFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPuntoVenta(@NonNull PuntoVentaDto puntoVenta) {
            if (puntoVenta == null) {
                throw new IllegalArgumentException("Argument \"puntoVenta\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("puntoVenta", puntoVenta);
            // Returns the Builder so that setters can be chained before build.
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PuntoVentaDto getPuntoVenta() {
            return (PuntoVentaDto) arguments.get("puntoVenta");
        }
    }
}
