/*
 * Robolectric tests of the order screen ProcesarPedidoFragment: building an order from products,
 * editing its lines, choosing a room, a guest, the number of people and the waiter key, and
 * sending it. Static helpers, also used by PasajerosDialogFragmentTest, find screens and dialogs
 * through the NavHostFragment's child FragmentManager, which navegacion returns. They wait for
 * those screens and dialogs to appear and lay RecyclerViews out at a fixed size so rows exist.
 * Rows are found by the exact text of any TextView inside them. Most helpers call idle after a
 * click, so pending work runs before the next step. All tests share one stub, so mesaLibre looks
 * for a table that is still free there.
 */
package net.ixtenex.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.activities.MainActivity;
import net.ixtenex.app.databinding.FragmentProcesarPedidoBinding;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.repository.MesasRepository;
import net.ixtenex.app.repository.PreCuentaRepository;
import net.ixtenex.app.repository.PuntosVentaRepository;
import net.ixtenex.app.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProcesarPedidoFragmentTest extends StubApiTest {

    @Test
    public void adminBuildsEditsAndSendsTheOrderWithTheWaiterKey() {
        // Admin has no waiter of its own, so the order needs a waiter key.
        login("admin", "admin123");
        // The free table is read before the activity starts, so the tap below can find it by its
        // description.
        MesaDto libre = mesaLibre(2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tocar(activity, R.id.recyclerPuntosVenta, "Bar Piscina");
        tocar(activity, R.id.rvMesas, libre.getDescripcion());
        for (String producto : new String[]{"Pisco sour", "Chilcano", "Agua mineral"}) {
            tocar(activity, R.id.recyclerViewProductos, producto);
            // Each product opens the terms dialog, and the line is added only on accept.
            pulsar(activity, "SeleccionTerminosDialog", R.id.btnAceptar);
        }
        activity.findViewById(R.id.fabCarrito).performClick();
        FragmentProcesarPedidoBinding b = pedido(activity);
        RecyclerView filas = b.recyclerViewDetalles;
        // The toolbar title is the table's description.
        assertEquals(libre.getDescripcion(), activity.getSupportActionBar().getTitle());

        // Row 0 goes from quantity 1 to 2.
        fila(filas, 0).findViewById(R.id.btnAumentarCantidad).performClick();
        // Reducing a line that has quantity 1 asks whether to remove it; the negative answer keeps
        // it.
        fila(filas, 1).findViewById(R.id.btnReducirCantidad).performClick();
        responder(DialogInterface.BUTTON_NEGATIVE);
        // A long click asks to delete the third line, and the positive answer removes it, which
        // leaves 2 rows.
        fila(filas, 2).performLongClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, filas.getAdapter().getItemCount());
        assertEquals("2", texto(fila(filas, 0), R.id.tvCantidad));

        // Editing row 0 reopens the terms dialog; btnSumar adds one unit, so 2 becomes 3, and the
        // chosen term is shown on the row.
        fila(filas, 0).findViewById(R.id.btnEditarDetalle).performClick();
        tocar(dialogo(activity, "SeleccionTerminosDialog").requireView(), R.id.recyclerTerminos, "Sin clara");
        pulsar(activity, "SeleccionTerminosDialog", R.id.btnSumar);
        pulsar(activity, "SeleccionTerminosDialog", R.id.btnAceptar);
        assertEquals("3", texto(fila(filas, 0), R.id.tvCantidad));
        assertEquals("Sin clara", texto(fila(filas, 0), R.id.tvTerminos));

        // People start at 1 and the plus button makes 2; the field can also be typed into, as with
        // 4.
        b.btnAumentarPersonas.performClick();
        assertEquals("2", b.etNroPersonas.getText().toString());
        b.etNroPersonas.setText("4");
        icono(b.filaHabitacion);
        tocar(dialogo(activity, "SeleccionHabitacionDialog").requireView(), R.id.rvHabitaciones, "204");
        assertEquals("204", b.etHabitacion.getText().toString());
        icono(b.filaPasajero);
        tocar(dialogo(activity, "SeleccionPasajeroDialog").requireView(), R.id.rvPasajeros, "John Smith");
        assertEquals("John Smith", b.etCliente.getText().toString());

        // The key row is visible because the session user has no waiter of its own.
        assertEquals(View.VISIBLE, b.filaMozo.getVisibility());
        b.btnRegistrar.performClick();
        // An empty key is rejected before any request is made.
        assertEquals(activity.getString(R.string.ingrese_clave_mozo), b.etClaveMozo.getError().toString());
        b.etClaveMozo.setText("2222");
        b.btnRegistrar.performClick();
        // The confirmation appears only after the stub has accepted the key, so its arrival is
        // waited for.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        responder(DialogInterface.BUTTON_POSITIVE);

        // Sent, the screen closes, products close too and the tables show the waiter.
        tocable(activity, R.id.rvMesas, "Mozo: Rosa Huamán");
        MesaDto mesa = await(new MesasRepository().buscarMesa(libre.getId()));
        String comandaId = mesa.getComandaId();
        // After sending, the table has a comanda id other than "0", the value mesaLibre reads as
        // free.
        assertNotEquals("0", comandaId);
        assertNotEquals("-1", comandaId);
        PrecuentaDto precuenta = await(new PreCuentaRepository().obtenerPrecuenta(comandaId));
        // The chosen term is appended to the product in parentheses.
        assertEquals("Pisco sour (Sin clara)", precuenta.getDetalles().get(0).getDescripcion());
        assertEquals(3.0, precuenta.getDetalles().get(0).getCantidad(), 0);
        assertEquals("Chilcano", precuenta.getDetalles().get(1).getDescripcion());
        assertEquals(2, precuenta.getDetalles().size());
        assertEquals("204", precuenta.getNroHabitacion());
        assertEquals("John Smith", precuenta.getCliente());
        assertEquals("Rosa Huamán", precuenta.getNombreMozo());
        assertEquals(Integer.valueOf(4), precuenta.getNumeroPersonasGastos());
        // The table goes on to the next screens as a Parcelable, with its room.
        Parcel parcel = Parcel.obtain();
        mesa.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("204", MesaDto.CREATOR.createFromParcel(parcel).getHabitacion().getNro());
    }

    @Test
    public void aWrongWaiterKeyIsRefusedAndNothingIsSent() {
        login("admin", "admin123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentProcesarPedidoBinding b = abrirPedido(activity, 1, "Lomo saltado");
        // A key the stub refuses.
        b.etClaveMozo.setText("9999");
        b.btnRegistrar.performClick();
        // The button is disabled while the key is checked, so its coming back enabled marks the
        // refusal.
        waitUntil(() -> b.btnRegistrar.isEnabled());

        assertEquals(activity.getString(R.string.clave_mozo_error), b.etClaveMozo.getError().toString());
        assertEquals("Error al consumir API", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.waitControl.getVisibility());
        // The refusal shows no confirmation dialog, so nothing was sent.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        b.etClaveMozo.setText("1");
        // Editing the key clears its error.
        assertNull(b.etClaveMozo.getError());
        // The key row's end icon is back in custom mode after the error.
        assertEquals(TextInputLayout.END_ICON_CUSTOM, b.filaMozo.getEndIconMode());
    }

    @Test
    public void leavingHandsTheEditedOrderBackToProducts() {
        login("mozo", "mozo123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentProcesarPedidoBinding b = abrirPedido(activity, 1, "Lomo saltado", "Ceviche clásico");
        // Lomo saltado goes to quantity 2 before going back.
        fila(b.recyclerViewDetalles, 0).findViewById(R.id.btnAumentarCantidad).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The badge counts lines, not units: two lines hold 3 units here, and it shows 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvCarritoBadge)).getText().toString());

        activity.findViewById(R.id.fabCarrito).performClick();
        RecyclerView filas = pedido(activity).recyclerViewDetalles;
        assertEquals("2", texto(fila(filas, 0), R.id.tvCantidad));
        // After a deletion the rows below report their new positions.
        fila(filas, 0).performLongClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        // At quantity 1 the reduce button asks to delete; the message names the ceviche, so the
        // row acts on its new position.
        fila(filas, 0).findViewById(R.id.btnReducirCantidad).performClick();
        assertEquals(activity.getString(R.string.confirmar_eliminar_item, "Ceviche clásico"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        responder(DialogInterface.BUTTON_POSITIVE);

        // The last line gone, the screen closes and products show an empty cart.
        waitUntil(() -> navegacion(activity).getPrimaryNavigationFragment() instanceof ProductosV2Fragment);
        assertEquals(View.GONE, activity.findViewById(R.id.tvCarritoBadge).getVisibility());
    }

    @Test
    public void aSessionWaiterNeedsNoKeyAndThePickersCanBeCleared() {
        login("mozo", "mozo123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentProcesarPedidoBinding b = abrirPedido(activity, 1, "Lomo saltado");
        // A waiter's own session hides the key row.
        assertEquals(View.GONE, b.filaMozo.getVisibility());
        icono(b.filaHabitacion);
        tocar(dialogo(activity, "SeleccionHabitacionDialog").requireView(), R.id.rvHabitaciones, "101");
        // Reopening the room picker and closing it with its close button clears the chosen room;
        // the guest picker below behaves the same way.
        icono(b.filaHabitacion);
        pulsar(activity, "SeleccionHabitacionDialog", R.id.btnCerrarHabitaciones);
        assertEquals("", b.etHabitacion.getText().toString());
        icono(b.filaPasajero);
        tocar(dialogo(activity, "SeleccionPasajeroDialog").requireView(), R.id.rvPasajeros, "John Smith");
        icono(b.filaPasajero);
        pulsar(activity, "SeleccionPasajeroDialog", R.id.btnCerrarPasajeros);
        assertEquals("", b.etCliente.getText().toString());

        b.etNroPersonas.setText("");
        b.btnRegistrar.performClick();
        // An empty people count is an error on send.
        assertEquals(activity.getString(R.string.ingrese_numero_personas), b.etNroPersonas.getError().toString());
        // Minus on an empty field gives 1.
        b.btnDisminuirPersonas.performClick();
        assertEquals("1", b.etNroPersonas.getText().toString());
        b.btnRegistrar.performClick();
        // The wait indicator shows while the confirmation is up.
        assertEquals(View.VISIBLE, b.waitControl.getVisibility());
        // The negative answer hides the indicator and enables the button again.
        responder(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.GONE, b.waitControl.getVisibility());
        assertTrue(b.btnRegistrar.isEnabled());
        // Closed with the back key, the question leaves the screen usable too.
        b.btnRegistrar.performClick();
        // The back key dismisses the confirmation with the same effect as the negative answer.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertEquals(View.GONE, b.waitControl.getVisibility());
        assertTrue(b.btnRegistrar.isEnabled());
    }

    // ---- helpers shared with PasajerosDialogFragmentTest ----

    /**
     * Opens MainActivity and the order screen of a free table of the point of sale with one line
     * of each product (the click path to Products is the job test's; here the app's Directions).
     */
    static FragmentProcesarPedidoBinding abrirPedido(MainActivity activity, int puntoVentaId, String... productos) {
        // Keeps the last point of sale whose id matches; if none matches it stays null and is
        // passed to navigation as null.
        PuntoVentaDto puntoVenta = null;
        for (PuntoVentaDto p : await(new PuntosVentaRepository().listarPuntosVentaPorUsuario(SessionManager.getInstance().getUsuario()))) {
            if (p.getId() == puntoVentaId) puntoVenta = p;
        }
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // Two steps, so tables sit under products on the back stack and back from products returns
        // to tables.
        host.getNavController().navigate(PuntosVentaFragmentDirections.actionPuntosVentaFragmentToMesasFragment(puntoVenta));
        // mesaLibre is asked for at this moment, so an earlier order in the same stub does not
        // give a busy table.
        host.getNavController().navigate(MesasFragmentDirections.actionMesasFragmentToProductosFragment(mesaLibre(puntoVentaId), puntoVenta));
        for (String producto : productos) {
            tocar(activity, R.id.recyclerViewProductos, producto);
            pulsar(activity, "SeleccionTerminosDialog", R.id.btnAceptar);
        }
        activity.findViewById(R.id.fabCarrito).performClick();
        return pedido(activity);
    }

    static void idle() {
        // A condition that is already true, so waitUntil returns at once, after whatever it runs
        // on each check.
        waitUntil(() -> true);
    }

    /** A table of the point of sale that is free at the stub now (tests share one stub). */
    static MesaDto mesaLibre(int puntoVentaId) {
        for (MesaDto m : await(new MesasRepository().obtenerMesasPorPuntoVenta(puntoVentaId))) {
            // A comanda id of "0" marks the table as free.
            if (m.getComandaId().equals("0")) return m;
        }
        throw new AssertionError("no free table");
    }

    static FragmentManager navegacion(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager();
    }

    static DialogFragment dialogo(MainActivity activity, String tag) {
        // Two waits: first for the dialog to be added under its tag, then for its view to be
        // created.
        waitUntil(() -> navegacion(activity).findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) navegacion(activity).findFragmentByTag(tag);
        waitUntil(() -> d.getView() != null);
        return d;
    }

    static void pulsar(MainActivity activity, String dialogo, int boton) {
        dialogo(activity, dialogo).requireView().findViewById(boton).performClick();
        idle();
    }

    static FragmentProcesarPedidoBinding pedido(MainActivity activity) {
        // Waits until the order screen is the destination on screen before binding its view.
        waitUntil(() -> navegacion(activity).getPrimaryNavigationFragment() instanceof ProcesarPedidoFragment);
        return FragmentProcesarPedidoBinding.bind(navegacion(activity).getPrimaryNavigationFragment().requireView());
    }

    static void responder(int boton) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(boton).performClick();
        idle();
    }

    static void icono(TextInputLayout layout) {
        // The Material end icon of the field, found by the library's id.
        layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idle();
    }

    static View fila(RecyclerView lista, int posicion) {
        // Rows exist only after the list has a size, so it is laid out before the lookup.
        medir(lista);
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }

    static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    /** Waits until a row of the list shows the text, and clicks it (or its check box). */
    static void tocar(Object raiz, int lista, String texto) {
        // tocable waits until a row with the text exists; a clickable TextView such as a check box
        // is clicked itself, otherwise the whole row is.
        View fila = tocable(raiz, lista, texto);
        View texto2 = hallar(fila, texto);
        (texto2.isClickable() ? texto2 : fila).performClick();
        idle();
    }

    static View tocable(Object raiz, int lista, String texto) {
        View[] hallada = new View[1];
        waitUntil(() -> {
            // raiz is either a view or a MainActivity, whose content view is then searched.
            View root = raiz instanceof View ? (View) raiz : ((MainActivity) raiz).findViewById(android.R.id.content);
            RecyclerView rv = root.findViewById(lista);
            // The list may not be in the hierarchy yet, so the wait simply goes on.
            if (rv == null) return false;
            medir(rv);
            // Only rows laid out in the 4000 px that medir gives are children, so rows further
            // down are never found.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (hallar(rv.getChildAt(i), texto) != null) {
                    hallada[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return hallada[0];
    }

    private static View hallar(View v, String texto) {
        // Depth-first search for a TextView whose text equals texto exactly; it returns the first
        // one found, or null.
        if (v instanceof TextView && texto.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View h = hallar(((ViewGroup) v).getChildAt(i), texto);
            if (h != null) return h;
        }
        return null;
    }

    private static void medir(RecyclerView rv) {
        // A fixed 1080 × 4000 px size that is large enough for the rows these tests look for.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }
}
