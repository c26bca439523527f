/*
 * Turns a table's pending pre-bill items into an electronic receipt and then prints it. When the
 * view is created, the screen reads the table and point of sale from its arguments and loads the
 * printer config. It then asks the view model for the pre-bill, receipt types, identity document
 * types and currencies; each answer arrives through a LiveData observer that fills a list and its
 * dropdown. Customer data is typed in or filled from the passenger or company dialogs through
 * fragment results. The emit button validates the form into a ComprobanteCreaDto, asks for
 * confirmation and sends it. After a successful emission the receipt is printed either by the
 * server, using the configured printer id, or locally over Bluetooth once permissions are granted;
 * each print outcome then returns to the pre-bill screen through regresarAPrecuenta.
 */
package net.ixtenex.app.fragments;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.PrecuentaDetalleAdapter;
import net.ixtenex.app.databinding.FragmentComprobanteBinding;
import net.ixtenex.app.models.ComprobanteCreaDto;
import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.MonedaDto;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.models.PrecuentaDetalleDto;
import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.models.TipoComprobanteDto;
import net.ixtenex.app.models.TipoDocumentoIdentidadDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PrinterConfig;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.utils.printer.PrinterBluetouch;
import net.ixtenex.app.viewmodels.ComprobanteViewModel;

public class ComprobanteFragment extends Fragment {
    /**
     * Result key posted by pasarDatosPrecuenta on the parent fragment manager; its bundle carries
     * the table under MESA and the point of sale under PUNTO_VENTA.
     */
    public static final String RESULTADO_REGRESAR_PRECUENTA = "resultado_regresar_precuenta";
    public static final String MESA = "mesa";
    public static final String PUNTO_VENTA = "punto_venta";

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null; this is why
     * the observers and result listeners are bound to getViewLifecycleOwner.
     */
    private FragmentComprobanteBinding binding;
    private ComprobanteViewModel viewModel;
    private PrecuentaDetalleAdapter adapter;
    private MesaDto mesa;
    private PuntoVentaDto puntoVenta;
    private PrecuentaDto precuenta;
    /**
     * Set only when the print-source request succeeds, and read later in the permission callback
     * to run the local print.
     */
    private PrinterBluetouch printerBluetouch;
    /**
     * Stays null when the printer config is missing or cannot be read; the receipt can still be
     * emitted, but no print is attempted and the screen stays open.
     */
    private ImpresoraIxtenexDto impresoraComprobante;
    private ActivityResultLauncher<String[]> permissionRequestLauncher;

