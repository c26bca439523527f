/*
 * Drives the product-ordering screen of MainActivity end to end under Robolectric and checks both
 * the screen and the table records the stub holds. It starts from the tables screen that
 * MesasFragmentTest's helpers open. Each test opens a table, filters and picks products through
 * the category and terms dialogs, and reads the cart badge. The first test leaves by back and
 * confirms, which frees the table. The second cancels an up press, then goes on to the order
 * screen and reads the order passed in its arguments. Every check that depends on an asynchronous
 * load waits before it asserts.
 */
package net.ixtenex.app.fragments;

import static net.ixtenex.app.fragments.MesasFragmentTest.abrirMesas;
import static net.ixtenex.app.fragments.MesasFragmentTest.actual;
import static net.ixtenex.app.fragments.MesasFragmentTest.dialogo;
import static net.ixtenex.app.fragments.MesasFragmentTest.filas;
import static net.ixtenex.app.fragments.MesasFragmentTest.mesaEnStub;
import static net.ixtenex.app.fragments.MesasFragmentTest.pantalla;
import static net.ixtenex.app.fragments.MesasFragmentTest.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.activities.MainActivity;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductosV2FragmentTest extends StubApiTest {

    /**
     * Opens the points of sale and taps the named table. It returns only once ProductosV2Fragment
     * is current and its list holds all six products, so callers can filter the list without
     * racing its first load.
     */
    private static MainActivity abrirProductos(String mesa) throws Exception {
        MainActivity activity = abrirMesas("Restaurante");
        tocar(pantalla(activity), R.id.rvMesas, mesa);
        // This wait must come before findViewById, because the product list only exists once the
        // fragment has replaced the tables screen.
        waitUntil(() -> actual(activity) instanceof ProductosV2Fragment);
        RecyclerView productos = activity.findViewById(R.id.recyclerViewProductos);
        waitUntil(() -> productos.getAdapter().getItemCount() == 6);
        return activity;
    }

    /**
     * Finds the DialogFragment that the current fragment shows under the given tag and returns its
     * window's root view, so the dialog's fields can be looked up by id. It throws if no dialog
     * with that tag is showing.
     */
    private static View dialogoVista(MainActivity activity, String tag) {
        return ((DialogFragment) dialogo(actual(activity), tag)).getDialog().getWindow().getDecorView();
    }

    private static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    @Test
    public void aLineWithTermsIsAddedAndBackOnTheNewOrderFreesTheTable() throws Exception {
        MainActivity activity = abrirProductos("Mesa 1");
        View pantalla = pantalla(activity);

        activity.findViewById(R.id.etSeleccionarCategoria).performClick();
        View categorias = dialogoVista(activity, "SeleccionarCategoriaDialog");
        ((TextView) categorias.findViewById(R.id.etBuscarCategoria)).setText("PLATO");
        assertEquals(List.of("Platos de fondo"), filas(categorias, R.id.recyclerViewCategorias));
        tocar(categorias, R.id.recyclerViewCategorias, "Platos de fondo");
        // Picking a category closes the dialog and reloads the products. The wait covers that
        // reload, after which only the two products of that family remain.
        waitUntil(() -> filas(pantalla, R.id.recyclerViewProductos).equals(List.of("Lomo saltado", "Plato del día")));
        assertEquals("Platos de fondo", texto(pantalla, R.id.etSeleccionarCategoria));

        ((TextView) activity.findViewById(R.id.etBuscarProducto)).setText("lomo");
        // The product search applies on top of the chosen category, so "lomo" leaves one of the
        // two rows.
        assertEquals(List.of("Lomo saltado"), filas(pantalla, R.id.recyclerViewProductos));
        tocar(pantalla, R.id.recyclerViewProductos, "Lomo saltado");
        View terminos = dialogoVista(activity, "SeleccionTerminosDialog");
        // Two presses from the starting quantity of one give 3. The price field shows the unit
        // price 38.0 and stays disabled for this product.
        terminos.findViewById(R.id.btnSumar).performClick();
        terminos.findViewById(R.id.btnSumar).performClick();
        assertEquals("3", texto(terminos, R.id.etCantidad));
        assertEquals("38.0", texto(terminos, R.id.etPrecio));
        assertFalse(terminos.findViewById(R.id.etPrecio).isEnabled());
        tocar(terminos, R.id.recyclerTerminos, "Término medio");
        ((TextView) terminos.findViewById(R.id.etNotas)).setText("sin sal");
        // Accepting adds one line to the cart. The badge counts lines, not units, so it reads "1"
        // although the quantity is 3.
        terminos.findViewById(R.id.btnAceptar).performClick();
        waitUntil(() -> activity.findViewById(R.id.tvCarritoBadge).getVisibility() == View.VISIBLE);
        assertEquals("1", texto(pantalla, R.id.tvCarritoBadge));
        // Opening the table marked it in the stub with comanda id "-1", and it keeps that value
        // while no order has been sent.
        assertEquals("-1", mesaEnStub(1).getComandaId());

        // Back asks before leaving. The positive button returns to the tables and resets the
        // table's comanda id to "0", the value a free table has.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog pregunta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(pregunta.isShowing());
        pregunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> actual(activity) instanceof MesasFragment);
        assertEquals("0", mesaEnStub(1).getComandaId());
        RecyclerView mesas = activity.findViewById(R.id.rvMesas);
        // The tables list reloads after the return. Waiting for its four rows makes the last check
        // run after that load.
        waitUntil(() -> mesas.getAdapter().getItemCount() == 4);
        assertTrue(actual(activity) instanceof MesasFragment);
    }

    @Test
    public void upAsksTooAndTheCartGetsTheTermsAndOnlyAValidPriceOfAnEditableProduct() throws Exception {
        MainActivity activity = abrirProductos("Mesa 2");
        View pantalla = pantalla(activity);
        // With an empty cart, the cart button only shows a toast and stays on this screen.
        activity.findViewById(R.id.fabCarrito).performClick();
        assertEquals(activity.getString(R.string.ingrese_detalle_orden), ShadowToast.getTextOfLatestToast());

        // The up arrow asks the same question as back. The negative button keeps the screen and
        // leaves the table marked "-1".
        activity.onSupportNavigateUp();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(actual(activity) instanceof ProductosV2Fragment);
        assertEquals("-1", mesaEnStub(2).getComandaId());

        tocar(pantalla, R.id.recyclerViewProductos, "Ceviche clásico");
        View terminos = dialogoVista(activity, "SeleccionTerminosDialog");
        // Like the lomo, this product has a fixed price, so its price field is disabled.
        assertFalse(terminos.findViewById(R.id.etPrecio).isEnabled());
        tocar(terminos, R.id.recyclerTerminos, "Extra limón");
        ((TextView) terminos.findViewById(R.id.etNotas)).setText("para llevar");
        terminos.findViewById(R.id.btnAceptar).performClick();
        waitUntil(() -> "1".equals(texto(pantalla, R.id.tvCarritoBadge)));
        // "Plato del día" has an editable price, as its enabled field shows.
        tocar(pantalla, R.id.recyclerViewProductos, "Plato del día");
        View plato = dialogoVista(activity, "SeleccionTerminosDialog");
        TextView precio = plato.findViewById(R.id.etPrecio);
        assertTrue(precio.isEnabled());
        // A zero price is refused: accepting puts the error on the price field and adds nothing,
        // which the later wait for "2" confirms.
        precio.setText("0");
        plato.findViewById(R.id.btnAceptar).performClick();
        assertEquals(activity.getString(R.string.precio_invalido), precio.getError().toString());
        precio.setText("30.5");
        ((CompoundButton) plato.findViewById(R.id.switchPrecioIncluido)).setChecked(true);
        // With a valid 30.5 and the included switch on, accepting adds the second line.
        plato.findViewById(R.id.btnAceptar).performClick();
        waitUntil(() -> "2".equals(texto(pantalla, R.id.tvCarritoBadge)));

        // With lines in the cart, the button navigates to ProcesarPedidoFragment and passes the
        // order through its generated arguments class, which is read back here.
        activity.findViewById(R.id.fabCarrito).performClick();
        waitUntil(() -> actual(activity) instanceof ProcesarPedidoFragment);
        OrdenPedidoCreaDto orden = ProcesarPedidoFragmentArgs.fromBundle(actual(activity).requireArguments()).getOrdenPedido();
        // The term and the note are joined with a comma, term first, and lines keep the order in
        // which they were added.
        assertEquals("Extra limón,para llevar", orden.getListaOrdenPedidoDetalle().get(0).getTerminos());
        OrdenPedidoCreaDetalleDto linea = orden.getListaOrdenPedidoDetalle().get(1);
        // The typed price and the switch value reach the line exactly as entered.
        assertEquals(Integer.valueOf(4), linea.getProductoId());
        assertEquals(Double.valueOf(30.5), linea.getPrecio());
        assertTrue(linea.getPrecioIncluido());
    }
}
