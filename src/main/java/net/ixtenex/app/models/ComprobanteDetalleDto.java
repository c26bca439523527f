/*
 * One line of a comprobante as read from the API. It has only getters because Gson fills the
 * private fields by reflection. All values, subtotal included, are shown as received; nothing here
 * multiplies cantidad by precio.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComprobanteDetalleDto {
    @SerializedName("cantidad")
    @Expose
    private Integer cantidad;
    @SerializedName("nombreUnidad")
    @Expose
    private String nombreUnidad;
    @SerializedName("nombre")
    @Expose
    private String nombre;
    @SerializedName("precio")
    @Expose
    private Double precio;
    @SerializedName("subtotal")
    @Expose
    private Double subtotal;

    public Integer getCantidad() {
        return cantidad;
    }

    public String getNombreUnidad() {
        return nombreUnidad;
    }

    public String getNombre() {
        return nombre;
    }

    public Double getPrecio() {
        return precio;
    }

    public Double getSubtotal() {
        return subtotal;
    }

}
