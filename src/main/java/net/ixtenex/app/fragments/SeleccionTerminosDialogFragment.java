/*
 * Dialog that edits one order line: its quantity, unit price, notes, a price-included switch and
 * the chosen terms of its product. The line arrives as a Parcelable argument set by newInstance
 * and is read in onCreate. onViewCreated fills the fields from it and asks TerminosViewModel for
 * the product's terms, restoring earlier selections once they load. Accept checks the inputs,
 * writes them back into the same object and publishes it as a fragment result on the parent
 * FragmentManager before dismissing, while Cancel dismisses without sending anything.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Set;
import java.util.stream.Collectors;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.TerminosAdapter;
import net.ixtenex.app.databinding.DialogSeleccionTerminosBinding;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;
import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.TerminoDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.viewmodels.TerminosViewModel;

public class SeleccionTerminosDialogFragment extends DialogFragment {

    /**
     * These are the argument key for the incoming line, the result key for the edited line, and
     * the request key under which the result is published. A listener on the parent
     * FragmentManager must use the same request key.
     */
    public static final String 
            DETALLE_ORDEN_PEDIDO = "detalle_orden_pedido",
            DETALLE_ORDEN_PEDIDO_MODIFICADO = "detalle_orden_pedido_modificado",
        RESULTADO_SELECCIONAR_TERMINOS = "resultado_seleccionar_terminos";

    private DialogSeleccionTerminosBinding binding;
    private TerminosViewModel viewModel;
    private TerminosAdapter adapter;
    
    // Configuration arguments
    private OrdenPedidoCreaDetalleDto ordenPedidoCreaDetalle;

    /**
     * The line is passed through the arguments Bundle rather than a field, so the framework can
     * restore it when it recreates the dialog.
     */
    public static SeleccionTerminosDialogFragment newInstance(OrdenPedidoCreaDetalleDto detalle) {
        SeleccionTerminosDialogFragment fragment = new SeleccionTerminosDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(DETALLE_ORDEN_PEDIDO, detalle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is no line to edit, so the user is told and the dialog is
        // closed.
        if (getArguments() != null) {
            ordenPedidoCreaDetalle = getArguments().getParcelable(DETALLE_ORDEN_PEDIDO);
        } else {
            Toast.makeText(getContext(), R.string.error_detalle_no_enviado, Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSeleccionTerminosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configurar Adaptador
        adapter = new TerminosAdapter();
        
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerTerminos.setLayoutManager(layoutManager);
        binding.recyclerTerminos.setAdapter(adapter);

        // Configurar ViewModel
        viewModel = new ViewModelProvider(this).get(TerminosViewModel.class);
        binding.tvTituloDialogo.setText(
                ordenPedidoCreaDetalle.getProductoDto() != null
                        ? ordenPedidoCreaDetalle.getProductoDto().getDescripcion()
                        : "" );
        
        // Pre-cargar valores
        binding.etCantidad.setText(ordenPedidoCreaDetalle.getCantidad().toString());
        
        // Manejar precio inicial
        if (ordenPedidoCreaDetalle.getPrecio() != null) {
            // A price already set on the line wins over the product's unit price, so reopening an
            // edited line shows the edited price.
            binding.etPrecio.setText(String.valueOf(ordenPedidoCreaDetalle.getPrecio()));
        } else if (ordenPedidoCreaDetalle.getProductoDto() != null && ordenPedidoCreaDetalle.getProductoDto().getPrecioUnitario() != null) {
            binding.etPrecio.setText(ordenPedidoCreaDetalle.getProductoDto().getPrecioUnitario());
        }

        // Manejar edición de precio
        if (ordenPedidoCreaDetalle.getProductoDto() != null) {
            ProductoDto producto = ordenPedidoCreaDetalle.getProductoDto();
            // A null flag counts as false, so the price field is editable only when the product
            // explicitly allows it. Without a product the field is always locked.
            boolean modificaPrecio = Boolean.TRUE.equals(producto.getModificaPrecio());

            binding.etPrecio.setEnabled(modificaPrecio);
            binding.etPrecio.setFocusable(modificaPrecio);
            binding.etPrecio.setFocusableInTouchMode(modificaPrecio);
        } else {
            binding.etPrecio.setEnabled(false);
            binding.etPrecio.setFocusable(false);
            binding.etPrecio.setFocusableInTouchMode(false);
        }

        if (ordenPedidoCreaDetalle.getNota() != null && !ordenPedidoCreaDetalle.getNota().isEmpty()) {
            binding.etNotas.setText(ordenPedidoCreaDetalle.getNota());
        }

        // Manejar estado inicial del switch
        if (ordenPedidoCreaDetalle.getPrecioIncluido() != null) {
            binding.switchPrecioIncluido.setChecked(ordenPedidoCreaDetalle.getPrecioIncluido());
        }

        setupObservers();
        setupListeners();
    }

    private void setupObservers() {
        // Terms are requested by the line's product id and observed with the view lifecycle, so a
        // result that arrives after the view is gone is not delivered.
        viewModel.obtenerTerminos(ordenPedidoCreaDetalle.getProductoId()).observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccess()) {
                adapter.setTerminos(result.data);

                // Restaurar selección
                if (ordenPedidoCreaDetalle.getTerminosSelecionados() != null) {
                    // The earlier selection is handed over as a set of term ids, applied only
                    // after the loaded list itself has been set on the adapter.
                    Set<Integer> ids = ordenPedidoCreaDetalle.getTerminosSelecionados().stream()
                            .map(TerminoDto::getId)
                            .collect(Collectors.toSet());
                    adapter.setSeleccionados(ids);
                }
            } else {
                // A failed load closes the dialog, since terms cannot be chosen without the list.
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
                dismiss();
            }
        });
    }

    private void setupListeners() {
        // Controles de cantidad
        binding.btnSumar.setOnClickListener(v -> ajustarCantidad(1));
        binding.btnRestar.setOnClickListener(v -> ajustarCantidad(-1));
        
        binding.btnAceptar.setOnClickListener(v -> btnAceptarOnClick());
        binding.btnCancelar.setOnClickListener(v -> btnCancelarOnClick());
        
        // Listeners para ocultar teclado
        binding.etNotas.setOnEditorActionListener((v, actionId, event) ->
            Metodos.ocultarTeclado(v, actionId, event));
        binding.etCantidad.setOnEditorActionListener((v, actionId, event) ->
                Metodos.ocultarTeclado(v, actionId, event));
        binding.etPrecio.setOnEditorActionListener((v, actionId, event) ->
                Metodos.ocultarTeclado(v, actionId, event));
    }

    private void btnCancelarOnClick() {
        dismiss();
    }
    
    /**
     * Both fields are checked before returning, so each invalid one shows its own error.
     * Unreadable text counts as 0; for example, a price of "abc" or an empty quantity fails the
     * check.
     */
    private void btnAceptarOnClick() {
        int cantidad = obtenerCantidad();
        double precio = obtenerPrecio();
        boolean esValido = true;

        if (cantidad <= 0) {
            binding.etCantidad.setError(getString(R.string.ingrese_cantidad_producto));
            esValido = false;
        }

        if (precio <= 0) {
            binding.etPrecio.setError(getString(R.string.precio_invalido));
            esValido = false;
        }

        if (!esValido) {
            return;
        }

        // Actualizar detalle
        ordenPedidoCreaDetalle.setPrecio(precio);

        // Actualizar precioUnitario en ProductoDto
        if (ordenPedidoCreaDetalle.getProductoDto() != null && binding.etPrecio.getText() != null) {
            // The product's unit price is overwritten with the trimmed text as typed, for example
            // "12.50", alongside the parsed double stored on the line.
            String precioStr = binding.etPrecio.getText().toString().trim();
            ordenPedidoCreaDetalle.getProductoDto().setPrecioUnitario(precioStr);
        }

        ordenPedidoCreaDetalle.setTerminosSelecionados(adapter.obtenerSeleccionados());
        ordenPedidoCreaDetalle.setCantidad(cantidad);
        ordenPedidoCreaDetalle.setNota(binding.etNotas.getText().toString());

        // Guardar estado del switch
        boolean precioIncluido = binding.switchPrecioIncluido.isChecked();
        ordenPedidoCreaDetalle.setPrecioIncluido(precioIncluido);
        
        // The result is published on the parent FragmentManager before dismiss. The listener then
        // receives the edited line under DETALLE_ORDEN_PEDIDO_MODIFICADO.
        Bundle result = new Bundle();
        result.putParcelable(DETALLE_ORDEN_PEDIDO_MODIFICADO, ordenPedidoCreaDetalle);
        getParentFragmentManager().setFragmentResult(RESULTADO_SELECCIONAR_TERMINOS, result);
        dismiss();
        
    }

    /**
     * Returns 0.0 for empty or unparsable text, and the caller treats that as an invalid price
     * rather than catching an error.
     */
    private double obtenerPrecio() {
        String texto = binding.etPrecio.getText().toString().trim();
        if (texto.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(texto);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Starts from the parsed quantity and never goes below 1. Empty text gives 0, so minus gives
     * -1, which is clamped to 1, while plus gives 1.
     */
    private void ajustarCantidad(int delta) {
        int cantidadActual = obtenerCantidad();
        cantidadActual += delta;
        if (cantidadActual < 1) cantidadActual = 1;

        binding.etCantidad.setText(String.valueOf(cantidadActual));
    }

    /**
     * Returns 0 for empty or non-numeric text, including values too large for an int, which
     * Integer.parseInt rejects.
     */
    private int obtenerCantidad() {
        String texto = binding.etCantidad.getText().toString().trim();
        if (texto.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(texto);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart because the dialog window exists by then. The dialog spans the
        // screen width and is as tall as its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
