/*
 * Holds one detail row of the list that PrecuentaDto carries in detalles, as Gson reads it from
 * JSON. Each field is bound to the JSON key named in its @SerializedName. @Expose keeps the field
 * included when Gson is built to skip unannotated fields. The class does no computing. Prices,
 * subtotals and dates arrive already calculated or formatted, and the class only stores and
 * returns them.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrecuentaDetalleDto {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("descripcion")
    @Expose
    private String descripcion;
    /**
     * fecha is kept as the raw JSON string and nothing here parses it, so its format is whatever
     * the sender writes.
     */
    @SerializedName("fecha")
    @Expose
    private String fecha;
    @SerializedName("cantidad")
    @Expose
    private Double cantidad;
    /**
     * Prices and subtotals come in a text form (the str fields), and unit prices also have a
     * Double form. Nothing here derives one form from the other, so each setter changes only its
     * own field and a text value can disagree with its numeric twin.
     */
    @SerializedName("strPrecioUnitarioSoles")
    @Expose
    private String strPrecioUnitarioSoles;
    @SerializedName("strSubTotalSoles")
    @Expose
    private String strSubTotalSoles;

    @SerializedName("strSubTotalDolares")
    @Expose
    private String strSubTotalDolares;

    @SerializedName("strPrecioUnitarioDolares")
    @Expose
    private String strPrecioUnitarioDolares;

    @SerializedName("precioUnitarioSoles")
    @Expose
    private Double precioUnitarioSoles;
    @SerializedName("precioUnitarioDolares")
    @Expose
    private Double precioUnitarioDolares;
    /**
     * estado, cuentaCorrienteID and transaccionDocumentoID have getters but no setters, so within
     * this class only deserialization gives them values.
     */
    @SerializedName("estado")

    @Expose
    private Integer estado;
    @SerializedName("cuentaCorrienteID")
    @Expose
    private String cuentaCorrienteID;

    /**
     * The JSON key is spelled transacciondocumentoID with a lowercase d, unlike the Java field.
     * The annotation, not the field name, decides which key is read and written, so renaming the
     * field leaves the wire format unchanged.
     */
    @SerializedName("transacciondocumentoID")
    @Expose
    private String transaccionDocumentoID;

    public String getTransaccionDocumentoID() {
        return transaccionDocumentoID;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Double getCantidad() {
        return cantidad;
    }

    public void setCantidad(Double cantidad) {
        this.cantidad = cantidad;
    }

    public String getStrPrecioUnitarioSoles() {
        return strPrecioUnitarioSoles;
    }

    public void setStrPrecioUnitarioSoles(String strPrecioUnitarioSoles) {
        this.strPrecioUnitarioSoles = strPrecioUnitarioSoles;
    }

    public String getStrSubTotalSoles() {
        return strSubTotalSoles;
    }

    public void setStrSubTotalSoles(String strSubTotalSoles) {
        this.strSubTotalSoles = strSubTotalSoles;
    }

    public String getStrSubTotalDolares() {
        return strSubTotalDolares;
    }

    public void setStrSubTotalDolares(String strSubTotalDolares) {
        this.strSubTotalDolares = strSubTotalDolares;
    }

    public String getStrPrecioUnitarioDolares() {
        return strPrecioUnitarioDolares;
    }

    public void setStrPrecioUnitarioDolares(String strPrecioUnitarioDolares) {
        this.strPrecioUnitarioDolares = strPrecioUnitarioDolares;
    }

    public Double getPrecioUnitarioSoles() {
        return precioUnitarioSoles;
    }

    public void setPrecioUnitarioSoles(Double precioUnitarioSoles) {
        this.precioUnitarioSoles = precioUnitarioSoles;
    }

    public Double getPrecioUnitarioDolares() {
        return precioUnitarioDolares;
    }

    public void setPrecioUnitarioDolares(Double precioUnitarioDolares) {
        this.precioUnitarioDolares = precioUnitarioDolares;
    }

    public Integer getEstado() {
        return estado;
    }

    public String getCuentaCorrienteID() {
        return cuentaCorrienteID;
    }
}
