/*
 * Exposes the receipt operations as pairs of a request method and a result getter. Each request
 * method sets a private trigger, and each result is a switchMap over that trigger. A new trigger
 * value makes switchMap call the repository with it and follow the LiveData it returns, dropping
 * the earlier one, so observers see only the latest request of each kind. switchMap applies the
 * trigger's latest value once the result is observed, so a screen may observe before or after
 * asking.
 */
package net.ixtenex.app.viewmodels;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.ComprobanteCreaDto;
import net.ixtenex.app.models.ComprobanteEmitidoDto;
import net.ixtenex.app.models.MonedaDto;
import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.models.TipoComprobanteDto;
import net.ixtenex.app.models.TipoDocumentoIdentidadDto;
import net.ixtenex.app.repository.ComprobanteRepository;
import net.ixtenex.app.repository.PreCuentaRepository;
import net.ixtenex.app.repository.TablasRepository;
import net.ixtenex.app.utils.Result;

public class ComprobanteViewModel extends ViewModel {

    /**
     * One instance of each repository per ViewModel, and they survive configuration changes along
     * with it.
     */
    private final ComprobanteRepository comprobanteRepository = new ComprobanteRepository();
    private final PreCuentaRepository preCuentaRepository = new PreCuentaRepository();
    private final TablasRepository tablasRepository = new TablasRepository();

    /**
     * Triggers are set only through the public methods, and because those use setValue they must
     * be called on the main thread.
     */
    private final MutableLiveData<String> obtenerPrecuentaTrigger = new MutableLiveData<>();
    /**
     * Boolean triggers carry no data. Their value is ignored, and setting true again still
     * notifies switchMap, because LiveData does not skip equal values, so the query runs again.
     */
    private final MutableLiveData<Boolean> tiposComprobanteTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> tiposIdentidadTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> monedasTrigger = new MutableLiveData<>();
    private final MutableLiveData<ComprobanteCreaDto> emitirComprobanteTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> sourcePrintComprobanteTrigger = new MutableLiveData<>();

    /**
     * Printing needs two inputs, and switchMap takes one value, so the document id and printer id
     * travel together as a Pair.
     */
    private final MutableLiveData<Pair<String,Integer>> imprimirComprobanteTrigger = new MutableLiveData<>();
    private final LiveData<Result<PrecuentaDto>> obtenerPrecuentaResult;
    private final LiveData<Result<List<TipoComprobanteDto>>> tiposComprobanteResult;
    private final LiveData<Result<List<TipoDocumentoIdentidadDto>>> tiposIdentidadResult;
    private final LiveData<Result<List<MonedaDto>>> monedasResult;

    private final LiveData<Result<ComprobanteEmitidoDto>> emitirComprobanteResult;
    private final LiveData<Result<List<String>>> sourcePrintComprobanteResult;

    private final LiveData<Result<ResponseDto>> imprimirComprobanteResult;

    public ComprobanteViewModel() {
        // The result keeps its last value, so a screen that observes again after a rotation gets
        // the last result instead of starting a new request.
        obtenerPrecuentaResult = Transformations.switchMap(
                obtenerPrecuentaTrigger,
                preCuentaRepository::obtenerPrecuenta
        );

        tiposComprobanteResult = Transformations.switchMap(
                tiposComprobanteTrigger,
                ignored -> tablasRepository.getTipoComprobante()
        );

        tiposIdentidadResult = Transformations.switchMap(
                tiposIdentidadTrigger,
                ignored -> tablasRepository.getTipoIdentidad()
        );

        monedasResult = Transformations.switchMap(
                monedasTrigger,
                ignored -> tablasRepository.getMoneda()
        );

        emitirComprobanteResult = Transformations.switchMap(
                emitirComprobanteTrigger,
                comprobanteRepository::crearComprobante
        );
        sourcePrintComprobanteResult = Transformations.switchMap(
                sourcePrintComprobanteTrigger,
                comprobanteRepository::sourcePrintComprobante
        );
        // first is the transaccionDocumentoId and second is the impresoraId, in the order
        // imprimirComprobante packs them.
        imprimirComprobanteResult = Transformations.switchMap(
                imprimirComprobanteTrigger,
                impresion -> comprobanteRepository.imprimirComprobante(impresion.first,impresion.second)
        );
    }

    public LiveData<Result<List<String>>> sourcePrintComprobanteResult() {
        return sourcePrintComprobanteResult;
    }

    public LiveData<Result<PrecuentaDto>> obtenerPrecuentaResult() {
        return obtenerPrecuentaResult;
    }

    public void obtenerPrecuenta(String id) {
        // Setting an id, even the same one as before, loads the pre-account again.
        obtenerPrecuentaTrigger.setValue(id);
    }

    public LiveData<Result<List<TipoComprobanteDto>>> tiposComprobanteResult() {
        return tiposComprobanteResult;
    }

    public void obtenerTiposComprobante() {
        tiposComprobanteTrigger.setValue(true);
    }

    public LiveData<Result<List<TipoDocumentoIdentidadDto>>> tiposIdentidadResult() {
        return tiposIdentidadResult;
    }

    public void obtenerTiposIdentidad() {
        tiposIdentidadTrigger.setValue(true);
    }

    public LiveData<Result<List<MonedaDto>>> monedasResult() {
        return monedasResult;
    }

    public void obtenerMonedas() {
        monedasTrigger.setValue(true);
    }

    public LiveData<Result<ComprobanteEmitidoDto>> emitirComprobanteResult() {
        return emitirComprobanteResult;
    }

    public void emitirComprobante(ComprobanteCreaDto body) {
        emitirComprobanteTrigger.setValue(body);
    }
    /**
     * The result arrives on sourcePrintComprobanteResult as a list of strings.
     */
    public void obtenerSourcePrintComprobante(String id) {
        sourcePrintComprobanteTrigger.setValue(id);
    }

    public LiveData<Result<ResponseDto>> imprimirComprobanteResult() {
        return imprimirComprobanteResult;
    }

    /**
     * Either argument may be null here; Pair.create passes both to the repository unchanged.
     */
    public void imprimirComprobante(String transaccionDocumentoId,Integer impresoraId) {
        imprimirComprobanteTrigger.setValue(Pair.create(transaccionDocumentoId, impresoraId));
    }
}
