/*
 * Gathers the data sources for PasajeroDto: registration, TipoDocumentoIdentidadDto and PaisDto
 * lists, and RUC and DNI lookups through ConsultasSunatRepository. Each is driven by its own
 * trigger and switchMap result, which keeps its last value, so an observer attached after a
 * rotation receives it again. buscarClientes works differently: it returns the LiveData from
 * buscarPasajero directly and keeps nothing in this ViewModel.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.DatosPeruDniDto;
import net.ixtenex.app.models.DatosPeruRucDto;
import net.ixtenex.app.models.IdDto;
import net.ixtenex.app.models.PaisDto;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.models.TipoDocumentoIdentidadDto;
import net.ixtenex.app.repository.ConsultasSunatRepository;
import net.ixtenex.app.repository.PasajerosRepository;
import net.ixtenex.app.repository.TablasRepository;
import net.ixtenex.app.utils.Result;

public class PasajeroViewModel extends ViewModel {

    private final PasajerosRepository repository = new PasajerosRepository();
    private final ConsultasSunatRepository consultasSunatRepository = new ConsultasSunatRepository();
    private final TablasRepository tablasRepository = new TablasRepository();

    private final MutableLiveData<PasajeroDto> registrarPasajeroTrigger = new MutableLiveData<>();
    /**
     * These two Boolean triggers carry no data; the switchMap lambdas ignore the value, and each
     * post loads the list again.
     */
    private final MutableLiveData<Boolean> obtenerTiposDocumentoIdentidadTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> obtenerPaisesTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> consultaRucTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> consultaDniTrigger = new MutableLiveData<>();

    private final LiveData<Result<IdDto>> registrarPasajeroResult =
            Transformations.switchMap(registrarPasajeroTrigger, repository::registrarPasajero);
    private final LiveData<Result<List<TipoDocumentoIdentidadDto>>> obtenerTiposDocumentoIdentidadResult =
            Transformations.switchMap(obtenerTiposDocumentoIdentidadTrigger, trigger -> tablasRepository.getTipoIdentidad());
    private final LiveData<Result<List<PaisDto>>> obtenerPaisesResult =
            Transformations.switchMap(obtenerPaisesTrigger, trigger -> tablasRepository.getPaises());
    private final LiveData<Result<DatosPeruRucDto>> consultarRucResult =
            Transformations.switchMap(consultaRucTrigger, consultasSunatRepository::consultarRuc);
    private final LiveData<Result<DatosPeruDniDto>> consultarDniResult =
            Transformations.switchMap(consultaDniTrigger, consultasSunatRepository::consultarDni);

    /**
     * pagina and registros go straight to buscarPasajero; no paging state is kept here, so the
     * caller tracks the current page.
     */
    public LiveData<Result<List<PasajeroDto>>> buscarClientes(String cliente, int pagina, int registros) {
        return repository.buscarPasajero(cliente, pagina, registros);
    }

    public LiveData<Result<IdDto>> registrarPasajeroResult() {
        return registrarPasajeroResult;
    }

    public void registrarPasajero(PasajeroDto pasajeroDto) {
        // postValue allows calls from a background thread; the trigger also keeps this PasajeroDto
        // for pasajeroEnRegistro.
        registrarPasajeroTrigger.postValue(pasajeroDto);
    }

    /** The passenger of the last registration, kept here with its result across a rotation. */
    public PasajeroDto pasajeroEnRegistro() {
        // Returns null until the first posted value is applied on the main thread, and straight
        // after registrarPasajero it can still return the previous passenger.
        return registrarPasajeroTrigger.getValue();
    }


    public LiveData<Result<List<TipoDocumentoIdentidadDto>>> obtenerTiposDocumentoIdentidadResult() {
        return obtenerTiposDocumentoIdentidadResult;
    }

    public LiveData<Result<List<PaisDto>>> obtenerPaisesResult() {
        return obtenerPaisesResult;
    }

    public void obtenerTiposDocumentoIdentidad() {
        obtenerTiposDocumentoIdentidadTrigger.postValue(true);
    }

    public void obtenerPaises() {
        obtenerPaisesTrigger.postValue(true);
    }

    public LiveData<Result<DatosPeruRucDto>> consultarRucResult() {
        return consultarRucResult;
    }

    public void consultarRuc(String ruc) {
        // The RUC and DNI lookups use setValue, unlike the posting methods above, so call them on
        // the main thread.
        consultaRucTrigger.setValue(ruc);
    }

    public LiveData<Result<DatosPeruDniDto>> consultarDniResult() {
        return consultarDniResult;
    }

    public void consultarDni(String dni) {
        consultaDniTrigger.setValue(dni);
    }

}
