/*
 * System information that Gson reads from the API: an audit process date kept as text, a venta
 * amount, a version string, a flag for whether invoicing from the app is enabled, and separate
 * currency ids for facturas and boletas. The accessors only pass values through, with no checks or
 * conversion.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformacionSistemaDto {
    @SerializedName("fechaProcesoAuditoria")
    @Expose
    private String fechaProcesoAuditoria;
    @SerializedName("venta")
    @Expose
    private Double venta;
    @SerializedName("versionIxtenex")
    @Expose
    private String versionIxtenex;
    /**
     * The JSON key is factuciondesdeAPP exactly as annotated, while the Java field is
     * facturacionDesdeApp. Gson matches on the annotation, so renaming the field changes nothing,
     * but changing the key stops the value from being read unless the server sends the new key.
     */
    @SerializedName("factuciondesdeAPP")
    @Expose
    private Boolean facturacionDesdeApp;
    @SerializedName("monedaIDFactura")
    @Expose
    private Integer monedaIDFactura;
    @SerializedName("monedaIDBoleta")
    @Expose
    private Integer monedaIDBoleta;

    public String getFechaProcesoAuditoria() {
        return fechaProcesoAuditoria;
    }

    public void setFechaProcesoAuditoria(String fechaProcesoAuditoria) {
        this.fechaProcesoAuditoria = fechaProcesoAuditoria;
    }

    public Double getVenta() {
        return venta;
    }

    public void setVenta(Double venta) {
        this.venta = venta;
    }

    public String getVersionIxtenex() {
        return versionIxtenex;
    }

    public void setVersionIxtenex(String versionIxtenex) {
        this.versionIxtenex = versionIxtenex;
    }

    public Boolean getFacturacionDesdeApp() {
        return facturacionDesdeApp;
    }

    public void setFacturacionDesdeApp(Boolean facturacionDesdeApp) {
        this.facturacionDesdeApp = facturacionDesdeApp;
    }

    public Integer getMonedaIDFactura() {
        return monedaIDFactura;
    }

    public void setMonedaIDFactura(Integer monedaIDFactura) {
        this.monedaIDFactura = monedaIDFactura;
    }

    public Integer getMonedaIDBoleta() {
        return monedaIDBoleta;
    }

    public void setMonedaIDBoleta(Integer monedaIDBoleta) {
        this.monedaIDBoleta = monedaIDBoleta;
    }
}
