/*
 * Holds a type id and description read by Gson, with no setters. toString shows the description.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipoComprobanteDto {

    @SerializedName("tipoComprobanteId")
    @Expose
    private String tipoComprobanteId;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;

    public String getTipoComprobanteId() {
        return tipoComprobanteId;
    }

    public String getDescripcion() {
        return descripcion;
    }

    @Override
    public String toString() {
        // A null description renders as an empty string instead of "null".
        return descripcion == null ? "" : descripcion;
    }
}
