/*
 * Lets the user choose which printer handles precuenta and which handles comprobante. The saved
 * PrinterConfig is read first, then the printer list is requested; when it arrives both fields
 * share one adapter and saved choices are shown by their toString text. Accept builds a new
 * PrinterConfig by matching each field's text back to a list entry, saves it and closes only if
 * saving succeeds.
 */
package net.ixtenex.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.ActivityPrinterConfigBinding;
import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PrinterConfig;
import net.ixtenex.app.viewmodels.ImpresorasIxtenexViewModel;

public class PrinterConfigActivity extends AppCompatActivity {
    private ActivityPrinterConfigBinding binding;
    private ImpresorasIxtenexViewModel viewModel;

    /**
     * Null when nothing was saved or reading failed; the observer then leaves both fields empty.
     */
    private PrinterConfig printerConfig;
    /**
     * Set only when the list request succeeds; until then getSelectedItem returns null for both
     * printers.
     */
    List<ImpresoraIxtenexDto> impresorasIxtenex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityPrinterConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            printerConfig = Metodos.leerPrinterConfig(this);
        } catch (Exception e) {
            Log.e("PrinterConfigActivity", "Error al leer configuracion de impresoras", e);
            Toast.makeText(this, R.string.error_leer_configuracion_impresoras, Toast.LENGTH_SHORT).show();
        }

        viewModel = new ViewModelProvider(this).get(ImpresorasIxtenexViewModel.class);

        // Listeners
        setupObservers();
        setupListeners();

        // Operaciones para que se ejecuten al crear la pantalla
        viewModel.obtenerImpresorasIxtenex();
    }

    private void setupObservers() {
        viewModel.obtenerImpresorasIxtenexResult().observe(this, result -> {
            if (result.isSuccess()) {
                impresorasIxtenex = result.data;
                // simple_dropdown_item_1line shows each entry by its toString, the same text used
                // to restore and to match selections.
                ArrayAdapter<ImpresoraIxtenexDto> adapter = new ArrayAdapter<>(
                        PrinterConfigActivity.this,
                        android.R.layout.simple_dropdown_item_1line,
                        impresorasIxtenex
                );

                binding.actvPrecuenta.setAdapter(adapter);
                binding.actvComprobante.setAdapter(adapter);

                if(printerConfig != null){
                    if(printerConfig.getImpresoraPrecuenta() != null) {
                        // Passing false sets the text without filtering, so the dropdown does not
                        // pop open on load.
                        binding.actvPrecuenta.setText(printerConfig.getImpresoraPrecuenta().toString(), false);
                    }

                    if(printerConfig.getImpresoraComprobante() != null) {
                        binding.actvComprobante.setText(printerConfig.getImpresoraComprobante().toString(), false);
                    }
                }
            } else {
                Toast.makeText(this, result.error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setupListeners() {
        binding.btnCancelar.setOnClickListener(v -> finish());

        binding.btnAceptar.setOnClickListener(v -> {
            // A fresh object replaces the loaded one; a field whose text matches no entry is saved
            // as null.
            printerConfig = new PrinterConfig();
            printerConfig.setImpresoraPrecuenta(getSelectedItem(binding.actvPrecuenta));
            printerConfig.setImpresoraComprobante(getSelectedItem(binding.actvComprobante));

            try {
                // finish runs only after a successful save; on error the screen stays open with a
                // toast.
                Metodos.guardarPrinterConfig(this, printerConfig);
                finish();
            } catch (Exception e) {
                Log.e("PrinterConfigActivity", "Error guardar configuracion de impresoras", e);
                Toast.makeText(this, R.string.error_guardar_configuracion_impresoras, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Matches by exact toString text and returns the first equal entry; empty text, no list or no
     * match give null. If two printers share the same text, the first one in the list wins.
     */
    private ImpresoraIxtenexDto getSelectedItem(AutoCompleteTextView actvImpresora) {
        var selection = actvImpresora.getText().toString();
        if (TextUtils.isEmpty(selection) || impresorasIxtenex == null) return null;

        for (ImpresoraIxtenexDto dto : impresorasIxtenex) {
            if (dto.toString().equals(selection)) {
                return dto;
            }
        }
        return null; //TODO: HABRIA QUE VERIFICAR SI CUANDO SE MARQUE ESTO SE CAPTURE COMO NULL O COMO NADA
    }

}
