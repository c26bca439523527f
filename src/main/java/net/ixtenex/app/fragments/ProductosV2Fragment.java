/*
 * Shows the products of a sales point in a two-column grid, lets the user narrow them by category
 * and by search text, and builds an order for one table as products are picked. The table and the
 * sales point come from the navigation arguments, and products and categories arrive as LiveData
 * results from ProductosViewModel. Each product tap opens a terms dialog, and the detail that
 * dialog returns is added to ordenPedido. The cart button hands the order to the processing
 * screen, whose result either replaces the order or closes this screen. Back presses go through
 * one dispatcher callback, which may first ask whether to cancel the order.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.ProductosAdapter;
import net.ixtenex.app.databinding.FragmentProductosV2Binding;
import net.ixtenex.app.models.CategoriaDto;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.OnBackPressedListener;
import net.ixtenex.app.utils.PizarraMenu;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.viewmodels.ProductosViewModel;

/**
 * Implements OnBackPressedListener so a host can forward back presses here; see onBackPressed at
 * the end.
 */
public class ProductosV2Fragment extends Fragment implements OnBackPressedListener {

    private FragmentProductosV2Binding binding;
    private ProductosViewModel viewModel;

    private ProductosAdapter productosAdapter;
    /**
     * Set from the navigation arguments in onViewCreated and non-null from then on, because the
     * argument parser throws on a missing or null value.
     */
    private PuntoVentaDto puntoVenta;
    private MesaDto mesa;
    /**
     * The order being built; it is replaced as a whole when the processing screen returns an
     * edited order, and it is set to null only after the user confirms cancelling.
     */
    private OrdenPedidoCreaDto ordenPedido;

    /**
     * Products of the current category as last loaded; every search filter starts from this list.
     */
    private List<ProductoDto> productos = new ArrayList<>();
    /**
     * The subset of productos that matches the search text; this is the list given to the adapter.
     */
    private List<ProductoDto> productosFiltrados = new ArrayList<>();
    /**
     * Filled by the categories result and passed to the category dialog; it stays empty until that
     * result succeeds.
     */
    private List<CategoriaDto> categorias = new ArrayList<>();
    /**
     * Current category; id 0 with the localized "all" text means no category filter.
     */
    private CategoriaDto categoria;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductosV2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parser throws IllegalArgumentException if either argument is missing or null, so the
        // code below uses both without checks.
        puntoVenta = ProductosV2FragmentArgs.fromBundle(getArguments()).getPuntoVenta();
        mesa = ProductosV2FragmentArgs.fromBundle(getArguments()).getMesa();

        PizarraMenu.configurar(this, puntoVenta);

        // Must run before cargarProductos and the category text further down, because both read
        // categoria.
        InicializarCategoriaTodos();

        // Created before the listeners are set up, since the back callback, the result listeners
        // and the cart button all read ordenPedido.
        ordenPedido = new OrdenPedidoCreaDto(puntoVenta, mesa);
        ordenPedido.setUsuarioId(SessionManager.getInstance().getUsuario());
        ordenPedido.setPuntoVentaId(puntoVenta.getId());

        // Obtained before setupObservers and cargarProductos, which both call into it.
        viewModel = new ViewModelProvider(this).get(ProductosViewModel.class);

        // The adapter must exist before any load, since the products callback passes lists to it.
        productosAdapter = new ProductosAdapter(this::ProductoOnClick);
        binding.recyclerViewProductos.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerViewProductos.setAdapter(productosAdapter);

        // Hidden again by whichever arrives first, the categories result or the products result.
        binding.progressBarCarga.setVisibility(View.VISIBLE);

        setupObservers();
        setupListeners();
        setupResultListeners();

        // The clear icon starts hidden while the search box is empty; after that the text watcher
        // toggles it.
        if(TextUtils.isEmpty(binding.etBuscarProducto.getText()))
            binding.layoutBuscarProducto.setEndIconVisible(false);

        // Initial load with id 0, the all-categories entry.
        cargarProductos(categoria.getId());

