/*
 * Fetches and prints PrecuentaDto and ComprobanteDto data for a transaccion string. Six trigger
 * MutableLiveData each feed a switchMap result that forwards a PreCuentaRepository or
 * ComprobanteRepository call. The four print-related request methods also set impresionSolicitada,
 * which the screen reads back through tomarImpresionSolicitada to tell a fresh print answer from a
 * value replayed to a new observer. Every request method uses setValue, so all must run on the
 * main thread.
 */
package net.ixtenex.app.viewmodels;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.ComprobanteDto;
import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.repository.ComprobanteRepository;
import net.ixtenex.app.repository.PreCuentaRepository;
import net.ixtenex.app.utils.Result;

public class PreCuentaViewModel extends ViewModel {

    private final PreCuentaRepository repository = new PreCuentaRepository();
    private final ComprobanteRepository comprobanteRepository = new ComprobanteRepository();

    private final MutableLiveData<String> obtenerPrecuentaTrigger = new MutableLiveData<>();
    /**
     * The transaccion is first and the printer id second; the comprobante print trigger has the
     * same shape.
     */
    private final MutableLiveData<Pair<String, Integer>> imprimirPrecuentaTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> sourcePrintPrecuentaTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> obtenerComprobanteTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> sourcePrintComprobanteTrigger = new MutableLiveData<>();
    /**
     * idImpresora is an Integer here, so a null id is carried in the Pair to imprimirComprobante
     * unchanged.
     */
    private final MutableLiveData<Pair<String, Integer>> imprimirComprobanteTrigger = new MutableLiveData<>();


    private final LiveData<Result<PrecuentaDto>> obtenerPrecuentaResult =
            Transformations.switchMap(obtenerPrecuentaTrigger, repository::obtenerPrecuenta);
    private final LiveData<Result<ResponseDto>> imprimirPrecuentaResult =
            Transformations.switchMap(imprimirPrecuentaTrigger, impresion -> repository.imprimirPrecuenta(impresion.first, impresion.second));
    /**
     * The sourcePrint results are lists of strings from the repositories; this class does not
     * inspect them.
     */
    private final LiveData<Result<List<String>>> sourcePrintPrecuentaResult =
            Transformations.switchMap(sourcePrintPrecuentaTrigger, repository::sourcePrintPrecuenta);
    private final LiveData<Result<ComprobanteDto>> comprobanteResult =
            Transformations.switchMap(obtenerComprobanteTrigger, comprobanteRepository::obtenerComprobantePorTransaccion);
    private final LiveData<Result<List<String>>> sourcePrintComprobanteResult =
            Transformations.switchMap(sourcePrintComprobanteTrigger, comprobanteRepository::sourcePrintComprobante);
    private final LiveData<Result<ResponseDto>> imprimirComprobanteResult =
            Transformations.switchMap(imprimirComprobanteTrigger, impresion -> comprobanteRepository.imprimirComprobante(impresion.first, impresion.second));

    /**
     * Set by each print request, taken by the print result that answers it. The results keep
     * their last value for the observers of the screen's next view, which must not print it again.
     */
    private boolean impresionSolicitada;

    /** True once for each print request: the flag is cleared as it is read. */
    public boolean tomarImpresionSolicitada() {
        // One flag serves all four print requests. If two requests are made before the first
        // answer arrives, only a single true is left: the first answer to arrive takes it, and the
        // second reads false.
        boolean solicitada = impresionSolicitada;
        impresionSolicitada = false;
        return solicitada;
    }

    public LiveData<Result<ComprobanteDto>> comprobanteResult() {
        return comprobanteResult;
    }

    public void obtenerComprobante(String transaccion) {
        obtenerComprobanteTrigger.setValue(transaccion);
    }

    public LiveData<Result<List<String>>> sourcePrintComprobanteResult() {
        return sourcePrintComprobanteResult;
    }

    public void obtenerSourcePrintComprobante(String transaccion) {
        // The flag is set before the trigger so it is already true when a result arrives,
        // including one dispatched synchronously inside setValue because the repository LiveData
        // already holds a value.
        impresionSolicitada = true;
        sourcePrintComprobanteTrigger.setValue(transaccion);
    }

    public LiveData<Result<ResponseDto>> imprimirComprobanteResult() {
        return imprimirComprobanteResult;
    }

    public void imprimirComprobante(String transaccion, Integer idImpresora) {
        impresionSolicitada = true;
        imprimirComprobanteTrigger.setValue(Pair.create(transaccion, idImpresora));
    }

    public LiveData<Result<PrecuentaDto>> obtenerPrecuentaResult() {
        return obtenerPrecuentaResult;
    }

    public void obtenerPrecuenta(String transaccion) {
        // A null transaccion is dropped here, so the previous precuenta result stays in place; the
        // other request methods pass null on to their repository calls.
        if (transaccion == null) return;
        obtenerPrecuentaTrigger.setValue(transaccion);
    }

    public LiveData<Result<ResponseDto>> imprimirPrecuentaResult() {
        return imprimirPrecuentaResult;
    }

    public void imprimirPrecuenta(String transaccion, int idImpresora) {
        impresionSolicitada = true;
        imprimirPrecuentaTrigger.setValue(Pair.create(transaccion, idImpresora));
    }

    public LiveData<Result<List<String>>> sourcePrintPrecuentaResult() {
        return sourcePrintPrecuentaResult;
    }

    public void sourcePrintPrecuenta(String transaccion) {
        impresionSolicitada = true;
        sourcePrintPrecuentaTrigger.setValue(transaccion);
    }

}
