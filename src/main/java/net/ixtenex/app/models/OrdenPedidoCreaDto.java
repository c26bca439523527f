/*
 * Order header built from a sales point and a table; it collects detail lines through
 * AgregarDetalle and is then sent as JSON through Gson or passed as a Parcelable. The constructor
 * derives the comanda id, table id, diner count and room id from the MesaDto. mozoId, puntoVentaId
 * and usuarioId stay null until their setters run. puntoVenta and mesa are transient and left out
 * of the Parcel, so they are null after unparceling. writeToParcel and the Parcel constructor
 * share one field order.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrdenPedidoCreaDto implements Parcelable {

  public static final Creator<OrdenPedidoCreaDto> CREATOR = new Creator<OrdenPedidoCreaDto>() {
    @Override
    public OrdenPedidoCreaDto createFromParcel(Parcel in) {
      return new OrdenPedidoCreaDto(in);
    }

    @Override
    public OrdenPedidoCreaDto[] newArray(int size) {
      return new OrdenPedidoCreaDto[size];
    }
  };
  @SerializedName("comandaID")
  @Expose
  private String comandaID;
  @SerializedName("habitacionId")
  @Expose
  private Integer habitacionId;
  @SerializedName("listaOrdenPedidoDetalle")
  @Expose
  private List<OrdenPedidoCreaDetalleDto> listaOrdenPedidoDetalle;
  @SerializedName("mesaId")
  @Expose
  private Integer mesaId;
  @SerializedName("mozoId")
  @Expose
  private Integer mozoId;
  @SerializedName("nroPersonas")
  @Expose
  private Integer nroPersonas;
  @SerializedName("puntoVentaId")
  @Expose
  private Integer puntoVentaId;
  @SerializedName("usuarioId")
  @Expose
  private Integer usuarioId;
  @SerializedName("pasajeroId")
  @Expose
  private Integer pasajeroId;
  /**
   * In-memory only: Gson skips transient fields, and writeToParcel never writes these two.
   */
  private transient PuntoVentaDto puntoVenta;
  private transient MesaDto mesa;

  /**
   * mesaDto and its comandaId must be non-null, or the equals call below throws.
   */
  public OrdenPedidoCreaDto(PuntoVentaDto item, MesaDto mesaDto) {
    puntoVenta = item;
    mesa = mesaDto;
    // A comanda id of "0" is sent as "-1"; any other value, such as "15", is copied unchanged.
    if (mesaDto.getComandaId().equals("0")) {
      comandaID = "-1";
    } else {
      comandaID = mesaDto.getComandaId();
    }
    mesaId = mesaDto.getId();

    // A null, zero or negative count falls back to 1, so a table reporting 0 people yields 1 and
    // one reporting 4 yields 4.
    if (mesaDto.getNroPersonas() != null && mesaDto.getNroPersonas() > 0) {
      nroPersonas = mesaDto.getNroPersonas();
    } else {
      nroPersonas = 1;
    }

    // Both default to 0 rather than null; pasajeroId changes only through its setter.
    pasajeroId = 0;
    habitacionId = 0;
    if (mesaDto.getHabitacion() != null) {
      // Only a positive room id replaces the default 0; a room with id 0 or below leaves
      // habitacionId at 0.
      if (mesaDto.getHabitacion().getId() > 0) {
        habitacionId = mesaDto.getHabitacion().getId();
      }
    }

    // Starts empty so AgregarDetalle can append at once. The getter returns this same list and the
    // setter stores the given reference, so outside changes to it affect the order.
    listaOrdenPedidoDetalle = new ArrayList<>();
  }

  public String getComandaID() {
    return comandaID;
  }

  public void setComandaID(String comandaID) {
    this.comandaID = comandaID;
  }

  public Integer getHabitacionId() {
    return habitacionId;
  }

  public void setHabitacionId(Integer habitacionId) {
    this.habitacionId = habitacionId;
  }

  public List<OrdenPedidoCreaDetalleDto> getListaOrdenPedidoDetalle() {
    return listaOrdenPedidoDetalle;
  }

  public void setListaOrdenPedidoDetalle(List<OrdenPedidoCreaDetalleDto> listaOrdenPedidoDetalle) {
    this.listaOrdenPedidoDetalle = listaOrdenPedidoDetalle;
  }

  public Integer getMesaId() {
    return mesaId;
  }

  public void setMesaId(Integer mesaId) {
    this.mesaId = mesaId;
  }

  public Integer getMozoId() {
    return mozoId;
  }

  public void setMozoId(Integer mozoId) {
    this.mozoId = mozoId;
  }

  public Integer getNroPersonas() {
    return nroPersonas;
  }

  public void setNroPersonas(Integer nroPersonas) {
    this.nroPersonas = nroPersonas;
  }

  public Integer getPuntoVentaId() {
    return puntoVentaId;
  }

  public void setPuntoVentaId(Integer puntoVentaId) {
    this.puntoVentaId = puntoVentaId;
  }

  public Integer getUsuarioId() {
    return usuarioId;
  }

  public void setUsuarioId(Integer usuarioId) {
    this.usuarioId = usuarioId;
  }

  public Integer getPasajeroId() {
    return pasajeroId;
  }

  public void setPasajeroId(Integer pasajeroId) {
    this.pasajeroId = pasajeroId;
  }

  /**
   * Appends to the current list in call order; duplicates are kept.
   */
  public void AgregarDetalle(OrdenPedidoCreaDetalleDto item) {
    listaOrdenPedidoDetalle.add(item);
  }

  /**
   * Rebuilds the fields in writeToParcel's order: comandaID, habitacionId, the detail list, then
   * five flagged Integers.
   */
  protected OrdenPedidoCreaDto(Parcel in) {
    comandaID = in.readString();
    if (in.readByte() == 0) {
      habitacionId = null;
    } else {
      habitacionId = in.readInt();
    }
    // Counterpart of writeTypedList; each element is rebuilt with
    // OrdenPedidoCreaDetalleDto.CREATOR, so each line's own Parcel layout applies.
    listaOrdenPedidoDetalle = in.createTypedArrayList(OrdenPedidoCreaDetalleDto.CREATOR);
    if (in.readByte() == 0) {
      mesaId = null;
    } else {
      mesaId = in.readInt();
    }
    if (in.readByte() == 0) {
      mozoId = null;
    } else {
      mozoId = in.readInt();
    }
    if (in.readByte() == 0) {
      nroPersonas = null;
    } else {
      nroPersonas = in.readInt();
    }
    if (in.readByte() == 0) {
      puntoVentaId = null;
    } else {
      puntoVentaId = in.readInt();
    }
    if (in.readByte() == 0) {
      usuarioId = null;
    } else {
      usuarioId = in.readInt();
    }
    if (in.readByte() == 0) {
      pasajeroId = null;
    } else {
      pasajeroId = in.readInt();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(comandaID);
    if (habitacionId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(habitacionId);
    }
    // The detail list sits between habitacionId and mesaId in the stream, where the constructor
    // expects it.
    dest.writeTypedList(listaOrdenPedidoDetalle);
    if (mesaId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(mesaId);
    }
    if (mozoId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(mozoId);
    }
    if (nroPersonas == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(nroPersonas);
    }
    if (puntoVentaId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(puntoVentaId);
    }
    if (usuarioId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(usuarioId);
    }
    if (pasajeroId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(pasajeroId);
    }
  }
}
