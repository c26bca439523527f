/*
 * Checks the receipt screen opened from a table's pre-bill, against the stub server.
 * abrirComprobante opens the pre-bill, taps its issue button and waits until the consumptions and
 * the three drop-downs are loaded. elegir, icono, dialogo and error are small helpers that
 * EmpresasDialogFragmentTest imports as well. One test issues a boleta on credit for a guest and
 * follows it through the print job and back to the pre-bill. The other checks that issuing stops
 * at each invalid field in turn and that no confirmation dialog ever appears. Tables, screens and
 * printers come from PrecuentaFragmentTest's helpers.
 */
package net.ixtenex.app.fragments;

import static net.ixtenex.app.fragments.PrecuentaFragmentTest.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.models.MesaDto;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

public class ComprobanteFragmentTest extends StubApiTest {

    @Test
    public void boletaParaUnHuespedAlCreditoSeEmiteImprimeYVuelveALaPrecuenta() throws Exception {
        configurarImpresoras(null, 1);
        // Lomo saltado 38.00 and Chicha morada 15.00; only the lomo is invoiced.
        View v = abrirComprobante(abrirMesa(3, 1, 6, 1));
        // Rows start ticked (in the second test one click leaves nothing to invoice), so this
        // click unticks the chicha and the total drops from 53.00 to 38.00.
        fila(v.findViewById(R.id.recyclerConsumos), 1).findViewById(R.id.cbFacturar).performClick();
        elegir(v.findViewById(R.id.actvTipoComprobante), "BOLETA");
        assertEquals("Soles", texto(v, R.id.actvMoneda));
        // The screen shows the total with three decimals, while the printout below uses two.
        assertEquals("Total: S/ 38.000", texto(v, R.id.tvTotalComprobante));
        // A boleta takes its client from the guests.
        icono(v, R.id.tilNumeroIdentidad);
        // For a boleta the end icon opens the guests dialog; its list loads asynchronously.
        RecyclerView pasajeros = dialogo("PasajerosDialogFragment").findViewById(R.id.rvPasajeros);
        waitUntil(() -> pasajeros.getAdapter().getItemCount() > 0);
        fila(pasajeros, 0).performClick();
        // Picking a guest fills the client fields asynchronously, so the test waits on the
        // document number before checking the rest.
        waitUntil(() -> "45781236".equals(texto(v, R.id.etNumeroIdentidad)));
        assertEquals("11 - DNI", texto(v, R.id.actvIdentidad));
        assertEquals("Lucía García Pérez", texto(v, R.id.etNombreEmpresa));
        assertEquals("lucia.garcia@example.com", texto(v, R.id.etEmailFacturacion));
        // Turning credit on shows the credit days and instalment fields.
        v.findViewById(R.id.switchCredito).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutCredito).getVisibility());
        escribir(v, R.id.etDiasCredito, "30");
        escribir(v, R.id.etNumeroCuotas, "2");

        // The job count is taken before issuing, so the new job is found at that index whatever
        // earlier tests printed.
        int trabajos = stub.printJobs().size();
        v.findViewById(R.id.btnEmitirComprobante).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> stub.printJobs().size() > trabajos);
        Backend.PrintJob trabajo = stub.printJobs().get(trabajos);
        assertEquals("Caja Restaurante", trabajo.impresora());
        assertTrue(trabajo.documento(), trabajo.documento().startsWith("BOLETA B001-"));
        String comandos = trabajo.comandos().toString();
        // The print commands carry text Base64-encoded, so the expected lines are encoded with b64
        // before the search.
        assertTrue(comandos.contains(b64("Cliente: Lucía García Pérez")) && comandos.contains(b64("Doc.: 45781236")));
        assertTrue(comandos.contains(b64("TOTAL S/ 38.00")));
        assertTrue(ShadowToast.showedToast("Comprobante emitido"));

        // Back on the pre-bill, the lomo shows its receipt and the chicha is still to invoice.
        waitUntil(() -> actual() instanceof PrecuentaFragment);
        RecyclerView precuenta = actual().requireView().findViewById(R.id.recyclerConsumos);
        // Row 0 is the lomo, which now shows its receipt state; row 1, the chicha, shows none.
        waitUntil(() -> precuenta.getAdapter().getItemCount() == 2
                && fila(precuenta, 0).findViewById(R.id.tvComprobanteEstado).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fila(precuenta, 1).findViewById(R.id.tvComprobanteEstado).getVisibility());
        // The issue button stays visible because the chicha is still to be invoiced.
        assertEquals(View.VISIBLE, actual().requireView().findViewById(R.id.fabEmitirComprobante).getVisibility());
    }

    @Test
    public void emitirSeDetieneEnElPrimerDatoInvalido() throws Exception {
        configurarImpresoras(null, null);
        // Causa limeña 18.50.
        View v = abrirComprobante(abrirMesa(2, 1));
        View emitir = v.findViewById(R.id.btnEmitirComprobante);
        View seleccion = fila(v.findViewById(R.id.recyclerConsumos), 0).findViewById(R.id.cbFacturar);
        // The table has one line, so this click leaves nothing ticked and issuing is refused with
        // a toast.
        seleccion.performClick();
        emitir.performClick();
        assertEquals("Seleccione los detalles a facturar", ShadowToast.getTextOfLatestToast());
        // Ticking the line again moves the check on to the missing receipt type, shown as an error
        // on the drop-down.
        seleccion.performClick();
        emitir.performClick();
        assertEquals("Seleccione el tipo de comprobante", String.valueOf(((AutoCompleteTextView) v.findViewById(R.id.actvTipoComprobante)).getError()));

        // A factura needs the address.
        elegir(v.findViewById(R.id.actvTipoComprobante), "FACTURA");
        elegir(v.findViewById(R.id.actvIdentidad), "9999 - RUC");
        escribir(v, R.id.etNumeroIdentidad, "20512345678");
        escribir(v, R.id.etNombreEmpresa, "Comercial Andina S.A.C.");
        emitir.performClick();
        // The address is checked before the email, so the email is filled only after this error.
        assertEquals("Ingrese la dirección", error(v, R.id.tilDireccion));
        escribir(v, R.id.etDireccion, "Av. Arequipa 1234, Lima");
        // An address with nothing after the @ fails the format check; the mixed-case address typed
        // next passes.
        escribir(v, R.id.etEmailFacturacion, "facturas@");
        emitir.performClick();
        assertEquals("El correo no tiene un formato válido", error(v, R.id.tilEmailFacturacion));
        escribir(v, R.id.etEmailFacturacion, "Facturas@Andina.example.com");
        v.findViewById(R.id.switchCredito).performClick();
        // Zero days counts as missing.
        escribir(v, R.id.etDiasCredito, "0");
        emitir.performClick();
        assertEquals("Ingrese los días de crédito", error(v, R.id.tilDiasCredito));
        // Every attempt stopped before confirmation, so no dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());

        // In dollars the total is the dollar price of the line.
        elegir(v.findViewById(R.id.actvMoneda), "Dólares");
        assertEquals("Total: US$ 4.930", texto(v, R.id.tvTotalComprobante));
    }

    // ---- helpers shared with EmpresasDialogFragmentTest ----

    /** Opens the pre-bill of the table and taps "issue receipt"; returns the loaded receipt screen. */
    static View abrirComprobante(MesaDto mesa) {
        View emitir = abrirPrecuenta(mesa).requireView().findViewById(R.id.fabEmitirComprobante);
        // The issue button becomes visible only once the pre-bill has loaded.
        waitUntil(() -> emitir.getVisibility() == View.VISIBLE);
        emitir.performClick();
        waitUntil(() -> actual() instanceof ComprobanteFragment);
        View v = actual().requireView();
        RecyclerView consumos = v.findViewById(R.id.recyclerConsumos);
        // All three adapters must be set before returning, because elegir searches the adapter's
        // items.
        waitUntil(() -> consumos.getAdapter().getItemCount() > 0
                && ((AutoCompleteTextView) v.findViewById(R.id.actvTipoComprobante)).getAdapter() != null
                && ((AutoCompleteTextView) v.findViewById(R.id.actvIdentidad)).getAdapter() != null
                && ((AutoCompleteTextView) v.findViewById(R.id.actvMoneda)).getAdapter() != null);
        return v;
    }

    /** Picks the option of the dropdown as a tap on it does: its text, then the item listener. */
    static void elegir(AutoCompleteTextView campo, String opcion) {
        // The option is matched on each item's toString(); if none matches exactly, the test
        // fails.
        ListAdapter opciones = campo.getAdapter();
        for (int i = 0; i < opciones.getCount(); i++) {
            if (opciones.getItem(i).toString().equals(opcion)) {
                // filter false puts the text in without opening the drop-down.
                campo.setText(opcion, false);
                // The listener gets null for parent and view and i as both position and id, so it
                // must work from the position alone.
                campo.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        fail("sin la opción " + opcion);
    }

    /** Taps the end icon of the field. */
    static void icono(View vista, int til) {
        vista.findViewById(til).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    /** The view of the dialog with this tag, shown over the NavHostFragment's screens. */
    static View dialogo(String tag) {
        // The dialogs live in the current screen's parent manager, the NavHostFragment's child
        // manager; the test waits because showing is asynchronous.
        waitUntil(() -> actual().getParentFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) actual().getParentFragmentManager().findFragmentByTag(tag)).requireView();
    }

    static String error(View vista, int til) {
        // String.valueOf turns a null error into "null" instead of failing, and gives a String to
        // compare with.
        return String.valueOf(((TextInputLayout) vista.findViewById(til)).getError());
    }

    /** A printed text as the stub's print commands carry it. */
    private static String b64(String texto) {
        // Encodes the UTF-8 bytes with the standard alphabet and padding, so accented text such as
        // Lucía is encoded as bytes.
        return Base64.getEncoder().encodeToString(texto.getBytes(StandardCharsets.UTF_8));
    }
}
