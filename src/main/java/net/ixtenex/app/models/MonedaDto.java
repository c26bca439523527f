/*
 * Read-only record of an id and two strings, filled by Gson from JSON, with no setters and no
 * declared constructor.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonedaDto {
  @SerializedName("monedaId")
  @Expose
  private Integer monedaId;
  @SerializedName("nombre")
  @Expose
  private String nombre;
  @SerializedName("nomenclatura")
  @Expose
  private String nomenclatura;

  public Integer getMonedaId() {
    return monedaId;
  }

  public String getNombre() {
    return nombre;
  }

  public String getNomenclatura() {
    return nomenclatura;
  }

  @Override
  public String toString() {
    return null == nombre ? "" : nombre;
  }
}
