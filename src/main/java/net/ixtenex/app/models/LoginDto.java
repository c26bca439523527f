/*
 * Immutable holder of three strings that the constructor sets once and getters read back. Gson
 * writes each field under the JSON key named in its @SerializedName.
 */
package net.ixtenex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDto {
  @SerializedName("codigo")
  @Expose
  private String codigo;
  @SerializedName("nombre_usuario")
  @Expose
  private String nombre_usuario;
  @SerializedName("contrasena")
  @Expose
  private String contrasena;

  /**
   * There are no setters, so these values are fixed for the object's life, and nulls are stored as
   * given.
   */
  public LoginDto(String codigo, String nombre_usuario, String contrasena) {
    this.codigo = codigo;
    this.nombre_usuario = nombre_usuario;
    this.contrasena = contrasena;
  }

  public String getCodigo() {
    return this.codigo;
  }

  public String getNombre_usuario() {
    return this.nombre_usuario;
  }

  public String getContrasena() {
    return this.contrasena;
  }
}
