/*
 * Searches companies page by page and registers new ones through the back end. Each outcome
 * reaches the caller as one Result posted on a fresh LiveData. The search flattens the paged reply
 * to its list of rows, so callers never see the PaginaDto wrapper. Registration returns the IdDto
 * the server sends back.
 */
package net.ixtenex.app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.models.IdDto;
import net.ixtenex.app.models.PaginaDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.network.IApiService;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmpresasRepository {

    /**
     * page and pageSize are passed through unchanged, with no range check.
     */
    public LiveData<Result<List<EmpresaDto>>> buscarEmpresa(String search, int page, int pageSize) {
        MutableLiveData<Result<List<EmpresaDto>>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<PaginaDto<EmpresaDto>> call = service.buscarEmpresa(search, page, pageSize);
        call.enqueue(new Callback<PaginaDto<EmpresaDto>>() {
            @Override
            public void onResponse(Call<PaginaDto<EmpresaDto>> call, Response<PaginaDto<EmpresaDto>> response) {
                // Success needs a 2xx status, a body and a non-null data list. A 2xx reply without
                // data falls to the error branch and is logged with that status. Only getData() is
                // kept from the page wrapper.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    liveData.postValue(Result.success(response.body().getData()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                    liveData.postValue(Result.error("Error al buscar empresas"));
                }
            }

            @Override
            public void onFailure(Call<PaginaDto<EmpresaDto>> call, Throwable t) {
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }

    /**
     * The company is sent as the JSON body, and the posted IdDto carries the id the server returns
     * for it.
     */
    public LiveData<Result<IdDto>> registrarEmpresa(EmpresaDto empresaDto) {
        MutableLiveData<Result<IdDto>> liveData = new MutableLiveData<>();
        IApiService service = ApiService.getServiceBearer();

        Call<IdDto> call = service.registrarEmpresa(empresaDto);
        call.enqueue(new Callback<IdDto>() {
            @Override
            public void onResponse(Call<IdDto> call, Response<IdDto> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.postValue(Result.success(response.body()));
                } else if (response.code() == 401 || response.code() == 403) {
                    liveData.postValue(Result.noAutorizado());
                } else {
                    Log.e("ApiIxtenexError", "Código: " + response.code() + " Response: " + response.body());
                    liveData.postValue(Result.error("Error al registrar empresa"));
                }
            }

            @Override
            public void onFailure(Call<IdDto> call, Throwable t) {
                // Transport failures are logged via Metodos.getStrError and reported with the same
                // generic text that the search uses.
                Log.e("ApiIxtenexError", "Error: " + Metodos.getStrError(t));
                liveData.postValue(Result.error("Error al consumir API"));
            }
        });
        return liveData;
    }
}
