/*
 * Exposes three MesaDto operations: listing by point of sale, looking one up by id, and updating a
 * state. Each uses a trigger MutableLiveData that feeds a Transformations.switchMap result. Each
 * public call sets its trigger on the main thread, and the matching getter returns the LiveData
 * that follows the repository call for the latest value. A new call on the same trigger switches
 * the result away from the previous request.
 */
package net.ixtenex.app.viewmodels;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.repository.MesasRepository;
import net.ixtenex.app.utils.Result;

public class MesasViewModel extends ViewModel {

    private final MesasRepository repository = new MesasRepository();

    private final MutableLiveData<Integer> obtenerMesasTrigger = new MutableLiveData<>();
    private final MutableLiveData<Integer> buscarMesaTrigger = new MutableLiveData<>();
    /**
     * Pairs idMesa (first) with the new estado (second), so one trigger can carry both arguments
     * to actualizarEstadoMesa.
     */
    private final MutableLiveData<Pair<Integer, Integer>> actualizarEstadoTrigger = new MutableLiveData<>();

    private final LiveData<Result<List<MesaDto>>> obtenerMesasResult =
            Transformations.switchMap(obtenerMesasTrigger, repository::obtenerMesasPorPuntoVenta);
    private final LiveData<Result<MesaDto>> buscarMesaResult =
            Transformations.switchMap(buscarMesaTrigger, repository::buscarMesa);
    private final LiveData<Result<ResponseDto>> actualizarEstadoResult =
            Transformations.switchMap(actualizarEstadoTrigger, mesaEstado -> repository.actualizarEstadoMesa(mesaEstado.first, mesaEstado.second));

    public LiveData<Result<List<MesaDto>>> obtenerMesasResult() {
        return obtenerMesasResult;
    }

    public void obtenerMesas(int puntoVenta) {
        obtenerMesasTrigger.setValue(puntoVenta);
    }

    public LiveData<Result<MesaDto>> buscarMesaResult() {
        return buscarMesaResult;
    }

    public LiveData<Result<ResponseDto>> actualizarEstadoResult() {
        return actualizarEstadoResult;
    }

    public void buscarMesa(int idMesa) {
        buscarMesaTrigger.setValue(idMesa);
    }

    public void actualizarEstado(int idMesa, int estado) {
        // Pair.create boxes both ints; for idMesa 5 and estado 2, the switchMap lambda calls
        // actualizarEstadoMesa(5, 2).
        actualizarEstadoTrigger.setValue(Pair.create(idMesa, estado));
    }

}
