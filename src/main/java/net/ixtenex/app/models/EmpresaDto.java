/*
 * Company data that Gson reads from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in the same order:
 * empresaId, tipoDocumentoId, then ruc, nombre, direccion and email. Reordering or adding a field
 * on one side only shifts every later read and corrupts the object.
 */
package net.ixtenex.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpresaDto implements Parcelable {
    @SerializedName("empresaId")
    @Expose
    private Integer empresaId;
    @SerializedName("tipoDocumentoId")
    @Expose
    private Integer tipoDocumentoId;
    @SerializedName("ruc")
    @Expose
    private String ruc;
    @SerializedName("nombre")
    @Expose
    private String nombre;
    @SerializedName("direccion")
    @Expose
    private String direccion;
    @SerializedName("email")
    @Expose
    private String email;

    public Integer getEmpresaId() {
        return empresaId;
    }

    public void setEmpresaId(Integer empresaId) {
        this.empresaId = empresaId;
    }

    public Integer getTipoDocumentoId() {
        return tipoDocumentoId;
    }

    public void setTipoDocumentoId(Integer tipoDocumentoId) {
        this.tipoDocumentoId = tipoDocumentoId;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Each Integer is preceded by a flag byte: 0 means null and no int follows, anything else
     * means an int follows. For empresaId null and tipoDocumentoId 6, the parcel holds 0, then 1
     * and 6, then the four strings.
     */
    protected EmpresaDto(Parcel in) {
        if (in.readByte() == 0) {
            empresaId = null;
        } else {
            empresaId = in.readInt();
        }
        if (in.readByte() == 0) {
            tipoDocumentoId = null;
        } else {
            tipoDocumentoId = in.readInt();
        }
        ruc = in.readString();
        nombre = in.readString();
        direccion = in.readString();
        email = in.readString();
    }

    /**
     * Public no-argument constructor for callers that fill the object through setters.
     */
    public EmpresaDto() {}

    /**
     * Android looks up this static CREATOR field to rebuild single objects and arrays from a
     * parcel.
     */
    public static final Creator<EmpresaDto> CREATOR = new Creator<EmpresaDto>() {
        @Override
        public EmpresaDto createFromParcel(Parcel in) {
            return new EmpresaDto(in);
        }

        @Override
        public EmpresaDto[] newArray(int size) {
            return new EmpresaDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes the flag-then-value pairs and strings in exactly the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (empresaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(empresaId);
        }
        if (tipoDocumentoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tipoDocumentoId);
        }
        dest.writeString(ruc);
        dest.writeString(nombre);
        dest.writeString(direccion);
        dest.writeString(email);
    }
}
