/*
 * Lets the user review, adjust and send an order passed in through navigation arguments, together
 * with the point of sale and table it belongs to. The adapter is built over the order's detail
 * list, and every quantity change, removal or edit from the terms dialog changes that list in
 * place and then notifies the adapter at the same position. Sending first checks the guest count
 * and that the list is not empty, then takes the waiter id from the session or looks up the typed
 * key through the view model, and asks for confirmation before the view model sends. Whenever the
 * screen is left by back, by a successful send or by emptying the list, the current order is
 * published as a fragment result before popping the back stack.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.OrdenDetalleAdapter;
import net.ixtenex.app.databinding.FragmentProcesarPedidoBinding;
import net.ixtenex.app.models.HabitacionDto;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.OnBackPressedListener;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.viewmodels.OrdenPedidoViewModel;

public class ProcesarPedidoFragment extends Fragment implements OnBackPressedListener {
    /**
     * Bundle key under which pasarOrdenPedidoToFragment stores the order in the published result.
     */
    public static final String ORDEN_PEDIDO = "orden_pedido";
    /**
     * Request key of the fragment result set on the parent fragment manager, so the previous
     * screen can listen for it.
     */
    public static final String RESULTADO_EDITAR_ORDEN_PEDIDO = "resultado_editar_orden_pedido";
    private FragmentProcesarPedidoBinding binding;
    private PuntoVentaDto puntoVenta;
    private MesaDto mesa;
    /**
     * Order being edited; its detail list backs the adapter. It is set to null after a successful
     * send, so the result published then carries null instead of the sent order.
     */
    private OrdenPedidoCreaDto ordenPedido;
    private OrdenDetalleAdapter adapter;
    private OrdenPedidoViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProcesarPedidoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        puntoVenta = ProcesarPedidoFragmentArgs
                .fromBundle(getArguments())
                .getPuntoVenta();
        mesa = ProcesarPedidoFragmentArgs
                .fromBundle(getArguments())
                .getMesa();

        // The order is dereferenced right away and throughout the fragment, so this argument is
        // expected to be present.
        ordenPedido = ProcesarPedidoFragmentArgs
                .fromBundle(getArguments())
                .getOrdenPedido();

        viewModel = new ViewModelProvider(this).get(OrdenPedidoViewModel.class);
        // Each callback receives an adapter position and uses it directly as an index into the
        // order's detail list.
        adapter = new OrdenDetalleAdapter(ordenPedido.getListaOrdenPedidoDetalle(), new OrdenDetalleAdapter.OnDetalleClickListener() {
            @Override
            public void onAumentarCantidad(int posicion) {
                OrdenPedidoCreaDetalleDto detalle = ordenPedido.getListaOrdenPedidoDetalle().get(posicion);
                detalle.setCantidad(detalle.getCantidad() + 1);
                adapter.notifyItemChanged(posicion);
            }

            @Override
            public void onReducirCantidad(int posicion) {
                OrdenPedidoCreaDetalleDto detalle = ordenPedido.getListaOrdenPedidoDetalle().get(posicion);
                int cantidad = detalle.getCantidad();
                // A decrement never takes a quantity below 1: at quantity 1 the row goes to the
                // delete confirmation instead, and if that is declined the quantity stays at 1.
                if (cantidad > 1) {
                    detalle.setCantidad(detalle.getCantidad() - 1);
                    adapter.notifyItemChanged(posicion);
                } else {
                    EliminarItem(posicion);
                }
            }

            @Override
            public void onEditarDetalle(int posicion) {
                OrdenPedidoCreaDetalleDto detalle = ordenPedido.getListaOrdenPedidoDetalle().get(posicion);
                // The position is stored on the detail so the modified copy the dialog returns can
                // be written back to the same entry in the terms result listener.
                detalle.setPosition(posicion);

                SeleccionTerminosDialogFragment dialog = SeleccionTerminosDialogFragment.newInstance(detalle);
                dialog.show(getParentFragmentManager(), "SeleccionTerminosDialog");
            }

            @Override
            public void onDetalleLongClick(int posicion) {
                EliminarItem(posicion);
            }
        });

        binding.recyclerViewDetalles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewDetalles.setAdapter(adapter);

        binding.etNroPersonas.setText(ordenPedido.getNroPersonas().toString());

        // With a waiter id above zero in the session the key field is hidden, and
        // btnRegistrarOnClick uses the session id instead of a lookup.
        if (SessionManager.getInstance().getMozoId() > 0) {
            binding.filaMozo.setVisibility(View.GONE);
        }

        // Guest count and room rows stay visible only when the comanda id is exactly "-1".
        if (!ordenPedido.getComandaID().equals("-1")) {
            binding.filaNumeroPersonas.setVisibility(View.GONE);
            binding.filaHabitacion.setVisibility(View.GONE);
        }

        configurarMostrarOcultarClave();

        setupObservers();
        setupListeners();
        setupResultListeners();
    }

    private void setupObservers() {
        // A successful key lookup stores the waiter id on the order and moves on to the send
        // confirmation. On failure the show/hide icon is removed while the error is shown
        // (afterTextChanged restores it once text is typed) and loading ends so the user can
        // retry.
        viewModel.mozoPorClaveResult().observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccess()) {
                ordenPedido.setMozoId(result.data.getId());
                registrarOrdenPedido();
            } else {
                binding.filaMozo.setEndIconMode(TextInputLayout.END_ICON_NONE);
                binding.etClaveMozo.setError(getString(R.string.clave_mozo_error));
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
                mostrarCarga(false);
            }
        });

        viewModel.enviarPedidoResult().observe(getViewLifecycleOwner(), result -> {
            // Detener carga
            mostrarCarga(false);
            if (result.isSuccess()) {
                // Set to null before publishing, so the result handed back after a send holds no
                // order.
                ordenPedido = null;
                pasarOrdenPedidoToFragment();
                NavHostFragment.findNavController(this).popBackStack();
            } else {
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setupResultListeners() {
        // Listener para resultado de selección de términos
        getParentFragmentManager().setFragmentResultListener(
                SeleccionTerminosDialogFragment.RESULTADO_SELECCIONAR_TERMINOS,
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    // The dialog returns a modified copy rather than the list entry. Its fields
                    // are copied onto the entry at the stored position so that the entry the
                    // adapter shows stays the same object; the product is replaced only when the
                    // copy has one.
                    OrdenPedidoCreaDetalleDto detalle = result.getParcelable(SeleccionTerminosDialogFragment.DETALLE_ORDEN_PEDIDO_MODIFICADO);
                    if (detalle != null && detalle.getPosition() != null) {
                        OrdenPedidoCreaDetalleDto original = ordenPedido.getListaOrdenPedidoDetalle()
                                .get(detalle.getPosition());

                        original.setCantidad(detalle.getCantidad());
                        original.setTerminosSelecionados(detalle.getTerminosSelecionados());
                        original.setNota(detalle.getNota());
                        original.setPrecioIncluido(detalle.getPrecioIncluido());
                        original.setPrecio(detalle.getPrecio());
                        if (detalle.getProductoDto() != null)
                            original.setProductoDto(detalle.getProductoDto());

                        adapter.notifyItemChanged(detalle.getPosition());
                    }
                });

        // Escuchar resultado de selección de habitación
        getParentFragmentManager().setFragmentResultListener(
                HabitacionesDialogFragment.HABITACION_SELECCIONADA,
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    HabitacionDto habitacion = result.getParcelable(HabitacionesDialogFragment.HABITACION);

                    // A null room clears the order's room id to 0 and empties the field, so the
                    // order and the field always agree.
                    if (habitacion != null) {
                        ordenPedido.setHabitacionId(habitacion.getHabitacionId());

                        binding.etHabitacion.setText(habitacion.getNroHabitacion());
                    } else {
                        ordenPedido.setHabitacionId(0);
                        binding.etHabitacion.setText("");
                    }
                }
        );

        // Escuchar resultado de selección de pasajero
        getParentFragmentManager().setFragmentResultListener(
                PasajerosDialogFragment.PASAJERO_SELECCIONADO,
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    PasajeroDto pasajero = result.getParcelable(PasajerosDialogFragment.PASAJERO);

                    // Same rule as for rooms: no passenger resets the id to 0 and clears the
                    // displayed name.
                    if (pasajero != null) {
                        ordenPedido.setPasajeroId(pasajero.getPasajeroId());

                        binding.etCliente.setText(String.format("%s %s", pasajero.getNombres(), pasajero.getApellidos()));
                    } else {
                        ordenPedido.setPasajeroId(0);
                        binding.etCliente.setText("");
                    }
                }
        );
    }

    private void setupListeners() {
        // Configurar botón de retroceso
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //Devolver datos calculados; correspondientes del nro de personas y la clave del mozo si es necesario
                pasarOrdenPedidoToFragment();

                // Navegar hacia atrás
                NavHostFragment.findNavController(ProcesarPedidoFragment.this).popBackStack();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        binding.btnRegistrar.setOnClickListener(v -> btnRegistrarOnClick());

        binding.btnAumentarPersonas.setOnClickListener(v -> ajustarNroPersonas(1));

        binding.btnDisminuirPersonas.setOnClickListener(v -> ajustarNroPersonas(-1));

        binding.etClaveMozo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the error and restores the icon; clearing the field
                // leaves the current state as it is.
                if (!s.toString().isEmpty()) {
                    binding.etClaveMozo.setError(null);
                    configurarMostrarOcultarClave();
                }
            }
        });

        // Returning the helper's result tells the framework whether the editor action was
        // consumed.
        binding.etClaveMozo.setOnEditorActionListener((v, actionId, event) -> {
            return Metodos.ocultarTeclado(v, actionId, event);
        });

        binding.etNroPersonas.setOnEditorActionListener((v, actionId, event) -> {
            return Metodos.ocultarTeclado(v, actionId, event);
        });

        // The room picker is given the point of sale this order belongs to.
        binding.filaHabitacion.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HabitacionesDialogFragment dialog = HabitacionesDialogFragment.newInstance(puntoVenta);
                dialog.show(getParentFragmentManager(), "SeleccionHabitacionDialog");
            }
        });

        binding.filaPasajero.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasajerosDialogFragment dialog = PasajerosDialogFragment.newInstance();
                dialog.show(getParentFragmentManager(), "SeleccionPasajeroDialog");
            }
        });
    }

    /**
     * Removal waits for confirmation, and the position is captured when the dialog is built. After
     * removal, the rows from that position to the end are rebound so their position-based
     * callbacks match the shifted indices. For example, removing index 0 of three entries leaves
     * two, and positions 0 and 1 are refreshed.
     */
    private void EliminarItem(int posicion) {
        OrdenPedidoCreaDetalleDto detalle = ordenPedido.getListaOrdenPedidoDetalle().get(posicion);
        new AlertDialog.Builder(requireContext()).setTitle(R.string.eliminar_item_titulo)
                .setMessage(getString(R.string.confirmar_eliminar_item, detalle.getProductoDto().getDescripcion()))
                .setPositiveButton(R.string.si, (dialog, which) -> {
                    ordenPedido.getListaOrdenPedidoDetalle().remove(posicion);
                    adapter.notifyItemRemoved(posicion);
                    adapter.notifyItemRangeChanged(posicion, ordenPedido.getListaOrdenPedidoDetalle().size());
                    verificarTotalItems();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * When the last entry is removed, the order is published and the screen closes, since an empty
     * order cannot be sent.
     */
    private void verificarTotalItems() {
        if (ordenPedido.getListaOrdenPedidoDetalle().size() == 0) {
            pasarOrdenPedidoToFragment();
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    /**
     * The icon reflects the current masking: a masked key shows the visibility-off drawable. The
     * mode and click listener are set again on each call, which lets this restore the icon after
     * it was set to END_ICON_NONE.
     */
    private void configurarMostrarOcultarClave() {
        binding.filaMozo.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);

        boolean esModoOcultar = binding.etClaveMozo.getTransformationMethod()
                instanceof PasswordTransformationMethod;

        if (esModoOcultar) {
            binding.filaMozo.setEndIconDrawable(R.drawable.ic_visibility_off);
        } else {
            binding.filaMozo.setEndIconDrawable(R.drawable.ic_visibility);
        }

        binding.filaMozo.setEndIconOnClickListener(v -> verClaveMozoOnClick());
    }

    /**
     * Loading is left visible while the dialog is open. "Yes" starts the send, whose result
     * reaches the enviarPedidoResult observer, while "no" or cancelling hides loading again.
     */
    private void registrarOrdenPedido() {
        new AlertDialog.Builder(requireContext()).setTitle(R.string.enviar_pedido_titulo)
                .setMessage(R.string.confirmar_enviar_pedido)
                .setPositiveButton(R.string.si, (dialog, which) -> viewModel.enviarOrdenPedido(ordenPedido))
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    mostrarCarga(false);
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> mostrarCarga(false))
                .show();

    }

    /**
     * The three buttons are disabled while loading so the guest count and a second send cannot
     * change mid-request.
     */
    private void mostrarCarga(boolean mostrar) {
        binding.waitControl.setVisibility(mostrar ? View.VISIBLE : View.GONE);
        binding.btnDisminuirPersonas.setEnabled(!mostrar);
        binding.btnAumentarPersonas.setEnabled(!mostrar);
        binding.btnRegistrar.setEnabled(!mostrar);
    }

    /**
     * The result is clamped to at least 1. For example, if the field is empty, 0 - 1 gives -1,
     * which becomes 1; if it holds "3", +1 gives 4. The value is written both to the field and to
     * the order.
     */
    private void ajustarNroPersonas(int delta) {
        int valor = obtenerNroPersonas() + delta;

        if (valor < 1) valor = 1;

        binding.etNroPersonas.setText(String.valueOf(valor));

        ordenPedido.setNroPersonas(valor);
    }

    /**
     * Empty or non-numeric text gives 0. For example, "abc" yields 0, which btnRegistrarOnClick
     * rejects as an invalid guest count.
     */
    private int obtenerNroPersonas() {
        String texto = binding.etNroPersonas.getText().toString().trim();

        if (texto.isEmpty()) return 0;

        try {
            return Integer.parseInt(texto);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Switches the key between masked and plain text and keeps the icon in step with
     * configurarMostrarOcultarClave's convention.
     */
    private void verClaveMozoOnClick() {
        boolean esModoOcultar = binding.etClaveMozo.getTransformationMethod()
                instanceof PasswordTransformationMethod;

        if (esModoOcultar) {
            binding.etClaveMozo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.filaMozo.setEndIconDrawable(R.drawable.ic_visibility);
        } else {
            binding.etClaveMozo.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.filaMozo.setEndIconDrawable(R.drawable.ic_visibility_off);
        }
    }

    /**
     * Both checks run before returning, so a bad guest count and an empty list are reported
     * together.
     */
    private void btnRegistrarOnClick() {
        // Validar el número de personas y que la orden tenga detalles
        boolean valid = true;

        if (obtenerNroPersonas() <= 0) {
            binding.etNroPersonas.setError(getString(R.string.ingrese_numero_personas));
            valid = false;
        }

        if (ordenPedido.getListaOrdenPedidoDetalle().size() == 0) {
            Toast.makeText(requireContext(), R.string.ingrese_detalle_orden, Toast.LENGTH_LONG).show();
            valid = false;
        }

        if (valid) {
            // The typed guest count reaches the order only here or through the +/- buttons; typing
            // in the field alone does not update the order.
            ordenPedido.setNroPersonas(obtenerNroPersonas());
            // A session waiter id of 0 means the waiter must be found by the typed key before
            // sending.
            if (SessionManager.getInstance().getMozoId() == 0) {
                //Verificar si se ha ingresado una clave
                String clave = binding.etClaveMozo.getText().toString().trim();

                // An empty key shows an error without starting loading, so the buttons stay
                // enabled.
                if (clave.isEmpty()) {
                    binding.filaMozo.setEndIconMode(TextInputLayout.END_ICON_NONE);
                    binding.etClaveMozo.setError(getString(R.string.ingrese_clave_mozo));
                    return;
                }

                //Obtener datos del mozo
                mostrarCarga(true);
                // The lookup finishes asynchronously; the mozoPorClaveResult observer then either
                // continues to registrarOrdenPedido or shows the error.
                viewModel.mozoPorClave(binding.etClaveMozo.getText().toString());
            } else {
                //Se registra el pedido
                ordenPedido.setMozoId(SessionManager.getInstance().getMozoId());
                mostrarCarga(true);
                registrarOrdenPedido();
            }
        }
    }

    /**
     * Shared exit step for every way of leaving the screen: the current order, possibly null after
     * a send, goes to the parent fragment manager under RESULTADO_EDITAR_ORDEN_PEDIDO.
     */
    private void pasarOrdenPedidoToFragment() {
        Bundle result = new Bundle();
        result.putParcelable(ORDEN_PEDIDO, ordenPedido);
        getParentFragmentManager().setFragmentResult(RESULTADO_EDITAR_ORDEN_PEDIDO, result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released together with the view; the observers and listeners that use it
        // are tied to the view lifecycle owner.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a table was passed, the action bar title is set to its description on every resume.
        if (mesa != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null && activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(mesa.getDescripcion());
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Passing the back press to the dispatcher reaches the callback registered in
        // setupListeners, so this path also publishes the order and pops the back stack.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return  true;
    }
}
