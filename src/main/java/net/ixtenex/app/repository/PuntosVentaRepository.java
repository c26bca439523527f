/*
 * Fetches the PuntoVentaDto list for a user id through an authenticated API call. The outcome
 * reaches the caller as a LiveData that receives one Result when the asynchronous call completes.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PuntosVentaRepository {

    /**
     * usuario_id is passed straight to the service. A 2xx posts the list as received, with no
     * sorting, filtering or null check. Example: a 403 posts noAutorizado, while a 502 logs
     * "Código: 502" and posts the generic error.
     */
    public LiveData<Result<List<PuntoVentaDto>>> listarPuntosVentaPorUsuario(int usuario_id) {
        MutableLiveData<Result<List<PuntoVentaDto>>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().listarPuntosVentaPorUsuario(usuario_id).enqueue(new Callback<List<PuntoVentaDto>>() {
            @Override
            public void onResponse(Call<List<PuntoVentaDto>> call, Response<List<PuntoVentaDto>> response) {
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    // 401/403 go to noAutorizado. Other statuses are logged under "ApiIxtenexError"
                    // and get a generic message.
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PuntoVentaDto>> call, Throwable t) {
                // Transport failures log the Throwable text and post the same generic message as a
                // non-auth HTTP error.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }


}
