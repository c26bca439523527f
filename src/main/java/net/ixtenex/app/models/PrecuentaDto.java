/*
 * Carries a whole document read from JSON by Gson, made of three parts. The first is header
 * strings such as nombrePuntoVenta, mesa, fecha and hora, plus identifiers for an order, a worker,
 * a reservation and a room. The second is two totals together with their text forms and five
 * remark slots. The third is the detail rows held in detalles as PrecuentaDetalleDto. Every field
 * is bound to its JSON key by @SerializedName and kept under @Expose-only Gson settings. The class
 * only stores and returns values. Totals are never recomputed from detalles, so code that edits
 * the rows must also set totalSoles and totalDolares itself.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class PrecuentaDto {

    @SerializedName("nombrePuntoVenta")
    @Expose
    private String nombrePuntoVenta;


    /**
     * Identifier fields are Integer rather than int, so a key missing from the JSON leaves them
     * null instead of 0. Callers must check for null before unboxing.
     */
    @SerializedName("comandaId")
    @Expose
    private Integer comandaId;
    @SerializedName("mesa")
    @Expose
    private String mesa;
    /**
     * fecha and hora arrive as two separate strings and are never combined or parsed here.
     */
    @SerializedName("fecha")
    @Expose
    private String fecha;
    @SerializedName("hora")
    @Expose
    private String hora;
    @SerializedName("nombreMozo")
    @Expose
    private String nombreMozo;
    @SerializedName("nombreImpresora")
    @Expose
    private String nombreImpresora;
    @SerializedName("transaccionComandaId")
    @Expose
    private Integer transaccionComandaId;
    /**
     * facturable is a String rather than a Boolean, so whatever token the JSON holds is kept as
     * text with no conversion.
     */
    @SerializedName("facturable")
    @Expose
    private String facturable;
    @SerializedName("trabajadorID")
    @Expose
    private Integer trabajadorID;
    @SerializedName("cliente")
    @Expose
    private String cliente;
    /**
     * reservaId, habitacionId and nroHabitacion are independent fields, and nothing here checks
     * that they refer to the same thing.
     */
    @SerializedName("reservaId")
    @Expose
    private Integer reservaId;
    @SerializedName("habitacionId")
    @Expose
    private Integer habitacionId;
    @SerializedName("nroHabitacion")
    @Expose
    private String nroHabitacion;
    @SerializedName("cargo")
    @Expose
    private String cargo;
    @SerializedName("numeroPersonasGastos")
    @Expose
    private Integer numeroPersonasGastos;
    /**
     * Totals are BigDecimal, which Gson builds from the JSON number's text without passing through
     * double, so 12.10 stays exactly 12.10. Detail prices are Double, so adding up the rows will
     * not always reproduce these totals exactly.
     */
    @SerializedName("totalSoles")
    @Expose
    private BigDecimal totalSoles;
    @SerializedName("totalDolares")
    @Expose
    private BigDecimal totalDolares;
    @SerializedName("nombreComputadora")
    @Expose
    private String nombreComputadora;
    @SerializedName("nombreUsuario")
    @Expose
    private String nombreUsuario;
    /**
     * Remarks use five fixed slots rather than a list, and any slot whose key is absent stays
     * null.
     */
    @SerializedName("observacion1")
    @Expose
    private String observacion1;
    @SerializedName("observacion2")
    @Expose
    private String observacion2;
    @SerializedName("observacion3")
    @Expose
    private String observacion3;
    @SerializedName("observacion4")
    @Expose
    private String observacion4;
    @SerializedName("observacion5")
    @Expose
    private String observacion5;
    /**
     * imprimePropina is an Integer rather than a Boolean, and this class gives no meaning to its
     * values.
     */
    @SerializedName("imprimePropina")
    @Expose
    private Integer imprimePropina;

    /**
     * The text renderings of the totals are separate fields. Setting totalSoles or totalDolares
     * does not update textoTotalSoles or textoTotalDolares.
     */
    @SerializedName("textoTotalSoles")
    @Expose
    private String textoTotalSoles;

    @SerializedName("textoTotalDolares")
    @Expose
    private String textoTotalDolares;
    /**
     * detalles is null when the JSON has no such key.
     */
    @SerializedName("detalles")
    @Expose
    private List<PrecuentaDetalleDto> detalles;

    public String getNombrePuntoVenta() {
        return nombrePuntoVenta;
    }

    public void setNombrePuntoVenta(String nombrePuntoVenta) {
        this.nombrePuntoVenta = nombrePuntoVenta;
    }

    public Integer getComandaId() {
        return comandaId;
    }

    public void setComandaId(Integer comandaId) {
        this.comandaId = comandaId;
    }

    public String getMesa() {
        return mesa;
    }

    public void setMesa(String mesa) {
        this.mesa = mesa;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getNombreMozo() {
        return nombreMozo;
    }

    public void setNombreMozo(String nombreMozo) {
        this.nombreMozo = nombreMozo;
    }

    public String getNombreImpresora() {
        return nombreImpresora;
    }

    public void setNombreImpresora(String nombreImpresora) {
        this.nombreImpresora = nombreImpresora;
    }

    public Integer getTransaccionComandaId() {
        return transaccionComandaId;
    }

    public void setTransaccionComandaId(Integer transaccionComandaId) {
        this.transaccionComandaId = transaccionComandaId;
    }

    public String getFacturable() {
        return facturable;
    }

    public void setFacturable(String facturable) {
        this.facturable = facturable;
    }

    public Integer getTrabajadorID() {
        return trabajadorID;
    }

    public void setTrabajadorID(Integer trabajadorID) {
        this.trabajadorID = trabajadorID;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public Integer getReservaId() {
        return reservaId;
    }

    public void setReservaId(Integer reservaId) {
        this.reservaId = reservaId;
    }

    public Integer getHabitacionId() {
        return habitacionId;
    }

    public void setHabitacionId(Integer habitacionId) {
        this.habitacionId = habitacionId;
    }

    public String getNroHabitacion() {
        return nroHabitacion;
    }

    public void setNroHabitacion(String nroHabitacion) {
        this.nroHabitacion = nroHabitacion;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public Integer getNumeroPersonasGastos() {
        return numeroPersonasGastos;
    }

    public void setNumeroPersonasGastos(Integer numeroPersonasGastos) {
        this.numeroPersonasGastos = numeroPersonasGastos;
    }

    public BigDecimal getTotalSoles() {
        return totalSoles;
    }

    public void setTotalSoles(BigDecimal totalSoles) {
        this.totalSoles = totalSoles;
    }

    public BigDecimal getTotalDolares() {
        return totalDolares;
    }

    public void setTotalDolares(BigDecimal totalDolares) {
        this.totalDolares = totalDolares;
    }

    public String getNombreComputadora() {
        return nombreComputadora;
    }

    public void setNombreComputadora(String nombreComputadora) {
        this.nombreComputadora = nombreComputadora;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public String getObservacion1() {
        return observacion1;
    }

    public void setObservacion1(String observacion1) {
        this.observacion1 = observacion1;
    }

    public String getObservacion2() {
        return observacion2;
    }

    public void setObservacion2(String observacion2) {
        this.observacion2 = observacion2;
    }

    public String getObservacion3() {
        return observacion3;
    }

    public void setObservacion3(String observacion3) {
        this.observacion3 = observacion3;
    }

    public String getObservacion4() {
        return observacion4;
    }

    public void setObservacion4(String observacion4) {
        this.observacion4 = observacion4;
    }

    public String getObservacion5() {
        return observacion5;
    }

    public void setObservacion5(String observacion5) {
        this.observacion5 = observacion5;
    }

    public Integer getImprimePropina() {
        return imprimePropina;
    }

    public void setImprimePropina(Integer imprimePropina) {
        this.imprimePropina = imprimePropina;
    }

    public String getTextoTotalSoles() {
        return textoTotalSoles;
    }

    public void setTextoTotalSoles(String textoTotalSoles) {
        this.textoTotalSoles = textoTotalSoles;
    }

    public String getTextoTotalDolares() {
        return textoTotalDolares;
    }

    public void setTextoTotalDolares(String textoTotalDolares) {
        this.textoTotalDolares = textoTotalDolares;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<PrecuentaDetalleDto> getDetalles() {
        return detalles;
    }

    /**
     * Stores the list reference as passed, so later changes the caller makes to that list show up
     * here too.
     */
    public void setDetalles(List<PrecuentaDetalleDto> detalles) {
        this.detalles = detalles;
    }
}
