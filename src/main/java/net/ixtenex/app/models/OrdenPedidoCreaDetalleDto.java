/*
 * Order detail line built from a ProductoDto with quantity 1 and a price parsed from the product's
 * unit price, then adjusted through setters. Gson sends only the five non-transient fields, while
 * the transient ones stay local. The terminos text is built two ways: setNota appends one
 * free-text item, and setTerminosSelecionados replaces it with the joined descriptions of the
 * chosen items. writeToParcel and the Parcel constructor share one field order.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.stream.Collectors;

public class OrdenPedidoCreaDetalleDto implements Parcelable {

  public static final Creator<OrdenPedidoCreaDetalleDto> CREATOR = new Creator<OrdenPedidoCreaDetalleDto>() {
    @Override
    public OrdenPedidoCreaDetalleDto createFromParcel(Parcel in) {
      return new OrdenPedidoCreaDetalleDto(in);
    }

    @Override
    public OrdenPedidoCreaDetalleDto[] newArray(int size) {
      return new OrdenPedidoCreaDetalleDto[size];
    }
  };
  @SerializedName("productoId")
  @Expose
  private Integer productoId;
  @SerializedName("cantidad")
  @Expose
  private Integer cantidad;
  @SerializedName("terminos")
  @Expose
  private String terminos;
  @SerializedName("precioIncluido")
  @Expose
  private Boolean precioIncluido;
  @SerializedName("precio")
  @Expose
  private Double precio;
  /**
   * Transient keeps these four fields out of Gson output. nota, productoDto and position still
   * travel through the Parcel, but terminosSelecionados is never written and is null after
   * unparceling.
   */
  private transient String nota;
  private transient ProductoDto productoDto;
  private transient List<TerminoDto> terminosSelecionados;
  private transient Integer position;

  protected OrdenPedidoCreaDetalleDto(Parcel in) {
    if (in.readByte() == 0) {
      productoId = null;
    } else {
      productoId = in.readInt();
    }
    if (in.readByte() == 0) {
      cantidad = null;
    } else {
      cantidad = in.readInt();
    }
    terminos = in.readString();
    byte tmpPrecioIncluido = in.readByte();
    // Three-state decode: 0 is null, 1 is true, and any other byte (writeToParcel uses 2) is
    // false.
    precioIncluido = tmpPrecioIncluido == 0 ? null : tmpPrecioIncluido == 1;
    if (in.readByte() == 0) {
      precio = null;
    } else {
      precio = in.readDouble();
    }
    productoDto = in.readParcelable(ProductoDto.class.getClassLoader());
    if (in.readByte() == 0) {
      position = null;
    } else {
      position = in.readInt();
    }
    nota = in.readString();
  }

  /**
   * Quantity starts at 1. precioIncluido, terminos and position stay null, and precio stays null
   * when the product has no unit price.
   */
  public OrdenPedidoCreaDetalleDto(ProductoDto item) {
    productoDto = item;
    productoId = item.getId();
    cantidad = 1;

    if (item.getPrecioUnitario() != null) {
      // For example, "12.50" gives 12.5, while "12,50" makes parseDouble throw and leaves precio
      // null.
      try {
        precio = Double.parseDouble(item.getPrecioUnitario());
      } catch (Exception e) {
        // a non-numeric price leaves precio unset
      }
    }
  }

  public Integer getPosition() {
    return position;
  }

  public void setPosition(Integer position) {
    this.position = position;
  }

  public String getNota() {
    return nota;
  }

  /**
   * Only the stored nota is trimmed; the untrimmed item is appended to terminos after a comma.
   * item must be non-null, or trim throws. Starting from null terminos and "A", the value becomes
   * ",A" and then "A"; starting from "A" and adding "B" gives "A,B".
   */
  public void setNota(String item) {
    nota = item.trim();
    terminos = (terminos == null ? "" : terminos) + "," + item;
    // The regex strips comma runs at either end only, so empty items in the middle, as in "A,,B",
    // remain.
    terminos = terminos.replaceAll("^[,]+|[,]+$", "");
  }

  public void setProductoId(Integer productoId) {
    this.productoId = productoId;
  }

  public void setTerminos(String terminos) {
    this.terminos = terminos;
  }

  public void setProductoDto(ProductoDto productoDto) {
    this.productoDto = productoDto;
  }

  public List<TerminoDto> getTerminosSelecionados() {
    return terminosSelecionados;
  }

  /**
   * Overwrites terminos completely, discarding text added by setNota. Descriptions are trimmed and
   * joined with ", ", so two items give "A, B" and an empty list gives an empty string. A null
   * list or a null description throws.
   */
  public void setTerminosSelecionados(List<TerminoDto> items) {
    terminosSelecionados = items;

    terminos = items
          .stream()
          .map(
                termino -> {
                  return termino.getDescripcion().trim();
                }
          )
          .collect(Collectors.joining(", "));
  }

  public ProductoDto getProductoDto() {
    return productoDto;
  }

  public Integer getProductoId() {
    return this.productoId;
  }

  public Integer getCantidad() {
    return this.cantidad;
  }

  public void setCantidad(Integer cantidad) {
    this.cantidad = cantidad;
  }

  public String getTerminos() {
    return this.terminos;
  }

  public Boolean getPrecioIncluido() {
    return this.precioIncluido;
  }

  public void setPrecioIncluido(Boolean precioIncluido) {
    this.precioIncluido = precioIncluido;
  }

  public Double getPrecio() {
    return this.precio;
  }

  public void setPrecio(Double precio) {
    this.precio = precio;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (productoId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(productoId);
    }
    if (cantidad == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(cantidad);
    }
    dest.writeString(terminos);
    // Encodes the Boolean as 0 for null, 1 for true and 2 for false, matching the constructor's
    // decode.
    dest.writeByte((byte) (precioIncluido == null ? 0 : precioIncluido ? 1 : 2));
    if (precio == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeDouble(precio);
    }
    // productoDto goes before position and nota, the order the Parcel constructor reads them.
    dest.writeParcelable(productoDto, flags);
    if (position == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(position);
    }
    dest.writeString(nota);
  }
}
