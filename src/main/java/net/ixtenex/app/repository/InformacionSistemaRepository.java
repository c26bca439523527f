/*
 * Wraps two HTTP calls made through ApiService.getServiceBearer(): one for profile or system
 * information and one for a board keyed by hotel id. Each method builds a fresh MutableLiveData,
 * enqueues the Retrofit call and returns at once, so the LiveData holds no value until a callback
 * posts one. Every callback sorts the outcome into one of three results: success with the body,
 * noAutorizado for 401 or 403, or an error with a fixed message. The two methods share no state.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import net.ixtenex.app.models.InformacionSistemaDto;
import net.ixtenex.app.models.PizarraDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformacionSistemaRepository {

    /**
     * Returns before the request finishes. Observers get exactly one Result later, posted by
     * either onResponse or onFailure.
     */
    public LiveData<Result<InformacionSistemaDto>> obtenerInformacionPerfil() {
        MutableLiveData<Result<InformacionSistemaDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().obtenerInformacionPerfil().enqueue(new Callback<InformacionSistemaDto>() {
            @Override
            public void onResponse(Call<InformacionSistemaDto> call, Response<InformacionSistemaDto> response) {
                // A 2xx with no body does not count as success here. It falls to the else branch
                // and, since its code is neither 401 nor 403, ends as the error message below.
                if (response.isSuccessful() && response.body() != null) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        resultLiveData.postValue(Result.error("Error al obtener información del sistema"));
                    }
                }
            }

            @Override
            public void onFailure(Call<InformacionSistemaDto> call, Throwable t) {
                // Failures that happen before any HTTP response arrive here rather than in
                // onResponse. The Throwable text is only logged, and the caller gets the generic
                // message.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

    /**
     * hotelId is boxed and forwarded to the service call unchanged. The handling mirrors
     * obtenerInformacionPerfil and differs only in the error text for non-auth statuses.
     */
    public LiveData<Result<PizarraDto>> obtenerPizarra(Integer hotelId) {
        MutableLiveData<Result<PizarraDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().obtenerPizarra(hotelId).enqueue(new Callback<PizarraDto>() {
            @Override
            public void onResponse(Call<PizarraDto> call, Response<PizarraDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        resultLiveData.postValue(Result.error("Error al obtener la pizarra"));
                    }
                }
            }

            @Override
            public void onFailure(Call<PizarraDto> call, Throwable t) {
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }
}
