/*
 * Sends an OrdenPedidoCreaDto to the API through an authenticated call. It returns the reply, a
 * list of string lists, in a LiveData that receives one Result when the asynchronous call
 * completes.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdenPedidoRepository {

    /**
     * The nested List<List<String>> is posted exactly as deserialized; this method does not look
     * at its rows or values. A 401 or 403 posts noAutorizado, which keeps those statuses apart
     * from other errors.
     */
    public LiveData<Result<List<List<String>>>> enviarOrdenPedido(OrdenPedidoCreaDto ordenPedidoCreaDto) {
        MutableLiveData<Result<List<List<String>>>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().enviarOrdenPedido(ordenPedidoCreaDto).enqueue(new Callback<List<List<String>>>() {
            @Override
            public void onResponse(Call<List<List<String>>> call, Response<List<List<String>>> response) {
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        // Non-auth failures are logged under "ApiIxtenexError" and reduced to one
                        // generic message.
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<List<String>>> call, Throwable t) {
                // Network or conversion failures end here. The Throwable text is logged, and the
                // caller receives the same generic message as for a non-auth HTTP error.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

}
