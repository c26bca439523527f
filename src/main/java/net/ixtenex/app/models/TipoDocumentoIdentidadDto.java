/*
 * Holds one entry read from JSON by Gson: an id, a name, two digit counts and an alphanumeric
 * flag. toString renders it as "id - name". The class only stores these values, and nothing here
 * checks any input against cantidadDigitos, cantidadDigitosminimo or alfanumerico.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipoDocumentoIdentidadDto {
    @SerializedName("identidadId")
    @Expose
    private Integer identidadId;
    @SerializedName("nombre")
    @Expose
    private String nombre;
    @SerializedName("cantidadDigitos")
    @Expose
    private Integer cantidadDigitos;
    @SerializedName("cantidadDigitosminimo")
    @Expose
    private Integer cantidadDigitosminimo;
    /**
     * alfanumerico is a Boolean wrapper, so a missing key leaves it null, and unboxing it then
     * throws a NullPointerException.
     */
    @SerializedName("alfanumerico")
    @Expose
    private Boolean alfanumerico;

    public Integer getIdentidadId() {
        return identidadId;
    }

    public void setIdentidadId(Integer identidadId) {
        this.identidadId = identidadId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Integer getCantidadDigitos() {
        return cantidadDigitos;
    }

    public void setCantidadDigitos(Integer cantidadDigitos) {
        this.cantidadDigitos = cantidadDigitos;
    }

    public Integer getCantidadDigitosminimo() {
        return cantidadDigitosminimo;
    }

    public void setCantidadDigitosminimo(Integer cantidadDigitosminimo) {
        this.cantidadDigitosminimo = cantidadDigitosminimo;
    }

    public Boolean getAlfanumerico() {
        return alfanumerico;
    }

    public void setAlfanumerico(Boolean alfanumerico) {
        this.alfanumerico = alfanumerico;
    }

    @Override
    public String toString(){
        // String concatenation turns null parts into the text null. For example, identidadId 6
        // with nombre null renders as "6 - null".
        return getIdentidadId()+" - "+ getNombre();
    }
}