        // No clear icon on the category field while "all" is selected.
        binding.layoutSeleccionarCategoria.setEndIconVisible(false);
        binding.etSeleccionarCategoria.setText(categoria.getDescripcion());
    }

    private void setupObservers() {
        // Categories are requested once per view. On failure only a toast is shown, and categorias
        // stays empty for the dialog.
        viewModel.obtenerCategorias(puntoVenta.getId()).observe(getViewLifecycleOwner(), result -> {
            binding.progressBarCarga.setVisibility(View.GONE);
            if (result.isSuccess()) {
                categorias.clear();
                categorias.addAll(result.data);
            } else {
                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });

        // Result of the table update started from the back dialog. The screen is popped whether
        // the update succeeded or failed; a failure first shows a toast.
        viewModel.actualizarEstadoResult().observe(getViewLifecycleOwner(), result -> {
            binding.waitControl.setVisibility(View.GONE);

            if (!result.isSuccess())
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();

            NavHostFragment.findNavController(this).popBackStack();
        });
    }

    private void setupResultListeners() {
        getParentFragmentManager().setFragmentResultListener(SeleccionTerminosDialogFragment.RESULTADO_SELECCIONAR_TERMINOS, getViewLifecycleOwner(), (requestKey, bundle) -> {
            OrdenPedidoCreaDetalleDto detalle = bundle.getParcelable(SeleccionTerminosDialogFragment.DETALLE_ORDEN_PEDIDO_MODIFICADO);
            if (detalle != null) {
                // Only details without a position are appended to the order; a detail that carries
                // a position is ignored by this listener.
                if (detalle.getPosition() == null) {
                    ordenPedido.AgregarDetalle(detalle);
                    MostrarTotalProductosSeleccionados();
                }
            }
        });

        // An edited order from the processing screen replaces the local one and the badge is
        // recounted. A result with no order closes this screen.
        getParentFragmentManager().setFragmentResultListener(ProcesarPedidoFragment.RESULTADO_EDITAR_ORDEN_PEDIDO, getViewLifecycleOwner(), (requestKey, bundle) -> {
            OrdenPedidoCreaDto pedido = bundle.getParcelable(ProcesarPedidoFragment.ORDEN_PEDIDO);
            if (pedido != null) {
                ordenPedido = pedido;
                MostrarTotalProductosSeleccionados();
            } else {
                NavHostFragment.findNavController(this).popBackStack();
            }
        });

        // A picked category reloads the products for its id and shows the clear icon, so the user
        // can return to all categories.
        getParentFragmentManager().setFragmentResultListener(CategoriasDialogFragment.CATEGORIA_SELECCIONADA, getViewLifecycleOwner(), (requestKey, bundle) -> {
            CategoriaDto categoria = bundle.getParcelable(CategoriasDialogFragment.CATEGORIA);
            if (categoria != null) {
                this.categoria = categoria;
                cargarProductos(categoria.getId());
                binding.etSeleccionarCategoria.setText(this.categoria.getDescripcion());
                binding.layoutSeleccionarCategoria.setEndIconVisible(true);
            }
        });
    }

    private void setupListeners() {

        binding.etBuscarProducto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while there is text.
                binding.layoutBuscarProducto.setEndIconVisible(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, against the products of the currently loaded category.
                filtrarProductos(s.toString());
            }
        });

        // Enabled from the start, so while this view exists it receives the back presses sent to
        // the dispatcher.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (ordenPedido != null) {
                    // A comanda id equal to "-1" leads to a confirmation dialog. Any other id, or
                    // a null order, simply pops the screen.
                    if(Objects.equals(ordenPedido.getComandaID(), "-1")) {
                        new AlertDialog.Builder(requireContext())
                                .setTitle(R.string.cancelar_pedido_titulo)
                                .setMessage(R.string.confirmar_cancelar_pedido)
                                .setPositiveButton(R.string.si, (dialog, which) -> {
                                    // The wait overlay stays up until the update-result observer
                                    // hides it and pops the screen.
                                    binding.waitControl.setVisibility(View.VISIBLE);

                                    // Cleared before the update, so a second back press skips the
                                    // dialog and pops straight away.
                                    ordenPedido = null;
                                    viewModel.actualizarEstado(mesa.getId(), 0);
                                })
                                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                    else
                        NavHostFragment.findNavController(ProductosV2Fragment.this).popBackStack();
                } else {
                    NavHostFragment.findNavController(ProductosV2Fragment.this).popBackStack();
                }}};

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        binding.fabCarrito.setOnClickListener(v -> carritoOnClick());
        binding.etBuscarProducto.setOnEditorActionListener((v, actionId, event) -> Metodos.ocultarTeclado(v, actionId, event));
        // Setting empty text fires the watcher, which hides the icon and restores the full list.
        binding.layoutBuscarProducto.setEndIconOnClickListener(v -> binding.etBuscarProducto.setText(""));
        binding.etSeleccionarCategoria.setOnClickListener(v -> onSeleccionarCategoria());
        // The clear icon on the category field resets the filter to "all" (id 0), reloads the
        // products and hides itself.
        binding.layoutSeleccionarCategoria.setEndIconOnClickListener(v -> {
            InicializarCategoriaTodos();
            cargarProductos(categoria.getId());
            binding.etSeleccionarCategoria.setText(categoria.getDescripcion());
            binding.layoutSeleccionarCategoria.setEndIconVisible(false);
        });
    }

    private void InicializarCategoriaTodos() {
        // Builds a fresh "all" entry with id 0, using text from string resources.
        categoria = new CategoriaDto();
        categoria.setId(0);
        categoria.setDescripcion(getString(R.string.categoria_todas));
    }

    private void onSeleccionarCategoria() {
        // Passes the current categorias list, which is still empty if the categories load failed
        // or has not finished.
        CategoriasDialogFragment dialog = CategoriasDialogFragment.newInstance(categorias);
        dialog.show(getParentFragmentManager(), "SeleccionarCategoriaDialog");
    }

    private void MostrarTotalProductosSeleccionados() {

        // The badge shows the number of detail entries in the order. For example, three entries
        // show "3", and zero hides the badge.
        int cantidad = ordenPedido.getListaOrdenPedidoDetalle().size();

        binding.tvCarritoBadge.setText(String.valueOf(cantidad));

        if (cantidad > 0)
            binding.tvCarritoBadge.setVisibility(View.VISIBLE);
        else
            binding.tvCarritoBadge.setVisibility(View.GONE);
    }

    private void carritoOnClick() {

        // An order with no details is not passed on; a toast asks the user to add one instead.
        if(ordenPedido.getListaOrdenPedidoDetalle().size() == 0) {
            Toast.makeText(requireContext(), R.string.ingrese_detalle_orden, Toast.LENGTH_LONG).show();
            return;
        }

        // Passes the table, the sales point and the current order; any edits come back through the
        // RESULTADO_EDITAR_ORDEN_PEDIDO listener.
        ProductosV2FragmentDirections.ActionProuctosFragmentToProcesarPedidoFragment action = ProductosV2FragmentDirections.actionProuctosFragmentToProcesarPedidoFragment(mesa, puntoVenta, ordenPedido);
        NavHostFragment.findNavController(this).navigate(action);

    }

    private void ProductoOnClick(@NonNull ProductoDto producto) {
        // Each tap starts a new detail for the product, and it joins the order only if the dialog
        // sends it back.
        SeleccionTerminosDialogFragment dialog = SeleccionTerminosDialogFragment.newInstance(new OrdenPedidoCreaDetalleDto(producto));
        dialog.show(getParentFragmentManager(), "SeleccionTerminosDialog");
    }

    private void cargarProductos(int categoria_id) {
        binding.progressBarCarga.setVisibility(View.VISIBLE);

        // Each call observes the LiveData returned for this sales point and category. Observers
        // from earlier calls stay attached to the view lifecycle.
        viewModel.obtenerProductos(puntoVenta.getId(), categoria_id).observe(getViewLifecycleOwner(), result -> {
            binding.progressBarCarga.setVisibility(View.GONE);

            if (result.isSuccess()) {
                productos.clear();
                productos.addAll(result.data);

                // Reapplying the current search text means a category change keeps the user's
                // search.
                filtrarProductos(binding.etBuscarProducto.getText().toString()); // Filtra los productos según el texto actual de búsqueda
            } else {
                // On failure the grid is emptied, so no products from the previous category are
                // left showing.
                productos.clear();
                productosFiltrados.clear();
                productosAdapter.setProductos(productosFiltrados);

                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void filtrarProductos(String textoBusqueda) {
        productosFiltrados.clear();

        // With empty text every loaded product is shown.
        if (textoBusqueda.isEmpty())
            productosFiltrados.addAll(productos);
        else {
            // Case-insensitive substring match in the default locale. For example, "Caf" becomes
            // "caf" and matches "Café con leche", which lower-cases to "café con leche".
            String lowerCaseQuery = textoBusqueda.toLowerCase(Locale.getDefault());
            for (ProductoDto producto : productos) {
                if (producto.getDescripcion().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery)) {
                    productosFiltrados.add(producto);
                }
            }
        }
        productosAdapter.setProductos(productosFiltrados);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so it does not hold on to the destroyed view.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so the table description shows again whenever this
        // screen comes back to the foreground.
        if (mesa != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null && activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(mesa.getDescripcion());
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Forwards the press to the activity dispatcher, where the callback registered in
        // setupListeners can handle it; returning true reports the press as handled.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
