/*
 * Checks the printer settings screen. open starts PrinterConfigActivity and waits until the
 * printer list from the API has filled the pre-bill field's adapter, and choose picks a drop-down
 * item the way a user would. One test reaches the screen from MainActivity's menu, chooses the
 * pre-bill and receipt printers, saves them and reopens the screen to see them shown. The other
 * stops the stub server so the list fails, and checks that a typed name alone is not saved as a
 * printer.
 */
package net.ixtenex.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.databinding.ActivityPrinterConfigBinding;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PrinterConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PrinterConfigActivityTest extends StubApiTest {

    private ActivityPrinterConfigBinding open(Intent intent) {
        PrinterConfigActivity activity = Robolectric.buildActivity(PrinterConfigActivity.class, intent).setup().get();
        ActivityPrinterConfigBinding binding = ActivityPrinterConfigBinding.bind(activity.findViewById(R.id.main));
        // The adapter is set only when the list arrives, so its presence marks the load as done.
        waitUntil(() -> binding.actvPrecuenta.getAdapter() != null);
        return binding;
    }

    /** Opens the field's drop-down list and picks the item at the position. */
    private static void choose(AutoCompleteTextView field, int position) {
        // The looper is idled after showing the popup and again after selecting, so the list is
        // laid out and the selection is set before performCompletion reads it.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.setListSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        field.performCompletion();
    }

    @Test
    public void printersFromTheApiAreChosenSavedAndShownAgain() throws Exception {
        Metodos.guardarTokenDto(context(), login("mozo", "mozo123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_config_printer);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrinterConfigActivity.class.getName(), intent.getComponent().getClassName());

        ActivityPrinterConfigBinding binding = open(intent);
        // The stub server offers three printers.
        assertEquals(3, binding.actvPrecuenta.getAdapter().getCount());
        // Position 1 gives printer id 2 and position 2 gives id 3, as asserted below, so the list
        // follows ids 1 to 3 in order.
        choose(binding.actvPrecuenta, 1);
        choose(binding.actvComprobante, 2);
        binding.btnAceptar.performClick();

        assertTrue(((PrinterConfigActivity) binding.getRoot().getContext()).isFinishing());
        PrinterConfig saved = Metodos.leerPrinterConfig(context());
        assertEquals(Integer.valueOf(2), saved.getImpresoraPrecuenta().getImpresoraId());
        assertEquals(Integer.valueOf(3), saved.getImpresoraComprobante().getImpresoraId());

        // Reopened with the same intent, the pre-bill field shows the saved printer as code/name
        // and the receipt field shows only the name.
        binding = open(intent);
        assertEquals("BAR01/Caja Bar", binding.actvPrecuenta.getText().toString());
        assertEquals("Portátil BT", binding.actvComprobante.getText().toString());
    }

    @Test
    public void acceptWhileTheListFailedSavesNoPrinter() throws Exception {
        login("mozo", "mozo123");
        // The login comes first so the session has a token; the stub server is then stopped so the
        // printer request fails.
        stub.stop();
        stub = null; // the next test starts another
        PrinterConfigActivity activity = Robolectric.buildActivity(PrinterConfigActivity.class).setup().get();
        ActivityPrinterConfigBinding binding = ActivityPrinterConfigBinding.bind(activity.findViewById(R.id.main));
        // The failure is reported by a toast, and waiting for it marks the request as finished.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A field keeps its text when the screen is restored before the list comes.
        binding.actvPrecuenta.setText("BAR01/Caja Bar", false);
        binding.btnAceptar.performClick();

        assertTrue(activity.isFinishing());
        // Text put in the field without picking a list item gives no pre-bill printer in the saved
        // config.
        assertNull(Metodos.leerPrinterConfig(context()).getImpresoraPrecuenta());
    }
}
