/*
 * Carries a category's id and description, filled either by Gson from the API's id and descripcion
 * keys or by the setters, and moved between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on field order and on the null marker for id. CREATOR is the entry point
 * Android uses to rebuild the object from a parcel.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product category read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
public class CategoriaDto implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;

    /**
     * No-argument constructor used when building the object directly.
     */
    public CategoriaDto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, then descripcion.
     */
    protected CategoriaDto(Parcel in) {
        // A leading byte of 0 marks a null Integer, and no int follows it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        descripcion = in.readString();
    }

    public static final Creator<CategoriaDto> CREATOR = new Creator<CategoriaDto>() {
        @Override
        public CategoriaDto createFromParcel(Parcel in) {
            return new CategoriaDto(in);
        }

        @Override
        public CategoriaDto[] newArray(int size) {
            return new CategoriaDto[size];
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

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For id 7 and descripcion "Bebidas" the parcel holds byte 1, then int 7, then the string;
        // a null id writes only byte 0 before the string.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(descripcion);
    }
}
