/*
 * Process-wide session state reached through getInstance(). It holds the current token, the
 * usuario and mozo IDs read from the token's JWT payload, the system information, and a LiveData
 * flag that screens observe for session expiry. setTokenDto is the single entry point for login
 * and logout and updates the token and IDs together; limpiarSesion passes null to reset
 * everything. Nothing here is persisted.
 */
package net.ixtenex.app.utils;

import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.nio.charset.StandardCharsets;

import net.ixtenex.app.models.InformacionSistemaDto;
import net.ixtenex.app.models.TokenDto;
import net.ixtenex.app.network.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    private static SessionManager instance = null;

    private TokenDto tokenDto;
    private int usuarioId;
    private int mozoId;
    private InformacionSistemaDto informacionSistemaDto;
    /**
     * LiveData que indica si la sesión ha expirado.
     */
    private final MutableLiveData<Boolean> sesionExpirada = new MutableLiveData<>(false);


    private final String PREF_NAME = "MyAppPrefs";
    private final String KEY_TOKEN = "authToken";

    public SessionManager() {
    }

    /**
     * Creation is lazy and synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Marca en LiveData que la sesión ha expirado (token inválido/no autorizado).
     */
    public void setSesionExpirada(boolean expirada) {
        // postValue lets callers on background threads set the flag, and observers receive only
        // the latest posted value.
        sesionExpirada.postValue(expirada);
    }

    /**
     * Expuesto para observers en Activities/Fragments que quieran reaccionar
     * a expiración de sesión.
     */
    public LiveData<Boolean> getSesionExpirada() {
        return sesionExpirada;
    }

    public void setTokenDto(TokenDto t) {
        if (t != null) {
            tokenDto = t;

            // A JWT has dot-separated parts, and the second is the Base64URL payload. For
            // "aaa.bbb.ccc", partes[1] is "bbb", while a token with no dot yields one part and is
            // rejected.
            String[] partes = t.getAccessToken().split("\\.");
            if (partes.length < 2) {
                throw new IllegalArgumentException("El token no contiene datos correctos: formato JWT inválido");
            }
            byte[] decodedBytes = Base64.decode(partes[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            String payloadJson = new String(decodedBytes, StandardCharsets.UTF_8);

            try {
                JSONObject payload = new JSONObject(payloadJson);

                // optString returns the claim as text whether or not it is numeric, and "0" when
                // it is absent. So {"usuarioId":7} gives 7 and a missing mozoId gives 0, while a
                // non-numeric value throws NumberFormatException.
                usuarioId = Integer.parseInt(payload.optString("usuarioId", "0"));
                mozoId = Integer.parseInt(payload.optString("mozoId", "0"));
            } catch (JSONException e) {
                throw new RuntimeException("No se pudo parsear el payload del token", e);
            }
        } else {
            tokenDto = null;
            usuarioId = 0;
            mozoId = 0;
            informacionSistemaDto = null;
        }
        // This runs on both the login and logout paths, after the token fields have been updated.
        ApiService.clearServiceBearer();
    }

    public TokenDto getTokenDto() {
        return tokenDto;
    }

    public void setInformacionSistemaDto(InformacionSistemaDto informacionSistemaDto) {
        this.informacionSistemaDto = informacionSistemaDto;
    }

    public InformacionSistemaDto getInformacionSistemaDto() {
        return informacionSistemaDto;
    }

    /**
     * These getters return null until setInformacionSistemaDto provides data, and again after
     * limpiarSesion.
     */
    public String getFechaProcesoAuditoria() {
        return informacionSistemaDto == null ? null :
                informacionSistemaDto.getFechaProcesoAuditoria();
    }

    public Double getVenta() {
        return informacionSistemaDto == null ? null : informacionSistemaDto.getVenta();
    }

    public String getVersionIxtenex() {
        return informacionSistemaDto == null ? null : informacionSistemaDto.getVersionIxtenex();
    }

    public Boolean getFacturacionDesdeApp() {
        return informacionSistemaDto == null ? null : informacionSistemaDto.getFacturacionDesdeApp();
    }

    public Integer getMonedaIDFactura() {
        return informacionSistemaDto == null ? null : informacionSistemaDto.getMonedaIDFactura();
    }

    public Integer getMonedaIDBoleta() {
        return informacionSistemaDto == null ? null : informacionSistemaDto.getMonedaIDBoleta();
    }

    public void limpiarSesion() {
        this.setTokenDto(null);
    }

    public String getTokenBearer() {
        if (tokenDto != null) {
            // Produces the header-style value, for example "Bearer abc.def.ghi", and null when no
            // token is set.
            return "Bearer " + tokenDto.getAccessToken();
        }
        return null;
    }

    public Integer getUsuario() {
        // Autoboxes the int; 0 means there is no session or no usuarioId claim.
        return usuarioId;
    }

    public Integer getMozoId() {
        return mozoId;
    }
}
