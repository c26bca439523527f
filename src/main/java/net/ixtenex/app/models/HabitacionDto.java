/*
 * Room entry with reservation and guest data, read from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor reads in exactly the order writeToParcel
 * writes: a flag byte and int for habitacionId, eight strings from nroHabitacion to vip, then a
 * flag byte and int for hotelID. Arrival and departure dates and the vip value stay as the strings
 * received. The only constructor shown takes a Parcel.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HabitacionDto implements Parcelable {
    @SerializedName("habitacionId")
    @Expose
    private Integer habitacionId;
    @SerializedName("nroHabitacion")
    @Expose
    private String nroHabitacion;
    /**
     * Keys in this class use the exact spellings given, such as reservaid, razonsocial and
     * hotelID. Gson matches them case-sensitively, so a key with different casing in the response
     * leaves its field null.
     */
    @SerializedName("reservaid")
    @Expose
    private String reservaid;
    @SerializedName("apellidos")
    @Expose
    private String apellidos;
    @SerializedName("nombres")
    @Expose
    private String nombres;
    @SerializedName("razonsocial")
    @Expose
    private String razonsocial;
    @SerializedName("fechallegada")
    @Expose
    private String fechallegada;
    @SerializedName("fechasalida")
    @Expose
    private String fechasalida;
    @SerializedName("vip")
    @Expose
    private String vip;
    @SerializedName("hotelID")
    @Expose
    private Integer hotelID;

    /**
     * The flag byte lets a null survive the trip: a 0 yields null and no int is consumed. For
     * example, habitacionId 12 is written as byte 1 followed by 12 and read back as 12, while a
     * null hotelID is written as a single 0 at the end.
     */
    protected HabitacionDto(Parcel in) {
        if (in.readByte() == 0) {
            habitacionId = null;
        } else {
            habitacionId = in.readInt();
        }
        nroHabitacion = in.readString();
        reservaid = in.readString();
        apellidos = in.readString();
        nombres = in.readString();
        razonsocial = in.readString();
        fechallegada = in.readString();
        fechasalida = in.readString();
        vip = in.readString();
        if (in.readByte() == 0) {
            hotelID = null;
        } else {
            hotelID = in.readInt();
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object, and arrays of it, from a
     * parcel.
     */
    public static final Creator<HabitacionDto> CREATOR = new Creator<HabitacionDto>() {
        @Override
        public HabitacionDto createFromParcel(Parcel in) {
            return new HabitacionDto(in);
        }

        @Override
        public HabitacionDto[] newArray(int size) {
            return new HabitacionDto[size];
        }
    };

    public Integer getHabitacionId() {
        return habitacionId;
    }

    public void setHabitacionId(Integer habitacionId) {
        this.habitacionId = habitacionId;
    }

    public String getNroHabitacion() {
        return nroHabitacion;
    }

    public void setNroHabitacion(String nroHabitacion) {
        this.nroHabitacion = nroHabitacion;
    }

    public String getReservaid() {
        return reservaid;
    }

    public void setReservaid(String reservaid) {
        this.reservaid = reservaid;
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

    public String getRazonsocial() {
        return razonsocial;
    }

    public void setRazonsocial(String razonsocial) {
        this.razonsocial = razonsocial;
    }

    public String getFechallegada() {
        return fechallegada;
    }

    public void setFechallegada(String fechallegada) {
        this.fechallegada = fechallegada;
    }

    public String getFechasalida() {
        return fechasalida;
    }

    public void setFechasalida(String fechasalida) {
        this.fechasalida = fechasalida;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public Integer getHotelID() {
        return hotelID;
    }

    public void setHotelID(Integer hotelID) {
        this.hotelID = hotelID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this in step with the Parcel constructor. A new field must be written and read at the
     * same position, or every value after it is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (habitacionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(habitacionId);
        }
        dest.writeString(nroHabitacion);
        dest.writeString(reservaid);
        dest.writeString(apellidos);
        dest.writeString(nombres);
        dest.writeString(razonsocial);
        dest.writeString(fechallegada);
        dest.writeString(fechasalida);
        dest.writeString(vip);
        if (hotelID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hotelID);
        }
    }
}
