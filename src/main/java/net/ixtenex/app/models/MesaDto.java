/*
 * Mutable table record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must use exactly the same field order. Each
 * nullable Integer gets a presence byte (0 for null, 1 otherwise) before its int, and strings go
 * through writeString and readString. The nested habitacion object is handled by its own
 * Parcelable implementation.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MesaDto implements Parcelable {

  /**
   * Factory Android uses to rebuild instances from a Parcel; newArray only allocates, leaving
   * every slot null.
   */
  public static final Creator<MesaDto> CREATOR = new Creator<MesaDto>() {
    @Override
    public MesaDto createFromParcel(Parcel in) {
      return new MesaDto(in);
    }

    @Override
    public MesaDto[] newArray(int size) {
      return new MesaDto[size];
    }
  };
  @SerializedName("id")
  @Expose
  private Integer id;
  @SerializedName("comandaId")
  @Expose
  private String comandaId;
  @SerializedName("descripcion")
  @Expose
  private String descripcion;
  @SerializedName("estado")
  @Expose
  private String estado;
  @SerializedName("mozoid")
  @Expose
  private String mozoid;
  @SerializedName("nombreMozo")
  @Expose
  private String nombreMozo;
  @SerializedName("cliente")
  @Expose
  private String cliente;
  @SerializedName("nroPersonas")
  @Expose
  private Integer nroPersonas;
  /**
   * Nested object carried through its own Parcelable code; a null value is written and read back
   * as null.
   */
  @SerializedName("habitacion")
  @Expose
  private MesaHabitacionDto habitacion;

  /**
   * Reads in writeToParcel's order: id, six strings, nroPersonas, then habitacion. Changing the
   * order on one side only shifts every later read.
   */
  protected MesaDto(Parcel in) {
    // A 0 flag means writeToParcel saw a null id and wrote no int after it, so nothing more is
    // read for this field.
    if (in.readByte() == 0) {
      id = null;
    } else {
      id = in.readInt();
    }
    comandaId = in.readString();
    descripcion = in.readString();
    estado = in.readString();
    mozoid = in.readString();
    nombreMozo = in.readString();
    cliente = in.readString();
    if (in.readByte() == 0) {
      nroPersonas = null;
    } else {
      nroPersonas = in.readInt();
    }
    // The class loader of MesaHabitacionDto lets the Parcel locate the nested type when reading it
    // back.
    habitacion = in.readParcelable(MesaHabitacionDto.class.getClassLoader());
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getComandaId() {
    return comandaId;
  }

  public void setComandaId(String comandaId) {
    this.comandaId = comandaId;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  public String getEstado() {
    return estado;
  }

  public void setEstado(String estado) {
    this.estado = estado;
  }

  public String getMozoid() {
    return mozoid;
  }

  public void setMozoid(String mozoid) {
    this.mozoid = mozoid;
  }

  public String getNombreMozo() {
    return nombreMozo;
  }

  public void setNombreMozo(String nombreMozo) {
    this.nombreMozo = nombreMozo;
  }

  public String getCliente() {
    return cliente;
  }

  public void setCliente(String cliente) {
    this.cliente = cliente;
  }

  public Integer getNroPersonas() {
    return nroPersonas;
  }

  public void setNroPersonas(Integer nroPersonas) {
    this.nroPersonas = nroPersonas;
  }

  public MesaHabitacionDto getHabitacion() {
    return habitacion;
  }

  public void setHabitacion(MesaHabitacionDto habitacion) {
    this.habitacion = habitacion;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Unboxing a null Integer into writeInt would throw, so a flag byte records presence first.
    // For example, id 7 writes byte 1 then int 7, while null writes only byte 0.
    if (id == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(id);
    }
    dest.writeString(comandaId);
    dest.writeString(descripcion);
    dest.writeString(estado);
    dest.writeString(mozoid);
    dest.writeString(nombreMozo);
    dest.writeString(cliente);
    if (nroPersonas == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(nroPersonas);
    }
    dest.writeParcelable(habitacion, flags);
  }
}
