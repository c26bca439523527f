/*
 * Country read by Gson from the paisId and nombre keys. toString is overridden so any widget that
 * shows items by their toString displays the name.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaisDto {
    @SerializedName("paisId")
    @Expose
    private Integer paisId;
    @SerializedName("nombre")
    @Expose
    private String nombre;

    public Integer getPaisId() {
        return paisId;
    }

    /**
     * The display text is the country name only; a missing nombre gives an empty string, never
     * null.
     */
    @Override
    public String toString() {
        return null == nombre ? "" : nombre;
    }
}
