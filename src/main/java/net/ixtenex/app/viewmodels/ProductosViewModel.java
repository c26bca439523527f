/*
 * Serves a product screen. Productos, terminos and categorias are read by returning the
 * repository's LiveData directly, with no trigger, so the caller owns each call's result. Updating
 * a mesa state goes through a Pair trigger and switchMap, so that result survives configuration
 * changes. The mesa update repeats the MesasViewModel pattern with its own MesasRepository
 * instance.
 */
package net.ixtenex.app.viewmodels;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.CategoriaDto;
import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.ResponseDto;
import net.ixtenex.app.models.TerminoDto;
import net.ixtenex.app.repository.CategoriasRepository;
import net.ixtenex.app.repository.MesasRepository;
import net.ixtenex.app.repository.ProductosRepository;
import net.ixtenex.app.utils.Result;

public class ProductosViewModel extends ViewModel {

    private final ProductosRepository repository = new ProductosRepository();
    private final CategoriasRepository categoriasRepository = new CategoriasRepository();
    private final MesasRepository mesasRepository = new MesasRepository();

    /**
     * first is idMesa and second the new estado, unpacked in the switchMap lambda below.
     */
    private final MutableLiveData<Pair<Integer, Integer>> actualizarEstadoTrigger = new MutableLiveData<>();
    private final LiveData<Result<ResponseDto>> actualizarEstadoResult =
            Transformations.switchMap(actualizarEstadoTrigger, mesaEstado -> mesasRepository.actualizarEstadoMesa(mesaEstado.first, mesaEstado.second));

    /**
     * Each call goes to the repository again; nothing is cached in this ViewModel, so a view
     * recreated after rotation that calls again starts another request.
     */
    public LiveData<Result<List<ProductoDto>>> obtenerProductos(int puntoVentaId, int categoriaId) {
        return repository.listarProductoPorPuntoVentayFamilia(puntoVentaId, categoriaId);
    }

    public LiveData<Result<List<TerminoDto>>> obtenerTerminos(int productoId) {
        return repository.listarTerminosPorProducto(productoId);
    }

    public LiveData<Result<List<CategoriaDto>>> obtenerCategorias(int puntoVentaId) {
        return categoriasRepository.listarCategoriasPorPuntoDeVenta(puntoVentaId);
    }

    public LiveData<Result<ResponseDto>> actualizarEstadoResult() {
        return actualizarEstadoResult;
    }

    public void actualizarEstado(int idMesa, int estado) {
        // Must run on the main thread; repeating the same idMesa and estado still sends a new
        // update, because setValue does not skip equal values.
        actualizarEstadoTrigger.setValue(Pair.create(idMesa, estado));
    }

}
