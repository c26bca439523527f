/*
 * Carries a point of sale's id, description and hotel id, filled by Gson and passed to later
 * screens as a Parcelable. The only constructor reads a Parcel, so new instances come from Gson or
 * from CREATOR. Each Integer is parcelled as a presence byte, followed by an int only when the
 * value is non-null. Any new field must be written and read at the same position on both sides.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point of sale read from JSON by Gson and passed between Android components as a Parcelable.
 */
public class PuntoVentaDto implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;
    @SerializedName("hotelID")
    @Expose
    private Integer hotelID;

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, descripcion, hotelID.
     */
    protected PuntoVentaDto(Parcel in) {
        // A leading byte of 0 marks a null Integer, and no int follows it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        descripcion = in.readString();
        // hotelID uses the same marker byte and is read last; reading it before descripcion would
        // take the string's bytes as the marker.
        if (in.readByte() == 0) {
            hotelID = null;
        } else {
            hotelID = in.readInt();
        }
    }

    public static final Creator<PuntoVentaDto> CREATOR = new Creator<PuntoVentaDto>() {
        @Override
        public PuntoVentaDto createFromParcel(Parcel in) {
            return new PuntoVentaDto(in);
        }

        @Override
        public PuntoVentaDto[] newArray(int size) {
            return new PuntoVentaDto[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Integer getHotelID() {
        return hotelID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(descripcion);
        // For id 3, descripcion "Bar" and a null hotelID, the parcel holds byte 1, int 3, the
        // string, then byte 0 with no int after it.
        if (hotelID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(hotelID);
        }
    }
}
