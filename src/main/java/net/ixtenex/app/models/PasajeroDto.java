/*
 * Person record that Gson fills from JSON and Android can pass between components as a Parcelable;
 * callers may also start from the empty constructor and use setters. Three Integer ids are written
 * first, each with a presence byte, then seven strings, and the Parcel constructor reads them back
 * in that same order. nacionalidad and tipoDocumentoIdentidad have getters but no setters, so in
 * this class only deserialization or the Parcel constructor sets them.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasajeroDto implements Parcelable {

  public static final Creator<PasajeroDto> CREATOR = new Creator<PasajeroDto>() {
    @Override
    public PasajeroDto createFromParcel(Parcel in) {
      return new PasajeroDto(in);
    }

    @Override
    public PasajeroDto[] newArray(int size) {
      return new PasajeroDto[size];
    }
  };
  @SerializedName("pasajeroId")
  @Expose
  private Integer pasajeroId;
  @SerializedName("paisId")
  @Expose
  private Integer paisId;
  @SerializedName("identidadId")
  @Expose
  private Integer identidadId;
  @SerializedName("numeroIdentidad")
  @Expose
  private String numeroIdentidad;
  @SerializedName("apellidos")
  @Expose
  private String apellidos;
  @SerializedName("nombres")
  @Expose
  private String nombres;
  @SerializedName("telefono")
  @Expose
  private String telefono;
  @SerializedName("email")
  @Expose
  private String email;
  @SerializedName("nacionalidad")
  @Expose
  private String nacionalidad;
  @SerializedName("tipoDocumentoIdentidad")
  @Expose
  private String tipoDocumentoIdentidad;

  public Integer getPasajeroId() {
    return pasajeroId;
  }

  public void setPasajeroId(Integer pasajeroId) {
    this.pasajeroId = pasajeroId;
  }

  public Integer getPaisId() {
    return paisId;
  }

  public void setPaisId(Integer paisId) {
    this.paisId = paisId;
  }

  public Integer getIdentidadId() {
    return identidadId;
  }

  public void setIdentidadId(Integer identidadId) {
    this.identidadId = identidadId;
  }

  public String getNumeroIdentidad() {
    return numeroIdentidad;
  }

  public void setNumeroIdentidad(String numeroIdentidad) {
    this.numeroIdentidad = numeroIdentidad;
  }

  public String getApellidos() {
    return apellidos;
  }

  public void setApellidos(String apellidos) {
    this.apellidos = apellidos;
  }

  public String getNombres() {
    return nombres;
  }

  public void setNombres(String nombres) {
    this.nombres = nombres;
  }

  public String getTelefono() {
    return telefono;
  }

  public void setTelefono(String telefono) {
    this.telefono = telefono;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * No setter exists for this field or for tipoDocumentoIdentidad.
   */
  public String getNacionalidad() {
    return nacionalidad;
  }

  public String getTipoDocumentoIdentidad() {
    return tipoDocumentoIdentidad;
  }

  /**
   * Leaves every field null; setters or deserialization fill it afterwards.
   */
  public PasajeroDto() {
  }

  /**
   * Reads pasajeroId, paisId and identidadId, then numeroIdentidad, apellidos, nombres, telefono,
   * email, nacionalidad and tipoDocumentoIdentidad. Any mismatch with writeToParcel misreads every
   * later field.
   */
  protected PasajeroDto(Parcel in) {
    // Flag 0 means null with no int following; any other flag means an int follows.
    if (in.readByte() == 0) {
      pasajeroId = null;
    } else {
      pasajeroId = in.readInt();
    }
    if (in.readByte() == 0) {
      paisId = null;
    } else {
      paisId = in.readInt();
    }
    if (in.readByte() == 0) {
      identidadId = null;
    } else {
      identidadId = in.readInt();
    }
    // Strings need no flag byte, because Parcel's writeString and readString carry null values
    // themselves.
    numeroIdentidad = in.readString();
    apellidos = in.readString();
    nombres = in.readString();
    telefono = in.readString();
    email = in.readString();
    nacionalidad = in.readString();
    tipoDocumentoIdentidad = in.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // For example, pasajeroId 42 writes byte 1 then int 42, while null writes only byte 0, as the
    // constructor expects.
    if (pasajeroId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(pasajeroId);
    }
    if (paisId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(paisId);
    }
    if (identidadId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(identidadId);
    }
    dest.writeString(numeroIdentidad);
    dest.writeString(apellidos);
    dest.writeString(nombres);
    dest.writeString(telefono);
    dest.writeString(email);
    dest.writeString(nacionalidad);
    dest.writeString(tipoDocumentoIdentidad);
  }
}
