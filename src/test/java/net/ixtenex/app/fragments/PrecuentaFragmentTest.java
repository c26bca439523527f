/*
 * Robolectric test of the pre-bill screen of an occupied table, plus static helpers that the
 * receipt tests also use: choosing printers, sending an order to table 1 and navigating
 * MainActivity to PrecuentaFragment. abrirPrecuenta stores the new activity and its controller in
 * the static fields that actual and volver read, so it must run before either.
 * configurarImpresoras and abrirMesa call login themselves. The test checks totals and lines, then
 * prints the pre-bill as a stub print job. It reprints an issued receipt to a Robolectric
 * Bluetooth device and reads back the device's socket output. Finally it checks that coming back
 * from add-order prints nothing a second time.
 */
package net.ixtenex.app.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.activities.MainActivity;
import net.ixtenex.app.models.ComprobanteCreaDto;
import net.ixtenex.app.models.ImpresoraIxtenexDto;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.PrecuentaDetalleDto;
import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.repository.ComprobanteRepository;
import net.ixtenex.app.repository.ImpresorasIxtenexRepository;
import net.ixtenex.app.repository.MesasRepository;
import net.ixtenex.app.repository.OrdenPedidoRepository;
import net.ixtenex.app.repository.PreCuentaRepository;
import net.ixtenex.app.repository.ProductosRepository;
import net.ixtenex.app.repository.PuntosVentaRepository;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.PrinterConfig;
import net.ixtenex.app.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** Pre-bill of an occupied table; its static helpers open tables and screens for the receipt tests too. */
public class PrecuentaFragmentTest extends StubApiTest {
    /** The main screen that abrirPrecuenta started. */
    static MainActivity activity;
    /** Its controller, to turn the screen. */
    static ActivityController<MainActivity> controlador;

    /** Each test starts on a fresh stub and leaves one behind. */
    @Test
    public void precuentaDeMesaOcupadaImprimeYReimprimeComprobante() throws Exception {
        // Stores the stub's printer with id 1 for the pre-bill and id 3 for receipts; the first
        // pre-bill print shows up as a stub print job.
        configurarImpresoras(1, 3);
        // One bonded device on an enabled adapter, so the app finds it among the bonded devices
        // when it prints over Bluetooth.
        BluetoothDevice impresoraBt = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(impresoraBt).setName("Portátil BT");
        BluetoothAdapter adapter = context().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(impresoraBt));
        // The runtime Bluetooth permissions are granted up front, so printing never waits on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Ceviche 32.00 x1 and Inca Kola 6.00 x2; the ceviche was already invoiced at the desk.
        MesaDto mesa = abrirMesa(1, 1, 5, 2);
        // The pre-bill's first line is the ceviche; its cuenta corriente id is what the receipt
        // invoices.
        PrecuentaDetalleDto ceviche = await(new PreCuentaRepository().obtenerPrecuenta(mesa.getComandaId())).getDetalles().get(0);
        ComprobanteCreaDto boleta = new ComprobanteCreaDto();
        boleta.setTipoDocumento("03");
        boleta.setMonedaID(1);
        boleta.setNombreEmpresa("Cliente de caja");
        boleta.setRuc("00000000");
        boleta.setComandaID(mesa.getComandaId());
        boleta.setDetallesCuentaCorriente(List.of(ceviche.getCuentaCorrienteID()));
        // The receipt is created before the screen opens, so the screen loads that line as already
        // invoiced.
        await(new ComprobanteRepository().crearComprobante(boleta));

        PrecuentaFragment precuenta = abrirPrecuenta(mesa);
        View vista = precuenta.requireView();
        RecyclerView consumos = vista.findViewById(R.id.recyclerConsumos);
        waitUntil(() -> consumos.getAdapter().getItemCount() == 2);
        assertEquals("Restaurante", texto(vista, R.id.tvPuntoVenta));
        // Totals show three decimals, for example 44.00 shown as "Total S/ 44.000".
        assertEquals("Total S/ 44.000", texto(vista, R.id.tvTotalSoles));
        assertEquals("Total $ 11.730", texto(vista, R.id.tvTotalDolares));
        View fila0 = fila(consumos, 0), fila1 = fila(consumos, 1);
        assertEquals("Ceviche clásico", texto(fila0, R.id.tvProductoDescripcion));
        // The second row shows 12.00 for two drinks at 6.00, so that column holds the line amount.
        assertEquals("12.00", texto(fila1, R.id.tvPrecioPEN));
        // Only the invoiced line shows the receipt status label.
        assertEquals(View.VISIBLE, fila0.findViewById(R.id.tvComprobanteEstado).getVisibility());
        assertEquals(View.GONE, fila1.findViewById(R.id.tvComprobanteEstado).getVisibility());

