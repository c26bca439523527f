/*
 * Searches and registers PasajeroDto records through authenticated API calls. The search unwraps a
 * paged response: the API returns a PaginaDto, and only its data list is posted. Registration
 * posts back the IdDto from the server. Both methods return a new LiveData immediately and post
 * one Result from the Retrofit callback.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.IdDto;
import net.ixtenex.app.models.PaginaDto;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasajerosRepository {

    /**
     * textoBusqueda, numeroPagina and tamanoPagina are forwarded unchanged, so page numbering
     * follows the API. Example: asking for page 2 with size 20 posts only that page's getData()
     * list. The next page needs another call with numeroPagina 3.
     */
    public LiveData<Result<List<PasajeroDto>>> buscarPasajero(String textoBusqueda, int numeroPagina, int tamanoPagina) {
        MutableLiveData<Result<List<PasajeroDto>>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().buscarPasajero(textoBusqueda, numeroPagina, tamanoPagina).enqueue(new Callback<PaginaDto<PasajeroDto>>() {
            @Override
            public void onResponse(Call<PaginaDto<PasajeroDto>> call, Response<PaginaDto<PasajeroDto>> response) {
                if (response.isSuccessful()) {
                    // getData() is the only part of PaginaDto posted, so nothing else in the page
                    // object reaches the caller.
                    resultLiveData.postValue(Result.success(response.body().getData()));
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
            public void onFailure(Call<PaginaDto<PasajeroDto>> call, Throwable t) {
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

    /**
     * The IdDto body is posted as received. 401 or 403 becomes noAutorizado, and other statuses
     * are logged and reduced to the generic error.
     */
    public LiveData<Result<IdDto>> registrarPasajero(PasajeroDto pasajeroDto) {
        MutableLiveData<Result<IdDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().registrarPasajero(pasajeroDto).enqueue(new Callback<IdDto>() {
            @Override
            public void onResponse(Call<IdDto> call, Response<IdDto> response) {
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
            public void onFailure(Call<IdDto> call, Throwable t) {
                // Transport failures leave only a log entry and the generic error message.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

}
