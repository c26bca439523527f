/*
 * Request body for creating a comprobante, filled through setters and turned into JSON by Gson
 * under the key in each @SerializedName. The class only holds values: it checks nothing and
 * computes nothing, so every rule on the payload rests with its callers. All numeric fields are
 * object types, so a value that is never set stays null. With Gson's default settings, a null
 * field is left out of the JSON rather than sent as null.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ComprobanteCreaDto {
    @SerializedName("tipoDocumento")
    @Expose
    private String tipoDocumento;
    @SerializedName("empresaID")
    @Expose
    private Integer empresaID;
    @SerializedName("monedaID")
    @Expose
    private Integer monedaID;
    /**
     * BigDecimal keeps the total as an exact decimal, so an amount such as 10.10 is serialized
     * without binary rounding.
     */
    @SerializedName("total")
    @Expose
    private BigDecimal total;
    @SerializedName("nombreEmpresa")
    @Expose
    private String nombreEmpresa;
    @SerializedName("ruc")
    @Expose
    private String ruc;
    @SerializedName("direccion")
    @Expose
    private String direccion;
    /**
     * String and Integer identifiers alike pass through unchanged. The keys keep their capitalized
     * ID spelling, which must match the server exactly because JSON keys are case-sensitive.
     */
    @SerializedName("comandaID")
    @Expose
    private String comandaID;
    @SerializedName("tipoDocumentoID")
    @Expose
    private Integer tipoDocumentoID;
    @SerializedName("emailFacturacion")
    @Expose
    private String emailFacturacion;
    /**
     * This is an Integer, not a Boolean, so it reaches the JSON as a number.
     */
    @SerializedName("alCredito")
    @Expose
    private Integer alCredito;
    @SerializedName("diasCuotas")
    @Expose
    private Integer diasCuotas;
    @SerializedName("cuotas")
    @Expose
    private Integer cuotas;
    /**
     * Each entry is sent as a JSON string. The setter stores the list reference as given, so later
     * changes to the caller's list show up when the object is serialized.
     */
    @SerializedName("detallesCuentaCorriente")
    @Expose
    private List<String> detallesCuentaCorriente;

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public Integer getEmpresaID() {
        return empresaID;
    }

    public void setEmpresaID(Integer empresaID) {
        this.empresaID = empresaID;
    }

    public Integer getMonedaID() {
        return monedaID;
    }

    public void setMonedaID(Integer monedaID) {
        this.monedaID = monedaID;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getNombreEmpresa() {
        return nombreEmpresa;
    }

    public void setNombreEmpresa(String nombreEmpresa) {
        this.nombreEmpresa = nombreEmpresa;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getComandaID() {
        return comandaID;
    }

    public void setComandaID(String comandaID) {
        this.comandaID = comandaID;
    }

    public Integer getTipoDocumentoID() {
        return tipoDocumentoID;
    }

    public void setTipoDocumentoID(Integer tipoDocumentoID) {
        this.tipoDocumentoID = tipoDocumentoID;
    }

    public String getEmailFacturacion() {
        return emailFacturacion;
    }

    public void setEmailFacturacion(String emailFacturacion) {
        this.emailFacturacion = emailFacturacion;
    }

    public Integer getAlCredito() {
        return alCredito;
    }

    public void setAlCredito(Integer alCredito) {
        this.alCredito = alCredito;
    }

    public Integer getDiasCuotas() {
        return diasCuotas;
    }

    public void setDiasCuotas(Integer diasCuotas) {
        this.diasCuotas = diasCuotas;
    }

    public Integer getCuotas() {
        return cuotas;
    }

    public void setCuotas(Integer cuotas) {
        this.cuotas = cuotas;
    }

    public List<String> getDetallesCuentaCorriente() {
        return detallesCuentaCorriente;
    }

    public void setDetallesCuentaCorriente(List<String> detallesCuentaCorriente) {
        this.detallesCuentaCorriente = detallesCuentaCorriente;
    }

}
