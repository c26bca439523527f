/*
 * Robolectric tests of the guest pickers reached from the order screen: the list dialog tagged
 * SeleccionPasajeroDialog, with its search field and paged list, and the registration dialog
 * tagged PasajeroRegistroDialogFragment. Each test logs in, builds MainActivity and opens an order
 * through ProcesarPedidoFragmentTest's static helpers (abrirPedido, icono, dialogo, pulsar,
 * tocable). It then drives the dialogs through their view bindings and checks the order screen,
 * the repositories and the toasts. elegir picks drop-down items the way a tap does, so the form
 * sees a real selection rather than typed text. registrationChecksItsFieldsAndAnUnknownDni stops
 * the shared stub midway, so everything after that point runs against a stub that no longer
 * answers.
 */
package net.ixtenex.app.fragments;

import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.abrirPedido;
import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.dialogo;
import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.icono;
import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.idle;
import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.navegacion;
import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.pedido;
import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.pulsar;
import static net.ixtenex.app.fragments.ProcesarPedidoFragmentTest.tocable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.activities.MainActivity;
import net.ixtenex.app.databinding.DialogPasajeroRegistroBinding;
import net.ixtenex.app.databinding.DialogPasajerosBinding;
import net.ixtenex.app.databinding.FragmentProcesarPedidoBinding;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.repository.PasajerosRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PasajerosDialogFragmentTest extends StubApiTest {

    @Test
    public void searchesAndRegistersAGuestWithTheNamesOfTheDni() {
        // Login comes before the activity is built, so MainActivity starts with this waiter's
        // session.
        login("mozo", "mozo123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // abrirPedido navigates to a free table of point of sale 1, adds one line of the named
        // product and returns the bound order screen.
        FragmentProcesarPedidoBinding pedido = abrirPedido(activity, 1, "Causa limeña");
        // The end icon of the guest row opens the list dialog; icono runs idle afterwards, so the
        // dialog is added before dialogo looks for it.
        icono(pedido.filaPasajero);
        DialogPasajerosBinding lista = DialogPasajerosBinding.bind(dialogo(activity, "SeleccionPasajeroDialog").requireView());
        // Waits for the first page of guests, so the search below starts from a loaded list.
        waitUntil(() -> lista.rvPasajeros.getAdapter().getItemCount() > 0);

        // Typing alone does not filter; the search runs from the field's end icon on the next
        // line.
        lista.etBuscar.setText("smith");
        icono(lista.tilBuscar);
        tocable(lista.getRoot(), R.id.rvPasajeros, "John Smith");
        // Only one guest matches "smith", so the filtered list holds exactly one row.
        assertEquals(1, lista.rvPasajeros.getAdapter().getItemCount());
        // A second tap on the same icon clears the search, as the empty text shows, and the whole
        // list returns with the other guest in it.
        icono(lista.tilBuscar);
        assertEquals("", lista.etBuscar.getText().toString());
        tocable(lista.getRoot(), R.id.rvPasajeros, "Lucía García Pérez");

        // Opens the registration form on top of the list, which stays added underneath.
        lista.btnRegistrar.performClick();
        DialogPasajeroRegistroBinding registro = DialogPasajeroRegistroBinding.bind(
                dialogo(activity, "PasajeroRegistroDialogFragment").requireView());
        // Choosing the DNI type is what makes the number field show its lookup end icon, as the
        // next line checks.
        elegir(registro.actvIdentidad, "11 - DNI");
        assertTrue(registro.tilNumeroIdentidad.isEndIconVisible());
        registro.etNumeroIdentidad.setText("70123456");
        // The icon looks up the DNI; the names arrive asynchronously, so the test waits for
        // etNombres to fill before comparing both name fields.
        icono(registro.tilNumeroIdentidad);
        waitUntil(() -> registro.etNombres.getText().length() > 0);
        assertEquals("Miguel Ángel", registro.etNombres.getText().toString());
        assertEquals("Torres Rojas", registro.etApellidos.getText().toString());
        elegir(registro.actvPais, "Perú");
        // Registering with a type chosen from the list and names filled by the lookup.
        registro.btnRegistrarPasajero.performClick();

        // Registered, the guest comes back to the order through the list dialog, which closes.
        waitUntil(() -> pedido.etCliente.getText().length() > 0);
        assertEquals("Miguel Ángel Torres Rojas", pedido.etCliente.getText().toString());
        assertNull(navegacion(activity).findFragmentByTag("SeleccionPasajeroDialog"));
        // Reads the saved guest back by number, first page of 20, to check that the type and the
        // country were stored by their names.
        PasajeroDto guardado = await(new PasajerosRepository().buscarPasajero("70123456", 1, 20)).get(0);
        assertEquals("DNI", guardado.getTipoDocumentoIdentidad());
        assertEquals("Perú", guardado.getNacionalidad());
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNext() {
        login("mozo", "mozo123");
        // 21 guests that match "grupo andino" make one full page of 20 and a second page with a
        // single row.
        for (int i = 0; i < 21; i++) {
            PasajeroDto p = new PasajeroDto();
            p.setIdentidadId(7);
            p.setPaisId(2);
            p.setNumeroIdentidad("GA" + i);
            p.setNombres("Grupo");
            p.setApellidos("Andino " + i);
            // Each registration is awaited, so all 21 exist at the stub before the activity opens.
            await(new PasajerosRepository().registrarPasajero(p));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        icono(abrirPedido(activity, 1, "Causa limeña").filaPasajero);
        DialogPasajerosBinding lista = DialogPasajerosBinding.bind(dialogo(activity, "SeleccionPasajeroDialog").requireView());
        lista.etBuscar.setText("grupo andino");
        icono(lista.tilBuscar);
        RecyclerView filas = lista.rvPasajeros;
        waitUntil(() -> filas.getAdapter().getItemCount() > 0);
        // The first page of the search shows exactly 20 rows, not 21.
        assertEquals(20, filas.getAdapter().getItemCount());
        // While a search result is shown the search field is disabled, and the end icon then
        // clears the search instead of running it again.
        assertFalse(lista.etBuscar.isEnabled());

        // A RecyclerView has no size until it is measured and laid out; 600 px holds fewer than 20
        // rows, so scrolling 100000 px reaches the end and makes the list ask for page two, which
        // brings the count to 21.
        filas.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        filas.layout(0, 0, 1080, 600);
        filas.scrollBy(0, 100000);
        waitUntil(() -> filas.getAdapter().getItemCount() == 21);

        // Searched while the next page of the whole list loads: that page is not added.
        icono(lista.tilBuscar);
        waitUntil(() -> filas.getAdapter().getItemCount() == 20);
        // Scrolling here asks for the whole list's next page, and the search on the next tap
        // starts before that page answers.
        lista.etBuscar.setText("grupo andino");
        filas.layout(0, 0, 1080, 600);
        filas.scrollBy(0, 100000);
        icono(lista.tilBuscar);
        // Waits for the search's first page; a count above 20 would mean the late page of the
        // whole list was appended.
        waitUntil(() -> filas.getAdapter().getItemCount() >= 20);
        // A fixed one-second wait gives the late page time to arrive; still 20 rows afterwards
        // shows it was dropped.
        long fin = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > fin);
        assertEquals(20, filas.getAdapter().getItemCount());
    }

    @Test
    public void aGuestRegisteredWhileTheScreenTurnsIsStillTheClient() {
        login("mozo", "mozo123");
        // The controller is kept so the activity can be recreated mid-request below.
        ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class).setup();
        icono(abrirPedido(controlador.get(), 1, "Causa limeña").filaPasajero);
        pulsar(controlador.get(), "SeleccionPasajeroDialog", R.id.btnRegistrar);
        DialogPasajeroRegistroBinding registro = DialogPasajeroRegistroBinding.bind(
                dialogo(controlador.get(), "PasajeroRegistroDialogFragment").requireView());
        // With the passport type there is no DNI lookup, so the names are typed by hand.
        elegir(registro.actvIdentidad, "7 - Pasaporte");
        registro.etNumeroIdentidad.setText("P445566");
        registro.etNombres.setText("Ana");
        registro.etApellidos.setText("Ruiz");
        elegir(registro.actvPais, "Perú");
        registro.btnRegistrarPasajero.performClick();

        // The screen turns before the answer comes; the new form hands the guest on.
        MainActivity activity = controlador.recreate().get();
        waitUntil(() -> "Ana Ruiz".equals(pedido(activity).etCliente.getText().toString()));
    }

    @Test
    public void registrationChecksItsFieldsAndAnUnknownDni() {
        login("mozo", "mozo123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        icono(abrirPedido(activity, 1, "Causa limeña").filaPasajero);
        pulsar(activity, "SeleccionPasajeroDialog", R.id.btnRegistrar);
        DialogPasajeroRegistroBinding registro = DialogPasajeroRegistroBinding.bind(
                dialogo(activity, "PasajeroRegistroDialogFragment").requireView());
        // The form is submitted empty only after both drop-downs have their lists, so the errors
        // below come from validation and not from lists still loading.
        waitUntil(() -> registro.actvIdentidad.getAdapter() != null && registro.actvPais.getAdapter() != null);
        registro.btnRegistrarPasajero.performClick();
        assertEquals(activity.getString(R.string.seleccione_tipo_documento_identidad), registro.actvIdentidad.getError().toString());
        assertEquals(activity.getString(R.string.ingrese_numero_identidad), registro.etNumeroIdentidad.getError().toString());
        assertEquals(activity.getString(R.string.ingrese_nombres), registro.etNombres.getError().toString());
        assertEquals(activity.getString(R.string.ingrese_apellidos), registro.etApellidos.getError().toString());
        assertEquals(activity.getString(R.string.seleccione_pais), registro.actvPais.getError().toString());
        // The button stays enabled because validation failed before anything was sent.
        assertTrue(registro.btnRegistrarPasajero.isEnabled());

        elegir(registro.actvIdentidad, "7 - Pasaporte");
        // The passport type hides the DNI lookup icon; choosing DNI again shows it.
        assertFalse(registro.tilNumeroIdentidad.isEndIconVisible());
        elegir(registro.actvIdentidad, "11 - DNI");
        registro.etNumeroIdentidad.setText("11111111");
        icono(registro.tilNumeroIdentidad);
        // The button is disabled while the lookup runs, so its coming back enabled marks the end
        // of a lookup that found nothing.
        waitUntil(() -> registro.btnRegistrarPasajero.isEnabled());
        assertEquals(activity.getString(R.string.dni_no_encontrado), ShadowToast.getTextOfLatestToast());
        // An unknown DNI leaves the names empty and only shows the not-found toast.
        assertEquals("", registro.etNombres.getText().toString());

        // Cancel closes the form only; the list stays open to pick from.
        registro.btnCancelarRegistro.performClick();
        idle();
        assertNull(navegacion(activity).findFragmentByTag("PasajeroRegistroDialogFragment"));
        assertNotNull(navegacion(activity).findFragmentByTag("SeleccionPasajeroDialog"));

        // Lists that failed to load: text the fields keep from a restored screen chooses nothing.
        stub.stop();
        stub = null; // the next test starts another
        pulsar(activity, "SeleccionPasajeroDialog", R.id.btnRegistrar);
        DialogPasajeroRegistroBinding otro = DialogPasajeroRegistroBinding.bind(
                dialogo(activity, "PasajeroRegistroDialogFragment").requireView());
        waitUntil(() -> "Error al consumir API".equals(ShadowToast.getTextOfLatestToast()));
        // setText with filtering off puts text into each field without opening the drop-down or
        // selecting any item, as a restored screen would; the form must still report both fields
        // as unchosen.
        otro.actvIdentidad.setText("11 - DNI", false);
        otro.actvPais.setText("Perú", false);
        otro.btnRegistrarPasajero.performClick();
        assertEquals(activity.getString(R.string.seleccione_tipo_documento_identidad), otro.actvIdentidad.getError().toString());
        assertEquals(activity.getString(R.string.seleccione_pais), otro.actvPais.getError().toString());
    }

    /** Picks the item from the field's drop-down, as a tap on it does. */
    private static void elegir(AutoCompleteTextView campo, String item) {
        // The adapter is set only once the field's list has loaded, so the search for the item has
        // to wait for it.
        waitUntil(() -> campo.getAdapter() != null);
        for (int i = 0; i < campo.getAdapter().getCount(); i++) {
            if (campo.getAdapter().getItem(i).toString().equals(item)) {
                // showDropDown creates the popup, so the application's latest ListPopupWindow is
                // this field's.
                campo.showDropDown();
                ListView opciones = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
                // performItemClick with a row built by the popup's own adapter goes through the
                // field's item-click handling, which sets the text and the selection together.
                opciones.performItemClick(opciones.getAdapter().getView(i, null, opciones), i, i);
                idle();
                return;
            }
        }
        // Reaching here means no item's text matched exactly, and the test fails naming the item.
        throw new AssertionError("no item " + item);
    }
}
