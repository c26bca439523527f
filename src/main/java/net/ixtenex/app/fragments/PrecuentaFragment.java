/*
 * Loads and shows the precuenta for the mesa passed in the navigation arguments: it asks
 * PreCuentaViewModel for it by comandaId and fills the list of detalles, the totals and the header
 * from the LiveData result. The buttons for adding a pedido or issuing a comprobante navigate on
 * with the same mesa and puntoVenta. The comprobante screen sends both back as a fragment result,
 * which triggers a fresh load. Printing takes one of two paths, depending on the configured
 * precuenta printer. A Bluetooth printer first gets print data from the ViewModel and then needs
 * runtime permissions before PrinterBluetouch prints it; any other printer is asked to print
 * through the ViewModel directly.
 */
package net.ixtenex.app.fragments;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.math.RoundingMode;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.PrecuentaDetalleAdapter;
import net.ixtenex.app.databinding.FragmentPrecuentaBinding;
import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PizarraMenu;
import net.ixtenex.app.utils.PrinterConfig;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.utils.printer.PrinterBluetouch;
import net.ixtenex.app.viewmodels.PreCuentaViewModel;

public class PrecuentaFragment extends Fragment {

    private FragmentPrecuentaBinding binding;
    private PreCuentaViewModel viewModel;
    private PrecuentaDetalleAdapter adapter;
    /**
     * Last precuenta loaded successfully, null until the first load; tieneDetallesPendientes reads
     * it to decide whether a comprobante can be issued.
     */
    private PrecuentaDto precuentaDto;
    private PuntoVentaDto puntoVenta;
    private MesaDto mesa;
    /**
     * Stays null when no precuenta printer is configured or the configuration can't be read, and
     * then fabImprimir is never shown.
     */
    private ImpresoraIxtenexDto impresoraPrecuenta;