        // Pre-bill on the network printer.
        int trabajos = stub.printJobs().size();
        vista.findViewById(R.id.fabImprimir).performClick();
        waitUntil(() -> stub.printJobs().size() > trabajos);
        assertEquals("Caja Restaurante", stub.printJobs().get(trabajos).impresora());
        assertEquals("Precuenta " + mesa.getComandaId(), stub.printJobs().get(trabajos).documento());
        waitUntil(() -> "Precuenta impresa".equals(ShadowToast.getTextOfLatestToast()));

        // The issued receipt opens from its line and is reprinted on the Bluetooth printer.
        fila0.findViewById(R.id.tvComprobanteEstado).performClick();
        waitUntil(() -> precuenta.getChildFragmentManager().findFragmentByTag("ViewComprobanteDialogFragment") != null);
        View dialogo = ((DialogFragment) precuenta.getChildFragmentManager()
                .findFragmentByTag("ViewComprobanteDialogFragment")).requireView();
        // The print button is enabled only once the receipt has loaded.
        waitUntil(() -> dialogo.findViewById(R.id.btnImprimirComprobante).isEnabled());
        assertEquals("BOLETA", texto(dialogo, R.id.tvNombreDocumento));
        String numero = texto(dialogo, R.id.tvSerieNumero);
        assertTrue(numero, numero.matches("B001-\\d{8}"));
        // The sink is taken before the tap, so it belongs to the socket the print is about to
        // open.
        InputStream salida = conexionNueva(impresoraBt);
        dialogo.findViewById(R.id.btnImprimirComprobante).performClick();
        waitUntil(() -> disponibles(salida) > 0);
        String ticket = leer(salida);
        // The ticket bytes, decoded as windows-1252, carry the document name and number on their
        // own line.
        assertTrue(ticket, ticket.contains("BOLETA " + numero + "\n"));

