/*
 * Reads and updates tables for a point of sale through authenticated API calls: listing the tables
 * of a point of sale, fetching one table by id and setting a table's state. Each method creates a
 * MutableLiveData, enqueues the Retrofit call, returns immediately and lets the callback post one
 * Result. A 2xx posts success with the body as received, and 401 or 403 posts noAutorizado. Any
 * other status, and any transport failure, posts the generic error after logging. The methods
 * share no state, so each call gives its caller a separate LiveData.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MesasRepository {

    /**
     * idPuntoVenta is passed straight to the service. The resulting list is posted unchanged, with
     * no sorting or filtering in this class.
     */
    public LiveData<Result<List<MesaDto>>> obtenerMesasPorPuntoVenta(int idPuntoVenta) {
        MutableLiveData<Result<List<MesaDto>>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().obtenerMesasPorPuntoVenta(idPuntoVenta).enqueue(new Callback<List<MesaDto>>() {
            @Override
            public void onResponse(Call<List<MesaDto>> call, Response<List<MesaDto>> response) {
                // Only the status decides success here: a 2xx posts Result.success with body()
                // whether or not it is null.
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        // Status code and body go to the "ApiIxtenexError" log tag. The user only
                        // sees the generic message.
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MesaDto>> call, Throwable t) {
                // Metodos.getStrError turns the Throwable into text for the log only; the caller
                // never sees that text.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

    /**
     * Gives the same three-way outcome as obtenerMesasPorPuntoVenta, for a single MesaDto looked
     * up by idMesa.
     */
    public LiveData<Result<MesaDto>> buscarMesa(int idMesa) {
        MutableLiveData<Result<MesaDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().buscarMesa(idMesa).enqueue(new Callback<MesaDto>() {
            @Override
            public void onResponse(Call<MesaDto> call, Response<MesaDto> response) {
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
            public void onFailure(Call<MesaDto> call, Throwable t) {
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

    /**
     * Sends estado for idMesa unchanged, with no range check in this method. Example: a 401 posts
     * noAutorizado, while a 500 logs "Código: 500" and posts "Error al consumir API".
     */
    public LiveData<Result<ResponseDto>> actualizarEstadoMesa(int idMesa, int estado) {
        MutableLiveData<Result<ResponseDto>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().actualizarEstadoMesa(idMesa, estado).enqueue(new Callback<ResponseDto>() {
            @Override
            public void onResponse(Call<ResponseDto> call, Response<ResponseDto> response) {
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
            public void onFailure(Call<ResponseDto> call, Throwable t) {
                // A failure here means no HTTP status was received. It is logged and reported with
                // the same generic message as a non-auth HTTP error.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }
}