    /**
     * Set by the print-source observers and cleared when a source fails; the permission callback
     * prints with it once every permission is granted.
     */
    PrinterBluetouch printerBluetouch;
    private ActivityResultLauncher<String[]> permissionRequestLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the launcher has to exist before the fragment is started;
        // each launch from verificarPermisosBluetooth ends in this callback.
        permissionRequestLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                isGranted -> {
                    // allMatch is also true for an empty map, so a result with no entries takes
                    // the printing path.
                    if (isGranted.values().stream().allMatch(granted -> granted)) {
                        // Permisos otorgados
                        if (printerBluetouch != null) {
                            printerBluetouch.print();
                        } else {
                            Toast.makeText(getContext(), R.string.error_conectar_impresora, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Permisos denegados
                        Toast.makeText(getContext(), R.string.permisos_bluetooth_denegados, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrecuentaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
          Verifica si hay impresora configurada y si es asi habilita el FabButton de la impresora
         */
        impresoraPrecuenta = null;
        // All three buttons start hidden; only a successful load in the obtenerPrecuenta observer
        // shows them.
        binding.fabImprimir.setVisibility(View.GONE);
        binding.fabAgregarPedido.setVisibility(View.GONE);
        binding.fabEmitirComprobante.setVisibility(View.GONE);

        try {
            // Cargar configuración de impresoras
            PrinterConfig printerConfig = Metodos.leerPrinterConfig(this.getContext());
            if (printerConfig != null && printerConfig.getImpresoraPrecuenta() != null) {
                impresoraPrecuenta = printerConfig.getImpresoraPrecuenta();
            }
            else
            {
                // Mensaje informativo
                Toast.makeText(getContext(), R.string.impresora_precuenta_no_configurada, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // A failure while reading also leaves impresoraPrecuenta null, so the precuenta still
            // loads, only without printing.
            Log.e("PrinterConfigActivity", "Error al leer configuracion de impresoras", e);
            Toast.makeText(getContext(), R.string.error_leer_configuracion_impresoras, Toast.LENGTH_SHORT).show();
        }

        // fromBundle throws IllegalArgumentException if either argument is missing or null, so
        // mesa and puntoVenta are non-null from here on.
        puntoVenta = PrecuentaFragmentArgs.fromBundle(getArguments()).getPuntoVenta();
        mesa = PrecuentaFragmentArgs.fromBundle(getArguments()).getMesa();

        PizarraMenu.configurar(this, puntoVenta);

        // The adapter has to exist before setupListeners, which attaches the comprobante click
        // listener to it.
        adapter = new PrecuentaDetalleAdapter();

        binding.recyclerConsumos.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerConsumos.setAdapter(adapter);

        // The ViewModel is scoped to this fragment and outlives view recreation. The observers use
        // the view lifecycle, so they are dropped with the view and added again on the next
        // onViewCreated, where each gets the last result again: the print results are handled only
        // once for each print request (tomarImpresionSolicitada).
        viewModel = new ViewModelProvider(this).get(PreCuentaViewModel.class);
        // Observers are attached before the first obtenerPrecuenta call below, and by now
        // impresoraPrecuenta is settled, which the load observer checks before showing
        // fabImprimir.
        setupObservers();
        setupListeners();
        setupResultListeners();

        // Llamar al servicio para obtener la precuenta
        binding.waitControl.setVisibility(View.VISIBLE);
        // The load observer hides waitControl again, on success as well as on failure.
        viewModel.obtenerPrecuenta(mesa.getComandaId());
    }

    private void setupObservers() {
        viewModel.sourcePrintComprobanteResult().observe(getViewLifecycleOwner(), result -> {
            // When tomarImpresionSolicitada returns false the result is skipped, so a result
            // replayed to a new view does not print or toast a second time.
            if (!viewModel.tomarImpresionSolicitada()) return;
            if (result.isSuccess()) {
                // Imprimir comprobante en bluetooth
                printerBluetouch = new PrinterBluetouch(requireActivity(), result.data);
                // Printing does not start here; it runs in the permission callback registered in
                // onCreate.
                verificarPermisosBluetooth();
            } else {
                // Mostrar error al usuario
                printerBluetouch = null;
                Toast.makeText(getContext(), getString(R.string.error_instrucciones_impresion, result.error), Toast.LENGTH_LONG).show();
            }
        });
        viewModel.imprimirComprobanteResult().observe(getViewLifecycleOwner(), result -> {
            if (!viewModel.tomarImpresionSolicitada()) return;
            if (result.isSuccess()) {
                // Mostrar mensaje de comprobante impreso
                Toast.makeText(getContext(), R.string.comprobante_impresion_ok, Toast.LENGTH_SHORT).show();
            } else {
                // Mostrar error al usuario
                Toast.makeText(getContext(), getString(R.string.error_imprimir_comprobante, result.error), Toast.LENGTH_LONG).show();
            }
        });
        viewModel.obtenerPrecuentaResult().observe(getViewLifecycleOwner(), result -> {
            binding.waitControl.setVisibility(View.GONE);
            if (result.isSuccess()) {
                precuentaDto = result.data;
                // Mostrar el boton
                if (impresoraPrecuenta != null) {
                    binding.fabImprimir.setVisibility(View.VISIBLE);
                }
                binding.fabAgregarPedido.setVisibility(View.VISIBLE);
                adapter.setPrecuentaDetalles(result.data.getDetalles());
                // Shown only when some detalle has estado 0 and the session allows facturacion
                // from the app; otherwise it is hidden again on each load.
                binding.fabEmitirComprobante
                        .setVisibility(tieneDetallesPendientes() && SessionManager.getInstance().getFacturacionDesdeApp() ? View.VISIBLE : View.GONE);
                // Actualizar totales
                binding.tvTotalSoles.setText(getString(R.string.total_soles_formato, result.data.getTotalSoles().setScale(3, RoundingMode.HALF_UP)));
                // Both totals are rounded to three decimals with HALF_UP before formatting, so
                // 12.34567 becomes 12.346 and 5.0005 becomes 5.001.
                binding.tvTotalDolares.setText(getString(R.string.total_dolares_formato, result.data.getTotalDolares().setScale(3, RoundingMode.HALF_UP)));
                // Actualizar TextViews de punto de venta y cliente
                binding.tvPuntoVenta.setText(result.data.getNombrePuntoVenta());
                binding.tvCliente.setText(result.data.getCliente());
            } else {
                // On failure the list, totals and buttons keep their previous state, which on the
                // first load means the buttons stay hidden.
                Toast.makeText(getContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
        viewModel.sourcePrintPrecuentaResult().observe(getViewLifecycleOwner(), result -> {
            if (!viewModel.tomarImpresionSolicitada()) return;
            // waitControl was shown by the fabImprimir click, so it is hidden before the result is
            // handled.
            binding.waitControl.setVisibility(View.GONE);
            if (result.isSuccess()) {
                // Imprimir precuenta en bluetooth
                printerBluetouch = new PrinterBluetouch(requireActivity(), result.data);
                verificarPermisosBluetooth();
            } else {
                // Mostrar error al usuario
                printerBluetouch = null;
                Toast.makeText(getContext(), getString(R.string.error_instrucciones_impresion, result.error), Toast.LENGTH_LONG).show();
            }
        });
        viewModel.imprimirPrecuentaResult().observe(getViewLifecycleOwner(), result -> {
            if (!viewModel.tomarImpresionSolicitada()) return;
            binding.waitControl.setVisibility(View.GONE);
            if (result.isSuccess()) {
                // Mostrar mensaje de precuenta impresa
                Toast.makeText(getContext(), R.string.precuenta_impresion_ok, Toast.LENGTH_SHORT).show();
            } else {
                // Mostrar error al usuario
                Toast.makeText(getContext(), getString(R.string.error_imprimir_precuenta, result.error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Listens on the parent FragmentManager for the result sent from ComprobanteFragment; it is
     * bound to the view lifecycle, so it goes away with the view and onViewCreated registers it
     * again.
     */
    private void setupResultListeners() {
        // Recibe la mesa y el punto de venta al regresar a la precuenta
        getParentFragmentManager().setFragmentResultListener(ComprobanteFragment.RESULTADO_REGRESAR_PRECUENTA, getViewLifecycleOwner(), (requestKey, bundle) -> {
            // Extraer los datos
            MesaDto mesa = bundle.getParcelable(ComprobanteFragment.MESA);
            PuntoVentaDto puntoVenta = bundle.getParcelable(ComprobanteFragment.PUNTO_VENTA);

            // Verificar que no sean nulos
            if (mesa != null && puntoVenta != null) {
                // The fields are replaced only when both values are present; a bundle missing
                // either one is ignored and the current mesa is kept.
                this.mesa = mesa;
                this.puntoVenta = puntoVenta;

                // Ahora solicitar al ViewModel para que obtenga la precuenta
                binding.waitControl.setVisibility(View.VISIBLE);
                // Reloads with the new comandaId, and the obtenerPrecuentaResult observer then
                // refreshes the list, totals and buttons.
                viewModel.obtenerPrecuenta(this.mesa.getComandaId());
            }
        });

    }

    private void setupListeners() {

        //Ver comprobante
        adapter.setOnComprobanteClickListener(detalle -> {
            // The dialog is built from the detalle's TransaccionDocumentoID and shown in the child
            // FragmentManager.
            ViewComprobanteDialogFragment dialog = ViewComprobanteDialogFragment.newInstance(detalle.getTransaccionDocumentoID());
            dialog.show(getChildFragmentManager(), "ViewComprobanteDialogFragment");
        });

        //Evento agregar pedido
        binding.fabAgregarPedido.setOnClickListener(view -> {
            agregarPedidoOnClick();
        });

        //Emitir comprobante
        binding.fabEmitirComprobante.setOnClickListener(view -> {
            emitirComprobanteOnClick();
        });

        //Evento click en el boton de imprimir
        binding.fabImprimir.setOnClickListener(view -> {

            binding.waitControl.setVisibility(View.VISIBLE);

            // impresoraPrecuenta is non-null here because fabImprimir becomes visible only when it
            // is set. Bluetooth printers first fetch print data, handled by
            // sourcePrintPrecuentaResult. Others get the print request with the printer id,
            // handled by imprimirPrecuentaResult.
            if (impresoraPrecuenta.getEsBluetooth()) {
                // Manejar impresión en impresoras bluetooth
                viewModel.sourcePrintPrecuenta(mesa.getComandaId());
            } else {
                // Manejar la impresión para impresoras no Bluetooth
                viewModel.imprimirPrecuenta(mesa.getComandaId(),
                        impresoraPrecuenta.getImpresoraId());
            }
        });
    }

    private void agregarPedidoOnClick() {
        // Navega a la siguiente pantalla pasando la mesa y el punto de venta como argumentos
        PrecuentaFragmentDirections.ActionPrecuentaFragmentToProductosFragment action =
                PrecuentaFragmentDirections.actionPrecuentaFragmentToProductosFragment(mesa, puntoVenta);
        NavHostFragment.findNavController(this).navigate(action);
    }

    private void emitirComprobanteOnClick() {
        // Checks the same condition that sets the button's visibility, against the precuentaDto
        // held at click time.
        if (!tieneDetallesPendientes()) {
            Toast.makeText(requireContext(), R.string.sin_detalles_facturables, Toast.LENGTH_LONG).show();
            return;
        }

        // Navega a la siguiente pantalla pasando la mesa y el punto de venta como argumentos
        PrecuentaFragmentDirections.ActionPrecuentaFragmentToComprobanteFragment action =
                PrecuentaFragmentDirections.actionPrecuentaFragmentToComprobanteFragment(mesa, puntoVenta);
        NavHostFragment.findNavController(this).navigate(action);

    }

    /**
     * True when at least one non-null detalle has estado 0, and Integer.valueOf(0).equals treats a
     * null estado as not pending. Estados [1, null, 0] give true; [1, 2], an empty list, a null
     * detalles list or a null precuentaDto give false.
     */
    private boolean tieneDetallesPendientes() {
        return precuentaDto != null
                && precuentaDto.getDetalles() != null
                && precuentaDto.getDetalles().stream()
                .anyMatch(d -> d != null && Integer.valueOf(0).equals(d.getEstado()));
    }

    /**
     * Android 12 (API S) and later ask for BLUETOOTH_CONNECT and BLUETOOTH_SCAN, older versions
     * for BLUETOOTH and BLUETOOTH_ADMIN; the answer reaches the callback registered in onCreate.
     */
    public void verificarPermisosBluetooth() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            permissionRequestLauncher.launch(new String[]{
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
            });
        } else {
            permissionRequestLauncher.launch(new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            });
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Verificar si hay una instancia válida de la mesa
        if (mesa != null) {
            // Obtener la instancia de la actividad e intentar configurar el título
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null && activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(mesa.getDescripcion());
            }
        }
    }
}
