/*
 * Holds a room's id and number, filled by Gson and parcelled inside the table object that contains
 * it. There is no public constructor, so instances come only from Gson or from CREATOR. The parcel
 * carries a presence byte, then an int only when id is non-null, then nro. A change to either side
 * must be mirrored in the other.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The room a table is linked to, read by Gson as MesaDto.habitacion and parcelled with it.
 */
public class MesaHabitacionDto implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nro")
    @Expose
    private String nro;

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, then nro.
     */
    protected MesaHabitacionDto(Parcel in) {
        // Byte 0 means id was null and no int follows it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        nro = in.readString();
    }

    public static final Creator<MesaHabitacionDto> CREATOR = new Creator<MesaHabitacionDto>() {
        @Override
        public MesaHabitacionDto createFromParcel(Parcel in) {
            return new MesaHabitacionDto(in);
        }

        @Override
        public MesaHabitacionDto[] newArray(int size) {
            return new MesaHabitacionDto[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getNro() {
        return nro;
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
        dest.writeString(nro);
    }
}