        // Adding an order opens the products of the same table.
        InputStream despues = conexionNueva(impresoraBt);
        // From now on id 3 is the pre-bill printer too, and the later ticket reaching the
        // Bluetooth sink shows that id 3 prints over Bluetooth.
        configurarImpresoras(3, 3);
        vista.findViewById(R.id.fabAgregarPedido).performClick();
        waitUntil(() -> actual() instanceof ProductosV2Fragment);
        // Products receive the same table, identified by its comanda id.
        assertEquals(mesa.getComandaId(), ProductosV2FragmentArgs.fromBundle(actual().requireArguments()).getMesa().getComandaId());
        // Back on the pre-bill, nothing printed before is printed again: no job, bytes or toast.
        int toasts = ShadowToast.shownToastCount();
        volver(precuenta);
        // Still exactly one print job: the return from add-order did not send the pre-bill again.
        assertEquals(trabajos + 1, stub.printJobs().size());
        assertEquals(0, disponibles(despues));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // With the Bluetooth pre-bill printer read as the screen came back: one print for one tap.
        precuenta.requireView().findViewById(R.id.fabImprimir).performClick();
        waitUntil(() -> disponibles(despues) > 0);
        ticket = leer(despues);
        assertTrue(ticket, ticket.contains("PRE-CUENTA N° " + mesa.getComandaId()));
        // A second round trip with a new connection must leave that connection empty.
        InputStream otra = conexionNueva(impresoraBt);
        precuenta.requireView().findViewById(R.id.fabAgregarPedido).performClick();
        waitUntil(() -> actual() instanceof ProductosV2Fragment);
        volver(precuenta);
        assertEquals(0, disponibles(otra));
    }

    /** Goes back from add order and waits until the pre-bill's new view has shown the pre-bill. */
    private static void volver(PrecuentaFragment precuenta) {
        // Back from add-order rebuilds the pre-bill's view.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Compares with the same fragment instance, so the pre-bill was reused and not recreated;
        // the visible add-order button marks a view that has finished loading.
        waitUntil(() -> actual() == precuenta && precuenta.getView() != null
                && precuenta.getView().findViewById(R.id.fabAgregarPedido).getVisibility() == View.VISIBLE);
    }

    /** What the printer receives on its next connection (the shadow's socket stays closed after a print). */
    private static InputStream conexionNueva(BluetoothDevice impresora) throws IOException {
        // Clears ShadowBluetoothDevice's static state, so the socket created next, and its output
        // sink, are new.
        ShadowBluetoothDevice.reset();
        return shadowOf(impresora.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
    }

    private static String leer(InputStream salida) throws IOException {
        // Reads only what is available now, so it never blocks waiting for more bytes.
        return new String(salida.readNBytes(disponibles(salida)), Charset.forName("windows-1252"));
    }

    // ---- helpers shared with ComprobanteFragmentTest and EmpresasDialogFragmentTest ----

    /** Saves the printers of the stub with these ids as PrinterConfigActivity does (null: none). */
    static void configurarImpresoras(Integer precuentaId, Integer comprobanteId) throws Exception {
        login("mozo", "mozo123");
        PrinterConfig config = new PrinterConfig();
        // Ids are compared with equals, so a null id matches nothing and leaves that printer
        // unset; the two checks are independent, so (3, 3) gives one printer both roles.
        for (ImpresoraIxtenexDto i : await(new ImpresorasIxtenexRepository().listarImpresorasIxtenex())) {
            if (i.getImpresoraId().equals(precuentaId)) config.setImpresoraPrecuenta(i);
            if (i.getImpresoraId().equals(comprobanteId)) config.setImpresoraComprobante(i);
        }
        // Saved through Metodos into the app context, where the screens read it.
        Metodos.guardarPrinterConfig(context(), config);
    }

    /** Logs in as the waiter and sends an order of (productoId, cantidad) pairs to the free Mesa 1. */
    static MesaDto abrirMesa(int... productoCantidad) {
        login("mozo", "mozo123");
        MesasRepository mesas = new MesasRepository();
        // Takes the first table of point of sale 1 and relies on it being free.
        MesaDto mesa = await(mesas.obtenerMesasPorPuntoVenta(1)).get(0);
        // Every product of point of sale 1 with familia 0, in the order the indexes below depend
        // on.
        List<ProductoDto> productos = await(new ProductosRepository().listarProductoPorPuntoVentayFamilia(1, 0));
        OrdenPedidoCreaDto orden = new OrdenPedidoCreaDto(restaurante(), mesa);
        orden.setUsuarioId(SessionManager.getInstance().getUsuario());
        orden.setMozoId(SessionManager.getInstance().getMozoId());
        orden.setPuntoVentaId(1);
        // Steps through pairs, so the argument count must be even or productoCantidad[i + 1] goes
        // out of bounds.
        for (int i = 0; i < productoCantidad.length; i += 2) {
            // The Restaurante lists its products 1 to 6 in order.
            OrdenPedidoCreaDetalleDto detalle = new OrdenPedidoCreaDetalleDto(productos.get(productoCantidad[i] - 1));
            detalle.setCantidad(productoCantidad[i + 1]);
            orden.AgregarDetalle(detalle);
        }
        await(new OrdenPedidoRepository().enviarOrdenPedido(orden));
        // Reads the table again after sending, because the copy read before sending does not have
        // the new comanda id.
        return await(mesas.buscarMesa(mesa.getId()));
    }

    /** Starts the main screen with the session of login(), then taps the table among the Restaurante's. */
    static PrecuentaFragment abrirPrecuenta(MesaDto mesa) {
        // Each call builds a new activity and replaces the static fields that other helpers read.
        controlador = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controlador.get();
        // Waits for the system information that startup loads into the session before navigating.
        waitUntil(() -> SessionManager.getInstance().getInformacionSistemaDto() != null);
        // Goes straight to the Restaurante's tables through the app's Directions instead of
        // tapping the point of sale.
        Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
                .navigate(PuntosVentaFragmentDirections.actionPuntosVentaFragmentToMesasFragment(restaurante()));
        waitUntil(() -> actual() instanceof MesasFragment);
        View mesas = actual().requireView();
        // Searching by the table's description narrows the list to the single row waited for
        // below.
        escribir(mesas, R.id.etBuscarMesa, mesa.getDescripcion());
        RecyclerView lista = mesas.findViewById(R.id.rvMesas);
        waitUntil(() -> lista.getAdapter().getItemCount() == 1);
        fila(lista, 0).performClick();
        waitUntil(() -> actual() instanceof PrecuentaFragment);
        return (PrecuentaFragment) actual();
    }

    private static PuntoVentaDto restaurante() {
        // The first point of sale of the user; the callers take it to be the Restaurante with id
        // 1.
        return await(new PuntosVentaRepository().listarPuntosVentaPorUsuario(SessionManager.getInstance().getUsuario())).get(0);
    }

    /** The screen the NavHostFragment shows. */
    static Fragment actual() {
        // The primary navigation fragment of the host's child manager is the destination on
        // screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lays the list out (tall enough for every row) and returns the row at this position. */
    static View fila(RecyclerView lista, int posicion) {
        // At 20000 px every row gets a view holder; findViewHolderForAdapterPosition returns null
        // for a row that was not laid out.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 20000);
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }

    static void escribir(View vista, int id, String texto) {
        ((TextView) vista.findViewById(id)).setText(texto);
    }

    static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private static int disponibles(InputStream salida) {
        try {
            // Wraps IOException as unchecked, so the count can be used inside waitUntil's lambdas.
            return salida.available();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
