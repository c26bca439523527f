/*
 * Read-only id and description that Gson fills from the id and descripcion keys; nothing here sets
 * them, and missing keys leave them null.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A preparation term that can be attached to an order line, read from JSON by Gson.
 */
public class TerminoDto {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
