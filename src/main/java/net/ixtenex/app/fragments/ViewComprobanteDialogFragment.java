/*
 * Shows one comprobante in a full-screen dialog and lets the user print it. newInstance puts the
 * document id into the arguments; onViewCreated reads it back, attaches a view model shared with
 * the parent fragment, registers the result observer and the button listeners, and only then asks
 * the view model to load the comprobante. The observer fills the header and the detail list and
 * enables printing. The print button picks Bluetooth or server printing from the saved printer
 * configuration, then closes the dialog and leaves the print work to the shared view model.
 */
package net.ixtenex.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.ixtenex.app.R;
import net.ixtenex.app.adapters.ComprobanteDetalleAdapter;
import net.ixtenex.app.databinding.DialogViewComprobanteBinding;
import net.ixtenex.app.models.ComprobanteDto;
import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PrinterConfig;
import net.ixtenex.app.viewmodels.PreCuentaViewModel;

public class ViewComprobanteDialogFragment extends DialogFragment {

    /**
     * Key under which the document id travels in the arguments bundle; onViewCreated reads it back
     * from there.
     */
    private static final String ARG_TRANSACCION_DOCUMENTO_ID = "transaccion_documento_id";

    /**
     * Set in onCreateView and cleared in onDestroyView, so it may only be touched while the view
     * exists.
     */
    private DialogViewComprobanteBinding binding;
    private PreCuentaViewModel viewModel;
    private ComprobanteDetalleAdapter adapter;
    private String transaccionDocumentoId;

    /**
     * The id goes through the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static ViewComprobanteDialogFragment newInstance(String transaccionDocumentoId) {
        ViewComprobanteDialogFragment fragment = new ViewComprobanteDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TRANSACCION_DOCUMENTO_ID, transaccionDocumentoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogViewComprobanteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        transaccionDocumentoId = requireArguments().getString(ARG_TRANSACCION_DOCUMENTO_ID);
        // Scoped to the parent fragment, so this dialog and its parent share one view model
        // instance; requireParentFragment throws if the dialog is not shown as a child fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(PreCuentaViewModel.class);
        adapter = new ComprobanteDetalleAdapter();

        binding.rvComprobanteDetalles.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvComprobanteDetalles.setAdapter(adapter);

        // The observer is registered before obtenerComprobante is called below, so the result of
        // that request already has a listener when it arrives.
        setupObservers();
        setupListeners();

        viewModel.obtenerComprobante(transaccionDocumentoId);
    }

    private void setupObservers() {
        // The progress bar is hidden in both branches, so a failed load does not leave it visible.
        viewModel.comprobanteResult().observe(getViewLifecycleOwner(), result -> {
            binding.progressBarComprobante.setVisibility(View.GONE);
            if (result.isSuccess()) {
                mostrarComprobante(result.data);
            } else {
                Toast.makeText(requireContext(), result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setupListeners() {
        binding.btnImprimirComprobante.setOnClickListener(v -> {
            ImpresoraIxtenexDto impresora = obtenerImpresoraComprobante();
            // With no printer, obtenerImpresoraComprobante has already shown a toast, and the
            // dialog stays open.
            if (impresora == null) return;

            // Only an explicit TRUE takes the Bluetooth path; false or null goes to the
            // server-side print call with the printer id.
            if (Boolean.TRUE.equals(impresora.getEsBluetooth())) {
                viewModel.obtenerSourcePrintComprobante(transaccionDocumentoId);
            } else {
                viewModel.imprimirComprobante(transaccionDocumentoId, impresora.getImpresoraId());
            }
            // The dialog closes right after the request is issued; the outcome is handled through
            // the shared view model, not here.
            dismiss();
        });

        binding.btnCerrarComprobante.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns the configured comprobante printer. If none is configured, it shows a toast and
     * returns null. If reading the configuration throws, it logs the exception, shows a different
     * toast and returns null.
     */
    private ImpresoraIxtenexDto obtenerImpresoraComprobante() {
        try {
            PrinterConfig printerConfig = Metodos.leerPrinterConfig(requireContext());
            if (printerConfig != null && printerConfig.getImpresoraComprobante() != null) {
                return printerConfig.getImpresoraComprobante();
            }
            Toast.makeText(requireContext(),
                    R.string.impresora_comprobante_no_configurada,
                    Toast.LENGTH_SHORT).show();
            return null;
        } catch (Exception e) {
            Log.e("ViewComprobanteDialog", "Error al leer configuracion de impresoras", e);
            Toast.makeText(requireContext(),
                    R.string.error_leer_configuracion_impresoras,
                    Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private void mostrarComprobante(ComprobanteDto comprobante) {
        binding.tvNombreDocumento.setText(comprobante.getNombreDocumento());
        binding.tvSerieNumero.setText(getString(R.string.comprobante_serie_numero_formato, comprobante.getSerieDocumento(), comprobante.getNumeroDocumento()));
        // A missing date shows as empty text; otherwise each 'T' separating date and time becomes
        // a space.
        binding.tvFechaHora.setText(comprobante.getFechaHoraDocumento() == null ? "" : comprobante.getFechaHoraDocumento().replace('T', ' '));
        adapter.setDetalles(comprobante.getDetalles());
        // Printing becomes possible once a comprobante has been displayed.
        binding.btnImprimirComprobante.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so resizing it here makes the dialog fill the
        // screen in both directions.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding reference is dropped to avoid holding
        // on to the old view hierarchy.
        binding = null;
    }
}
