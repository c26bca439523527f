/*
 * Lists product data through authenticated API calls: the TerminoDto entries of one product, and
 * the ProductoDto entries for a point-of-sale and family pair. Both methods create a LiveData,
 * enqueue the Retrofit call, return at once and let the callback post exactly one Result. A 2xx
 * maps to success with the body as received, and 401 or 403 maps to noAutorizado. Other statuses,
 * and transport failures, map to the generic error after logging under "ApiIxtenexError".
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.TerminoDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductosRepository {

    /**
     * idProducto is forwarded unchanged. The TerminoDto list is posted as the API returns it,
     * without filtering or sorting.
     */
    public LiveData<Result<List<TerminoDto>>> listarTerminosPorProducto(int idProducto) {
        MutableLiveData<Result<List<TerminoDto>>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().listarTerminosPorProducto(idProducto).enqueue(new Callback<List<TerminoDto>>() {
            @Override
            public void onResponse(Call<List<TerminoDto>> call, Response<List<TerminoDto>> response) {
                if (response.isSuccessful()) {
                    resultLiveData.postValue(Result.success(response.body()));
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        resultLiveData.postValue(Result.noAutorizado());
                    } else {
                        // Example: a 404 logs "Código: 404 Response: ..." and posts "Error al
                        // consumir API". Only 401 and 403 get the separate noAutorizado result.
                        Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                        resultLiveData.postValue(Result.error("Error al consumir API"));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TerminoDto>> call, Throwable t) {
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

    /**
     * Both ids go into one request, and neither is checked here. The API alone decides what a
     * given pair returns, and that list is posted unchanged.
     */
    public LiveData<Result<List<ProductoDto>>> listarProductoPorPuntoVentayFamilia(int idPuntoVenta, int idFamilia) {
        MutableLiveData<Result<List<ProductoDto>>> resultLiveData = new MutableLiveData<>();

        ApiService.getServiceBearer().listarProductoPorPuntoVentayFamilia(idPuntoVenta, idFamilia).enqueue(new Callback<List<ProductoDto>>() {
            @Override
            public void onResponse(Call<List<ProductoDto>> call, Response<List<ProductoDto>> response) {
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
            public void onFailure(Call<List<ProductoDto>> call, Throwable t) {
                // Failures without an HTTP response are logged via Metodos.getStrError and
                // reported with the generic text.
                String mensajeError = Metodos.getStrError(t);
                Log.e("ApiIxtenexError", "Error: " + mensajeError);
                resultLiveData.postValue(Result.error("Error al consumir API"));
            }
        });

        return resultLiveData;
    }

}
