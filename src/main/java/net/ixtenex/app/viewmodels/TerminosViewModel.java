/*
 * Passes a product id to listarTerminosPorProducto and returns its LiveData unchanged; no trigger
 * or result is kept, so the caller observes each call as a separate request.
 */
package net.ixtenex.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.ixtenex.app.models.TerminoDto;
import net.ixtenex.app.repository.ProductosRepository;
import net.ixtenex.app.utils.Result;

public class TerminosViewModel extends ViewModel {

    private final ProductosRepository repository = new ProductosRepository();

    public LiveData<Result<List<TerminoDto>>> obtenerTerminos(int productoId) {
        return repository.listarTerminosPorProducto(productoId);
    }

}
