/*
 * Looks up a MozoDto by nroClave through an authenticated API call and returns the outcome as a
 * LiveData that is filled asynchronously with one Result.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import net.ixtenex.app.models.MozoDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MozosRepository {

    /**
     * nroClave is forwarded as given, with no trimming or empty check. A 2xx posts the body as
     * received, 401 or 403 posts noAutorizado, and anything else is logged and posted as the
     * generic error. Example: a 404 logs "Código: 404" and the caller sees "Error al consumir
     * API".
     */
    public LiveData<Result<MozoDto>> consultarMozoPorClave(String nroClave) {
        MutableLiveData<Result<MozoDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().consultarMozoPorClave(nroClave).enqueue(new Callback<MozoDto>() {
            @Override
            public void onResponse(Call<MozoDto> call, Response<MozoDto> response) {
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<MozoDto> call, Throwable t) {
                // Transport failures are logged via Metodos.getStrError and reported with the same
                // generic text.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

}