    /**
     * Starts as the pre-bill details with estado 0 and is replaced by the adapter's selected
     * details during validation; the cuenta corriente ids of that selection go into the request.
     */
    private List<PrecuentaDetalleDto> detallesFacturables = new ArrayList<>();
    /**
     * The three lists below are replaced whole by the view model results, and dropdown click
     * positions index straight into them.
     */
    private List<TipoComprobanteDto> tiposComprobante = new ArrayList<>();
    private List<TipoDocumentoIdentidadDto> tiposIdentidad = new ArrayList<>();
    private List<MonedaDto> monedas = new ArrayList<>();
    /**
     * Remembers the last chosen receipt type, so only a change to a different type clears the
     * customer fields.
     */
    private String tipoComprobanteSeleccionadoId;
    /**
     * Set by the identity dropdown or by either picker dialog, and re-applied to the dropdown text
     * once the identity types arrive.
     */
    private Integer identidadSeleccionadaId;
    /**
     * Set only by the company dialog and cleared with the customer fields; it is sent as 0 while
     * null.
     */
    private Integer empresaSeleccionadaId;
    /**
     * Set by the currency dropdown, by the receipt type's default currency, or during validation;
     * it decides which unit price the total uses.
     */
    private MonedaDto monedaSeleccionada;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate because registerForActivityResult has to run
        // before the fragment reaches STARTED; it is launched later from
        // verificarPermisosBluetooth.
        permissionRequestLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // allMatch is true on an empty stream, so an empty result map counts as all
                    // permissions granted.
                    boolean allGranted = result.values().stream().allMatch(granted -> granted);
                    if (allGranted) {
                        if (printerBluetouch != null) {
                            printerBluetouch.print();
                        } else {
                            Toast.makeText(getContext(), R.string.error_conectar_impresora, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.permisos_bluetooth_denegados, Toast.LENGTH_SHORT).show();
                    }
                    // Runs whatever the permission or print outcome was, so the screen always
                    // closes after a Bluetooth print attempt.
                    regresarAPrecuenta();
                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentComprobanteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws if the fragment was opened without arguments, so table and point
        // of sale must always be passed in.
        ComprobanteFragmentArgs args = ComprobanteFragmentArgs.fromBundle(requireArguments());
        mesa = args.getMesa();
        puntoVenta = args.getPuntoVenta();
        // Reset on every view creation so a recreated view does not keep a printer from an earlier
        // config read.
        impresoraComprobante = null;

        // A config read failure only shows a message; the screen still loads, and printing is
        // skipped later because impresoraComprobante stays null.
        try {
            PrinterConfig printerConfig = Metodos.leerPrinterConfig(getContext());
            if (printerConfig != null && printerConfig.getImpresoraComprobante() != null) {
                impresoraComprobante = printerConfig.getImpresoraComprobante();
            } else {
                Toast.makeText(getContext(), R.string.impresora_comprobante_no_configurada, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("ComprobanteFragment", "Error al leer configuracion de impresoras", e);
            Toast.makeText(getContext(), R.string.error_leer_configuracion_impresoras, Toast.LENGTH_SHORT).show();
        }

        viewModel = new ViewModelProvider(this).get(ComprobanteViewModel.class);
        adapter = new PrecuentaDetalleAdapter();
        // Every change in item selection recomputes the displayed total from the adapter's current
        // selection.
        adapter.habilitarSeleccion(this::actualizarTotal);
        binding.recyclerConsumos.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerConsumos.setNestedScrollingEnabled(false);
        binding.recyclerConsumos.setAdapter(adapter);
        binding.tvPuntoVenta.setText(puntoVenta.getDescripcion());

        setupObservers();
        setupListeners();
        setupResultListeners();
        // The loading indicator is shown once for all four requests, and each result observer
        // hides it, so the first answer to arrive hides it even while the others are still
        // pending.
        actualizarCarga(true);
        viewModel.obtenerPrecuenta(mesa.getComandaId());
        viewModel.obtenerTiposComprobante();
        viewModel.obtenerTiposIdentidad();
        viewModel.obtenerMonedas();
    }

    private void setupObservers() {
        // Bluetooth path: on success the returned print source is handed to PrinterBluetouch, but
        // the print itself only runs after the permission request returns.
        viewModel.sourcePrintComprobanteResult().observe(getViewLifecycleOwner(), result -> {
            // source print comprobante
            actualizarCarga(false);
            if (result.isSuccess()) {
                printerBluetouch = new PrinterBluetouch(requireActivity(), result.data);
                verificarPermisosBluetooth();
            } else {
                printerBluetouch = null;
                Toast.makeText(requireContext(), getString(R.string.error_instrucciones_impresion, result.error), Toast.LENGTH_LONG).show();
                // A failed print-source request leaves the screen at once, even though the receipt
                // was already emitted.
                regresarAPrecuenta();
            }
        });

        // Server print path, reached when the configured printer is not Bluetooth; it returns to
        // the pre-bill screen whether or not the print succeeded.
        viewModel.imprimirComprobanteResult().observe(getViewLifecycleOwner(), result -> {
            // Imprimir comprobante
            actualizarCarga(false);
            if (result.isSuccess()) {
                Toast.makeText(requireContext(), R.string.comprobante_impresion_ok, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), getString(R.string.error_imprimir_comprobante, result.error), Toast.LENGTH_LONG).show();
            }
            regresarAPrecuenta();
        });

        // Only details with estado 0 are listed; the empty-state text is shown when none remain.
        viewModel.obtenerPrecuentaResult().observe(getViewLifecycleOwner(), result -> {
            // Obtener precuenta
            if (result.isSuccess()) {
                precuenta = result.data;
                detallesFacturables = obtenerDetallesPendientes();
                adapter.setPrecuentaDetalles(detallesFacturables);
                binding.tvSinDetalles.setVisibility(detallesFacturables.isEmpty() ? View.VISIBLE : View.GONE);
                // Recomputes the total after the list is replaced, since the selection may now
                // differ.
                actualizarTotal();
            } else {
                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
            actualizarCarga(false);
        });

        // Dropdown items show each DTO's toString, and the seleccionar methods later match the
        // field text against that same toString, so two items with equal text cannot be told
        // apart.
        viewModel.tiposComprobanteResult().observe(getViewLifecycleOwner(), result -> {
            // Tipos comprobante
            if (result.isSuccess()) {
                tiposComprobante = result.data;
                ArrayAdapter<TipoComprobanteDto> adapter = new ArrayAdapter<>(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        tiposComprobante
                );
                binding.actvTipoComprobante.setAdapter(adapter);
            } else {
                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
            actualizarCarga(false);
        });

        viewModel.tiposIdentidadResult().observe(getViewLifecycleOwner(), result -> {
            // Tipos de identidad
            if (result.isSuccess()) {
                tiposIdentidad = result.data;
                ArrayAdapter<TipoDocumentoIdentidadDto> adapter = new ArrayAdapter<>(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        tiposIdentidad
                );
                binding.actvIdentidad.setAdapter(adapter);
                // The picker dialogs can set identidadSeleccionadaId before the identity types are
                // loaded, so the matching text is applied again once the list is present.
                aplicarTipoDocumentoIdentidad(identidadSeleccionadaId);
            } else {
                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
            actualizarCarga(false);
        });

        viewModel.monedasResult().observe(getViewLifecycleOwner(), result -> {
            // Tipos de moneda
            if (result.isSuccess()) {
                monedas = result.data;
                ArrayAdapter<MonedaDto> adapter = new ArrayAdapter<>(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        monedas
                );
                binding.actvMoneda.setAdapter(adapter);
            } else {
                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
            actualizarCarga(false);
        });

        // The loading indicator is hidden first; on success it is turned on again for the print
        // request and hidden by whichever print observer answers.
        viewModel.emitirComprobanteResult().observe(getViewLifecycleOwner(), result -> {
            // Emitir comprobante
            actualizarCarga(false);
            if (result.isSuccess()) {
                // A successful response with no DocumentoID is reported as an emission error and
                // nothing is printed.
                boolean comprobanteEmitido = result.data.getDocumentoID() != null;
                Toast.makeText(
                        requireContext(),
                        getString(comprobanteEmitido
                                ? R.string.comprobante_emitido
                                : R.string.error_emitir_comprobante),
                        Toast.LENGTH_LONG
                ).show();
                if (comprobanteEmitido) {
                    actualizarCarga(true);
                    if (impresoraComprobante != null) {
                        // Bluetooth printers fetch print data and print on the device; other
                        // printers are told to print by the server using the printer id.
                        if (impresoraComprobante.getEsBluetooth()) {
                            viewModel.obtenerSourcePrintComprobante(result.data.getTransaccionDocumentoID());
                        } else {
                            viewModel.imprimirComprobante(
                                    result.data.getTransaccionDocumentoID(),
                                    impresoraComprobante.getImpresoraId()
                            );
                        }
                    } else {
                        // Without a configured printer, the indicator is hidden and the screen
                        // stays open, since only the print observers navigate back.
                        Toast.makeText(getContext(), R.string.error_leer_configuracion_impresoras, Toast.LENGTH_SHORT).show();
                        actualizarCarga(false);
                    }
                }
            } else {
                // On failure the button is enabled again by the earlier actualizarCarga(false), so
                // the user can retry.
                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Both listeners use the parent fragment manager, the same one the picker dialogs are shown
     * on, and are removed with the view lifecycle.
     */
    private void setupResultListeners() {
        getParentFragmentManager().setFragmentResultListener(
                PasajerosDialogFragment.PASAJERO_SELECCIONADO,
                getViewLifecycleOwner(),
                (requestKey, bundle) -> {
                    // A bundle without a passenger is ignored and leaves the form unchanged.
                    PasajeroDto pasajero = bundle.getParcelable(PasajerosDialogFragment.PASAJERO);
                    if (pasajero != null) {
                        mostrarDatosPasajero(pasajero);
                    }
                }
        );
        getParentFragmentManager().setFragmentResultListener(
                EmpresasDialogFragment.EMPRESA_SELECCIONADA,
                getViewLifecycleOwner(),
                (requestKey, bundle) -> {
                    EmpresaDto empresa = bundle.getParcelable(EmpresasDialogFragment.EMPRESA);
                    if (empresa != null) {
                        mostrarDatosEmpresa(empresa);
                    }
                }
        );
    }

    private void setupListeners() {
        // The position indexes monedas, the same list the dropdown adapter was built from.
        binding.actvMoneda.setOnItemClickListener((adapterView, view, position, id) -> {
            binding.actvMoneda.setError(null);
            monedaSeleccionada = monedas.get(position);
            actualizarTotal();
        });
        binding.actvTipoComprobante.setOnItemClickListener((adapterView, view, position, id) -> {
            binding.actvTipoComprobante.setError(null);
            TipoComprobanteDto tipoComprobante = tiposComprobante.get(position);
            // The customer source depends on the type (passengers for "03", companies for the
            // rest), so switching from "01" to "03" clears the form, while picking "01" again
            // keeps it.
            if (!Objects.equals(tipoComprobante.getTipoComprobanteId(), tipoComprobanteSeleccionadoId)) {
                limpiarDatosCliente();
            }
            tipoComprobanteSeleccionadoId = tipoComprobante.getTipoComprobanteId();
            // Applies the type's default currency from the session, which in turn updates the
            // total.
            seleccionarMonedaPorTipoComprobante(tipoComprobanteSeleccionadoId);
        });
        binding.actvIdentidad.setOnItemClickListener((adapterView, view, position, id) -> {
            binding.actvIdentidad.setError(null);
            identidadSeleccionadaId = tiposIdentidad.get(position).getIdentidadId();
        });
        // The end icon on the identity number field opens the passenger or company picker for the
        // current receipt type.
        binding.tilNumeroIdentidad.setEndIconOnClickListener(v -> seleccionarCliente());
        // The credit fields are only shown while the switch is on, and
        // validarYConstruirComprobante only reads them in that case.
        binding.switchCredito.setOnCheckedChangeListener(
                (buttonView, isChecked) -> binding.layoutCredito.setVisibility(isChecked ? View.VISIBLE : View.GONE)
        );
        // The identity number shows its error on the EditText itself, while the other fields show
        // it on their TextInputLayout, so each uses its own clearing helper.
        limpiarErrorEditTextAlEscribir(binding.etNumeroIdentidad);
        limpiarErrorTilAlEscribir(binding.etNombreEmpresa, binding.tilNombreEmpresa);
        limpiarErrorTilAlEscribir(binding.etDireccion, binding.tilDireccion);
        limpiarErrorTilAlEscribir(binding.etEmailFacturacion, binding.tilEmailFacturacion);
        limpiarErrorTilAlEscribir(binding.etDiasCredito, binding.tilDiasCredito);
        limpiarErrorTilAlEscribir(binding.etNumeroCuotas, binding.tilNumeroCuotas);
        binding.btnEmitirComprobante.setOnClickListener(v -> confirmarEmisionComprobante());
    }

    /**
     * A null result means a field error or message has already been shown; the built request is
     * captured by the dialog, so later edits to the form do not change what is sent.
     */
    private void confirmarEmisionComprobante() {
        ComprobanteCreaDto comprobante = validarYConstruirComprobante();
        if (comprobante == null) return;
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.emitir_comprobante)
                .setMessage(R.string.confirmar_emitir_comprobante)
                .setPositiveButton(R.string.si, (dialog, which) -> enviarComprobante(comprobante))
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The result is posted before popping so the previous screen receives the table and point of
     * sale once it is started again.
     */
    private void regresarAPrecuenta() {
        pasarDatosPrecuenta();
        NavHostFragment.findNavController(ComprobanteFragment.this).popBackStack();
    }

    private void verificarPermisosBluetooth() {
        // Android 12 (API 31) added the BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime permissions;
        // older versions ask for the legacy BLUETOOTH and BLUETOOTH_ADMIN pair. Both branches end
        // in the same launcher callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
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

    private void pasarDatosPrecuenta() {
        Bundle result = new Bundle();
        result.putParcelable(MESA, mesa);
        result.putParcelable(PUNTO_VENTA, puntoVenta);
        getParentFragmentManager().setFragmentResult(RESULTADO_REGRESAR_PRECUENTA, result);
    }

    /**
     * A receipt type must be chosen first; type "03" opens the passenger list and any other type
     * opens the company list.
     */
    private void seleccionarCliente() {
        TipoComprobanteDto tipoComprobante = seleccionarTipoComprobante();
        if (tipoComprobante == null) {
            binding.actvTipoComprobante.setError(getString(R.string.seleccione_tipo_comprobante));
            return;
        }
        if ("03".equals(tipoComprobante.getTipoComprobanteId())) {
            PasajerosDialogFragment.newInstance().show(getParentFragmentManager(), "PasajerosDialogFragment");
            return;
        }
        EmpresasDialogFragment.newInstance().show(getParentFragmentManager(), "EmpresasDialogFragment");
    }

    /**
     * Fills the form from a passenger; empresaSeleccionadaId is left as it is, and the address is
     * cleared because only type "03", which opens this dialog, allows an empty address.
     */
    private void mostrarDatosPasajero(PasajeroDto pasajero) {
        identidadSeleccionadaId = pasajero.getIdentidadId();
        aplicarTipoDocumentoIdentidad(identidadSeleccionadaId);
        binding.actvIdentidad.setError(null);
        binding.etNumeroIdentidad.setError(null);
        binding.tilNombreEmpresa.setError(null);
        binding.etNumeroIdentidad.setText(Metodos.recortar(pasajero.getNumeroIdentidad()));
        String nombres = Metodos.recortar(pasajero.getNombres());
        String apellidos = Metodos.recortar(pasajero.getApellidos());
        // Trimming after formatting drops the joining space when one part is empty, for example
        // "Ana" and "" give "Ana".
        binding.etNombreEmpresa.setText(String.format("%s %s", nombres, apellidos).trim());
        binding.etDireccion.setText("");
        binding.tilDireccion.setError(null);
        binding.etEmailFacturacion.setText(Metodos.recortar(pasajero.getEmail()));
    }

    /**
     * Fills the form from a company, putting its RUC into the identity number and keeping its id
     * for the request.
     */
    private void mostrarDatosEmpresa(EmpresaDto empresa) {
        identidadSeleccionadaId = empresa.getTipoDocumentoId();
        empresaSeleccionadaId = empresa.getEmpresaId();
        aplicarTipoDocumentoIdentidad(identidadSeleccionadaId);
        binding.actvIdentidad.setError(null);
        binding.etNumeroIdentidad.setError(null);
        binding.tilNombreEmpresa.setError(null);
        binding.tilDireccion.setError(null);
        binding.etNumeroIdentidad.setText(Metodos.recortar(empresa.getRuc()));
        binding.etNombreEmpresa.setText(Metodos.recortar(empresa.getNombre()));
        binding.etDireccion.setText(Metodos.recortar(empresa.getDireccion()));
        binding.etEmailFacturacion.setText(Metodos.recortar(empresa.getEmail()));
    }

    /**
     * Does nothing for a null id, or when the identity types are not yet loaded or none matches;
     * setText with filter false avoids filtering and opening the dropdown.
     */
    private void aplicarTipoDocumentoIdentidad(Integer identidadId) {
        if (identidadId == null) return;
        for (TipoDocumentoIdentidadDto tipoDocumentoIdentidad : tiposIdentidad) {
            if (identidadId.equals(tipoDocumentoIdentidad.getIdentidadId())) {
                binding.actvIdentidad.setText(tipoDocumentoIdentidad.toString(), false);
                return;
            }
        }
    }

    private void limpiarErrorEditTextAlEscribir(TextInputEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                editText.setError(null);
            }
        });
    }

    private void limpiarErrorTilAlEscribir(TextInputEditText editText, TextInputLayout textInputLayout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                textInputLayout.setError(null);
            }
        });
    }

    /**
     * Resets the stored ids as well as the fields, so a later emission cannot reuse a company id
     * from the previous receipt type.
     */
    private void limpiarDatosCliente() {
        identidadSeleccionadaId = null;
        empresaSeleccionadaId = null;
        binding.actvIdentidad.setText("", false);
        binding.actvIdentidad.setError(null);
        binding.etNumeroIdentidad.setText("");
        binding.etNumeroIdentidad.setError(null);
        binding.etNombreEmpresa.setText("");
        binding.tilNombreEmpresa.setError(null);
        binding.etDireccion.setText("");
        binding.tilDireccion.setError(null);
        binding.etEmailFacturacion.setText("");
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing its error and
     * returning null.
     */
    private ComprobanteCreaDto validarYConstruirComprobante() {
        // Re-reads the adapter selection here, so the request always reflects the items ticked at
        // the moment of emission.
        detallesFacturables = adapter.getDetallesSeleccionados();
        if (detallesFacturables.isEmpty()) {
            Toast.makeText(requireContext(), R.string.seleccione_detalles_facturar, Toast.LENGTH_LONG).show();
            return null;
        }
        // The pending list is rebuilt from the loaded pre-bill; without a pre-bill this check
        // fails.
        if (obtenerDetallesPendientes().isEmpty()) {
            Toast.makeText(requireContext(), R.string.sin_detalles_facturables, Toast.LENGTH_LONG).show();
            return null;
        }

        TipoComprobanteDto tipoComprobante = seleccionarTipoComprobante();
        if (tipoComprobante == null) {
            binding.actvTipoComprobante.setError(getString(R.string.seleccione_tipo_comprobante));
            return null;
        }
        TipoDocumentoIdentidadDto tipoIdentidad = seleccionarTipoIdentidad();
        if (tipoIdentidad == null) {
            binding.actvIdentidad.setError(getString(R.string.seleccione_tipo_documento_identidad));
            return null;
        }
        // recortar's result is checked with isEmpty, so a field left blank or holding only spaces
        // fails here.
        String numeroIdentidad = Metodos.recortar(binding.etNumeroIdentidad.getText() == null ? null : binding.etNumeroIdentidad.getText().toString());
        if (numeroIdentidad.isEmpty()) {
            binding.etNumeroIdentidad.setError(getString(R.string.ingrese_numero_identidad));
            return null;
        }
        String nombreEmpresa = Metodos.recortar(binding.etNombreEmpresa.getText() == null ? null : binding.etNombreEmpresa.getText().toString());
        if (nombreEmpresa.isEmpty()) {
            binding.tilNombreEmpresa.setError(getString(R.string.ingrese_nombre_empresa));
            return null;
        }
        String direccion = Metodos.recortar(binding.etDireccion.getText() == null ? null : binding.etDireccion.getText().toString());
        // The address is required for every receipt type except "03".
        if (direccion.isEmpty() && !"03".equals(tipoComprobante.getTipoComprobanteId())) {
            binding.tilDireccion.setError(getString(R.string.ingrese_direccion));
            return null;
        }
        String email = Metodos.recortar(binding.etEmailFacturacion.getText() == null ? null : binding.etEmailFacturacion.getText().toString());
        if (!email.isEmpty()) {
            // The email is optional; when present it is lowercased before the format check and
            // sent in that form.
            email = email.toLowerCase(Locale.ROOT);
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.tilEmailFacturacion.setError(getString(R.string.email_formato_invalido));
                return null;
            }
        }
        // Currency is taken from the dropdown text rather than from monedaSeleccionada, so text
        // that matches no item is rejected.
        MonedaDto moneda = seleccionarMoneda();
        if (moneda == null) {
            binding.actvMoneda.setError(getString(R.string.seleccione_moneda));
            return null;
        }
        monedaSeleccionada = moneda;
        // The total is null only for currencies other than ids 1 and 2, which have no price
        // column.
        BigDecimal total = obtenerTotalSeleccionado();
        if (total == null) {
            Toast.makeText(requireContext(), R.string.subtotal_invalido, Toast.LENGTH_LONG).show();
            return null;
        }
        boolean alCredito = binding.switchCredito.isChecked();
        // A non-credit receipt sends 0 days and 0 installments.
        Integer diasCredito = 0;
        Integer numeroCuotas = 0;
        if (alCredito) {
            // Each value must parse as an int greater than zero; on failure validarEnteroPositivo
            // has already set the field error.
            diasCredito = validarEnteroPositivo(binding.etDiasCredito.getText() == null ? "" : binding.etDiasCredito.getText().toString(), binding.tilDiasCredito, R.string.ingrese_dias_credito);
            if (diasCredito == null) return null;
            numeroCuotas = validarEnteroPositivo(binding.etNumeroCuotas.getText() == null ? "" : binding.etNumeroCuotas.getText().toString(), binding.tilNumeroCuotas, R.string.ingrese_numero_cuotas);
            if (numeroCuotas == null) return null;
        }

        ComprobanteCreaDto comprobante = new ComprobanteCreaDto();
        // 0 is sent when no company was picked, as with passengers or hand-typed customers.
        comprobante.setEmpresaID(empresaSeleccionadaId != null ? empresaSeleccionadaId : 0);
        comprobante.setTipoDocumento(tipoComprobante.getTipoComprobanteId());
        comprobante.setMonedaID(monedaSeleccionada.getMonedaId());
        comprobante.setTotal(total);
        comprobante.setNombreEmpresa(nombreEmpresa);
        comprobante.setRuc(numeroIdentidad);
        comprobante.setDireccion(direccion);
        comprobante.setComandaID(mesa.getComandaId());
        comprobante.setTipoDocumentoID(tipoIdentidad.getIdentidadId());
        comprobante.setEmailFacturacion(email);
        comprobante.setAlCredito(alCredito ? 1 : 0);
        comprobante.setDiasCuotas(diasCredito);
        comprobante.setCuotas(numeroCuotas);

        // The request lists the cuenta corriente id of each selected detail, in selection order.
        List<String> detallesCuentaCorriente = new ArrayList<>();
        for (PrecuentaDetalleDto detalle : detallesFacturables) {
            detallesCuentaCorriente.add(detalle.getCuentaCorrienteID());
        }
        comprobante.setDetallesCuentaCorriente(detallesCuentaCorriente);
        return comprobante;
    }

    /**
     * The loading indicator also disables the emit button until emitirComprobanteResult answers.
     */
    private void enviarComprobante(ComprobanteCreaDto comprobante) {
        actualizarCarga(true);
        viewModel.emitirComprobante(comprobante);
    }

    /**
     * Keeps only non-null details whose estado equals 0, so a null estado is skipped; it returns
     * an empty list when the pre-bill or its details are not loaded.
     */
    private List<PrecuentaDetalleDto> obtenerDetallesPendientes() {
        List<PrecuentaDetalleDto> pendientes = new ArrayList<>();
        if (precuenta == null || precuenta.getDetalles() == null) return pendientes;
        for (PrecuentaDetalleDto detalle : precuenta.getDetalles()) {
            if (detalle != null && Integer.valueOf(0).equals(detalle.getEstado())) {
                pendientes.add(detalle);
            }
        }
        return pendientes;
    }

    /**
     * Returns the type whose toString equals the field text, or null when nothing matches,
     * including before the types are loaded.
     */
    private TipoComprobanteDto seleccionarTipoComprobante() {
        String texto = binding.actvTipoComprobante.getText().toString();
        for (TipoComprobanteDto tipoComprobante : tiposComprobante) {
            if (tipoComprobante.toString().equals(texto)) {
                return tipoComprobante;
            }
        }
        return null;
    }

    /**
     * Types "01" and "03" take their default currency id from the session; any other type, an
     * unmatched id, or currencies not yet loaded leave the current currency unchanged.
     */
    private void seleccionarMonedaPorTipoComprobante(String tipoComprobanteId) {
        Integer monedaId = null;
        if ("01".equals(tipoComprobanteId)) {
            monedaId = SessionManager.getInstance().getMonedaIDFactura();
        } else if ("03".equals(tipoComprobanteId)) {
            monedaId = SessionManager.getInstance().getMonedaIDBoleta();
        } else {
            return;
        }

        for (MonedaDto moneda : monedas) {
            if (Objects.equals(moneda.getMonedaId(), monedaId)) {
                monedaSeleccionada = moneda;
                binding.actvMoneda.setText(moneda.toString(), false);
                binding.actvMoneda.setError(null);
                actualizarTotal();
                return;
            }
        }
    }

    private MonedaDto seleccionarMoneda() {
        String texto = binding.actvMoneda.getText().toString();
        for (MonedaDto moneda : monedas) {
            if (moneda.toString().equals(texto)) {
                return moneda;
            }
        }
        return null;
    }

    /**
     * For example, " 3 " gives 3, while "0", "-2", "abc" and "" set the field error and return
     * null; the error is cleared first so a valid value removes an earlier one.
     */
    private Integer validarEnteroPositivo(String texto, TextInputLayout campo, int mensajeId) {
        campo.setError(null);
        try {
            int valor = Integer.parseInt(texto.trim());
            if (valor > 0) return valor;
        } catch (NumberFormatException ignored) { }
        campo.setError(getString(mensajeId));
        return null;
    }

    /**
     * Sums quantity times unit price over the selected details: id 1 uses the soles price and id 2
     * the dollars price. For example, two units at 12.5 plus one unit with a null price give 25.
     * Details with a null quantity are skipped.
     */
    private BigDecimal obtenerTotalSeleccionado() {
        if (monedaSeleccionada == null || monedaSeleccionada.getMonedaId() == null) return null;

        boolean esSoles = monedaSeleccionada.getMonedaId() == 1;
        boolean esDolares = monedaSeleccionada.getMonedaId() == 2;
        if (!esSoles && !esDolares) return null;

        BigDecimal total = BigDecimal.ZERO;
        for (PrecuentaDetalleDto detalle : adapter.getDetallesSeleccionados()) {
            if (detalle.getCantidad() == null) continue;
            Double precioValue = esSoles ? detalle.getPrecioUnitarioSoles() : detalle.getPrecioUnitarioDolares();
            double precio = precioValue == null ? 0d : precioValue;
            total = total.add(BigDecimal.valueOf(detalle.getCantidad()).multiply(BigDecimal.valueOf(precio)));
        }
        return total;
    }

    /**
     * Shows one of three states: the bare label when no currency is chosen, the invalid-subtotal
     * text for an unsupported currency, or the label with the currency's nomenclatura and the
     * total rounded HALF_UP to three decimals, so 10.1235 shows as 10.124.
     */
    private void actualizarTotal() {
        BigDecimal total = obtenerTotalSeleccionado();
        if (monedaSeleccionada == null) {
            binding.tvTotalComprobante.setText(getString(R.string.total_comprobante));
            return;
        }
        if (total == null) {
            binding.tvTotalComprobante.setText(R.string.subtotal_invalido);
            return;
        }
        String nomenclatura = monedaSeleccionada.getNomenclatura() == null ? "" : monedaSeleccionada.getNomenclatura();
        binding.tvTotalComprobante.setText(getString(R.string.total_comprobante_formato, getString(R.string.total_comprobante), nomenclatura, total.setScale(3, RoundingMode.HALF_UP)));
    }

    private TipoDocumentoIdentidadDto seleccionarTipoIdentidad() {
        String texto = binding.actvIdentidad.getText().toString();
        for (TipoDocumentoIdentidadDto tipoDocumentoIdentidad : tiposIdentidad) {
            if (tipoDocumentoIdentidad.toString().equals(texto)) {
                return tipoDocumentoIdentidad;
            }
        }
        return null;
    }

    /**
     * Disabling the emit button while loading keeps a second emission from being sent before the
     * pending request answers.
     */
    private void actualizarCarga(boolean cargando) {
        binding.waitControl.setVisibility(cargando ? View.VISIBLE : View.GONE);
        binding.btnEmitirComprobante.setEnabled(!cargando);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The table description is set as the action bar title on each resume, and only once
        // onViewCreated has read the arguments.
        if (mesa != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null && activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(mesa.getDescripcion());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding reference is dropped once the view is
        // destroyed.
        binding = null;
    }
}
