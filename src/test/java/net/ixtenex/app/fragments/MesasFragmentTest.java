/*
 * Checks a point of sale's tables screen through MainActivity, against the stub server. abrirMesas
 * logs in, restores the session in MainActivity and taps a point of sale; actual, dialogo, filas,
 * tocar and primerTexto find the current screen, dialogs and list rows by their visible text, and
 * ProductosV2FragmentTest uses them too. The tests cover filtering by name and by state legend,
 * reserving a free table and moving on to products, reading a table's state again on tap, and the
 * board note dialog in the menu. mesaEnStub and pedirEn read or change a table directly through
 * the repositories, as another waiter would.
 */
package net.ixtenex.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.activities.MainActivity;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.repository.MesasRepository;
import net.ixtenex.app.repository.OrdenPedidoRepository;
import net.ixtenex.app.repository.ProductosRepository;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MesasFragmentTest extends StubApiTest {

    @Test
    public void filtersThenAFreeTableIsReservedAndOpensProducts() throws Exception {
        MainActivity activity = abrirMesas("Restaurante");
        assertEquals("Mesas - Restaurante", activity.getSupportActionBar().getTitle().toString());
        EditText buscar = activity.findViewById(R.id.etBuscarMesa);
        View libre = activity.findViewById(R.id.legLibre), bloqueada = activity.findViewById(R.id.legBloqueada);

        // "TER" matches Terraza 1 and Terraza 2, so the name filter ignores case.
        buscar.setText("TER");
        assertEquals(List.of("Terraza 1", "Terraza 2"), filas(pantalla(activity), R.id.rvMesas));
        // Tapping the blocked legend leaves only the blocked table, Terraza 2, and dims the free
        // legend to 0.4.
        bloqueada.performClick();
        assertEquals(List.of("Terraza 2"), filas(pantalla(activity), R.id.rvMesas));
        assertEquals(0.4f, libre.getAlpha(), 0);
        buscar.setText("");
        // Clearing the text keeps the state filter.
        assertEquals(List.of("Terraza 2"), filas(pantalla(activity), R.id.rvMesas));
        // A second tap on the blocked legend removes that filter, and tapping free then lists the
        // three free tables.
        bloqueada.performClick();
        libre.performClick();
        assertEquals(List.of("Mesa 1", "Mesa 2", "Terraza 1"), filas(pantalla(activity), R.id.rvMesas));

        tocar(pantalla(activity), R.id.rvMesas, "Mesa 2");
        waitUntil(() -> actual(activity) instanceof ProductosV2Fragment);
        // Tapping a free table reserves it; the stub server then reports comanda id "-1" for it.
        assertEquals("-1", mesaEnStub(2).getComandaId());
        assertEquals("Mesa 2", activity.getSupportActionBar().getTitle().toString());
        RecyclerView productos = activity.findViewById(R.id.recyclerViewProductos);
        // Point of sale 1 offers six products.
        waitUntil(() -> productos.getAdapter().getItemCount() == 6);
    }

    @Test
    public void aTappedTableIsLookedUpAgainOccupiedOpensThePreBillBlockedSaysSo() throws Exception {
        MainActivity activity = abrirMesas("Restaurante");
        tocar(pantalla(activity), R.id.rvMesas, "Terraza 2");
        // Terraza 2 is blocked: the tap only shows a toast and the tables screen stays.
        waitUntil(() -> activity.getString(R.string.mesa_bloqueada).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(actual(activity) instanceof MesasFragment);

        // Listed as free, then another waiter opens an order on it: the tap reads the new state.
        String comandaId = pedirEn(mesaEnStub(1), 3);
        tocar(pantalla(activity), R.id.rvMesas, "Mesa 1");
        waitUntil(() -> actual(activity) instanceof PrecuentaFragment);
        // The pre-bill receives the table with the comanda id that pedirEn returned.
        assertEquals(comandaId, PrecuentaFragmentArgs.fromBundle(actual(activity).requireArguments())
                .getMesa().getComandaId());
        waitUntil(() -> "Restaurante".equals(((TextView) activity.findViewById(R.id.tvPuntoVenta)).getText().toString()));
    }

    @Test
    public void theBoardNoteOfTheHotelShowsInTheMenu() throws Exception {
        MainActivity activity = abrirMesas("Restaurante");
        // The board item is shown only after its data has loaded, so the test waits for it to
        // exist and be visible.
        waitUntil(() -> {
            MenuItem item = activity.getToolbar().getMenu().findItem(R.id.action_pizarra);
            return item != null && item.isVisible();
        });
        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_pizarra, 0);
        // dialogo looks in both fragment managers, as the note dialog may be attached to either.
        DialogFragment pizarra = (DialogFragment) dialogo(actual(activity), "PizarraDialog");
        TextView nota = pizarra.getDialog().findViewById(R.id.tvObservacionPizarra);
        assertTrue(nota.getText().toString().startsWith("Hoy: ají de gallina"));
        pizarra.getDialog().findViewById(R.id.btnCerrarPizarra).performClick();
        // The close button removes the dialog from the screen's child manager.
        waitUntil(() -> actual(activity).getChildFragmentManager().findFragmentByTag("PizarraDialog") == null);
    }

    // ---- shared with ProductosV2FragmentTest ----

    /** Logs the waiter in as LoginActivity leaves it, starts MainActivity and taps the point of sale. */
    static MainActivity abrirMesas(String puntoVenta) throws Exception {
        Metodos.guardarTokenDto(context(), login("mozo", "mozo123"));
        // As after a restart, only the preferences hold the token.
        SessionManager.getInstance().setTokenDto(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The points of sale are tapped only after the system info has loaded.
        waitUntil(() -> SessionManager.getInstance().getInformacionSistemaDto() != null);
        tocar(pantalla(activity), R.id.recyclerPuntosVenta, puntoVenta);
        waitUntil(() -> actual(activity) instanceof MesasFragment);
        RecyclerView mesas = activity.findViewById(R.id.rvMesas);
        waitUntil(() -> mesas.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The screen that the NavHostFragment shows. */
    static Fragment actual(MainActivity activity) {
        // The NavHostFragment's primary navigation fragment is the destination now on screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Fragment dialogo(Fragment en, String tag) {
        waitUntil(() -> en.getChildFragmentManager().findFragmentByTag(tag) != null
                || en.getParentFragmentManager().findFragmentByTag(tag) != null);
        // The child manager is searched first, then the parent; the test then waits until the
        // dialog is actually showing.
        Fragment f = en.getChildFragmentManager().findFragmentByTag(tag);
        Fragment d = f != null ? f : en.getParentFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> ((DialogFragment) d).getDialog() != null && ((DialogFragment) d).getDialog().isShowing());
        return d;
    }

    static View pantalla(MainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the rows that the list shows, first text of each row. */
    static List<String> filas(View raiz, int lista) {
        // Idles first so pending list updates are laid out; only laid-out children are read, not
        // every adapter item.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = raiz.findViewById(lista);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(primerTexto(rv.getChildAt(i)).getText().toString());
        return out;
    }

    /** Waits until a row whose first text is this one shows, and taps it (or its check box). */
    static void tocar(View raiz, int lista, String texto) {
        // The list fills asynchronously, so the test waits until the text is on screen.
        waitUntil(() -> filas(raiz, lista).contains(texto));
        RecyclerView rv = raiz.findViewById(lista);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = primerTexto(rv.getChildAt(i));
            if (texto.equals(t.getText().toString())) {
                (t.isClickable() ? t : rv.getChildAt(i)).performClick();
                return;
            }
        }
    }

    private static TextView primerTexto(View v) {
        // The search is depth-first, and the first TextView in child order wins.
        if (v instanceof TextView) return (TextView) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = primerTexto(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    static MesaDto mesaEnStub(int id) {
        // Reads the table's current state from the stub server, not from the screen.
        return await(new MesasRepository().buscarMesa(id));
    }

    /** Sends an order of one unit of the product to the table, as the order screen does. */
    private static String pedirEn(MesaDto mesa, int productoId) {
        // The point of sale is built from JSON: id 1, Restaurante, hotel 1.
        PuntoVentaDto puntoVenta = Metodos.fromJson("{\"id\":1,\"descripcion\":\"Restaurante\",\"hotelID\":1}", PuntoVentaDto.class);
        OrdenPedidoCreaDto orden = new OrdenPedidoCreaDto(puntoVenta, mesa);
        orden.setUsuarioId(SessionManager.getInstance().getUsuario());
        orden.setMozoId(SessionManager.getInstance().getMozoId());
        orden.setPuntoVentaId(1);
        // Adds one detail for each listed product of point of sale 1, family 0, whose id matches;
        // with no match the order is sent with no details.
        for (ProductoDto p : await(new ProductosRepository().listarProductoPorPuntoVentayFamilia(1, 0))) {
            if (p.getId() == productoId) orden.AgregarDetalle(new OrdenPedidoCreaDetalleDto(p));
        }
        // The first value of the first list returned is the comanda id that the pre-bill test
        // compares with.
        return await(new OrdenPedidoRepository().enviarOrdenPedido(orden)).get(0).get(0);
    }
}
