/*
 * Describes a product read from JSON by Gson, and lets it travel between Android components inside
 * a Parcel. writeToParcel and the Parcel constructor work as a pair. Both must handle id,
 * descripcion, categoriaId, masVendido, precioUnitario and modificaPrecio in that order and with
 * the same marker bytes. If they fall out of step, every later field is read from the wrong bytes.
 * CREATOR is what the Parcelable mechanism calls to rebuild instances, and it simply delegates to
 * the constructor.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductoDto implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;
    @SerializedName("categoriaId")
    @Expose
    private Integer categoriaId;
    @SerializedName("masVendido")
    @Expose
    private Integer masVendido;
    /**
     * precioUnitario is kept as a string, unlike the Double unit prices in PrecuentaDetalleDto.
     */
    @SerializedName("precioUnitario")
    @Expose
    private String precioUnitario;
    @SerializedName("modificaPrecio")
    @Expose
    private Boolean modificaPrecio;

    /**
     * Reads fields back in exactly the order writeToParcel wrote them.
     */
    protected ProductoDto(Parcel in) {
        // Each nullable Integer is preceded by a marker byte. A 0 means null with nothing
        // following; any other value means an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        descripcion = in.readString();
        if (in.readByte() == 0) {
            categoriaId = null;
        } else {
            categoriaId = in.readInt();
        }
        if (in.readByte() == 0) {
            masVendido = null;
        } else {
            masVendido = in.readInt();
        }
        precioUnitario = in.readString();
        // modificaPrecio packs three states into one byte: 0 for null, 1 for true, 2 for false.
        // For example, false is written as 2, which is not 0 and so is compared with 1, giving
        // false.
        byte tmpModificaPrecio = in.readByte();
        modificaPrecio = tmpModificaPrecio == 0 ? null : tmpModificaPrecio == 1;
    }

    public static final Creator<ProductoDto> CREATOR = new Creator<ProductoDto>() {
        @Override
        public ProductoDto createFromParcel(Parcel in) {
            return new ProductoDto(in);
        }

        @Override
        public ProductoDto[] newArray(int size) {
            return new ProductoDto[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Integer getCategoriaId() {
        return categoriaId;
    }

    public void setCategoriaId(Integer categoriaId) {
        this.categoriaId = categoriaId;
    }

    public Integer getMasVendido() {
        return masVendido;
    }

    public void setMasVendido(Integer masVendido) {
        this.masVendido = masVendido;
    }

    public String getPrecioUnitario() {
        return precioUnitario;
    }

    public void setPrecioUnitario(String precioUnitario) {
        this.precioUnitario = precioUnitario;
    }

    public Boolean getModificaPrecio() {
        return modificaPrecio;
    }

    public void setModificaPrecio(Boolean modificaPrecio) {
        this.modificaPrecio = modificaPrecio;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker is written before the value so the reader can tell null apart from a real 0.
        // For example, id 0 becomes bytes 1 then int 0, while a null id becomes the single byte 0.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        // writeString accepts null itself, so the string fields need no marker byte.
        dest.writeString(descripcion);
        if (categoriaId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(categoriaId);
        }
        if (masVendido == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(masVendido);
        }
        dest.writeString(precioUnitario);
        // Mirrors the constructor's three-state encoding. Changing these numbers on one side only
        // would misread the flag.
        dest.writeByte((byte) (modificaPrecio == null ? 0 : modificaPrecio ? 1 : 2));
    }
}
