/*
 * Calls the app's repositories directly against the stub, the way the screens do, and checks both
 * their answers and the state they leave on the stub. Each repository method returns LiveData
 * whose value arrives later, so resultado waits for it before reading. Every test logs in first
 * except the one checking that a missing token expires the session. The order and invoice tests
 * chain their calls: the comanda id and the transaction id from one answer feed the next request.
 */
package net.ixtenex.app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.models.ComprobanteCreaDto;
import net.ixtenex.app.models.ComprobanteDto;
import net.ixtenex.app.models.ComprobanteEmitidoDto;
import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDetalleDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.PasajeroDto;
import net.ixtenex.app.models.PrecuentaDetalleDto;
import net.ixtenex.app.models.PrecuentaDto;
import net.ixtenex.app.models.ProductoDto;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.utils.Result;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.utils.printer.Ticket;

import org.junit.Test;

/**
 * The app's repositories, as the screens call them, against the in-process stand-in of the
 * hotel's API (stubs/).
 */
public class RepositoriesAgainstStubTest extends StubApiTest {

    @Test
    public void sinTokenLaSesionExpira() {
        // Without a login the request carries no token, and the answer comes back flagged as not
        // authorised.
        Result<List<MesaDto>> mesas = resultado(new MesasRepository().obtenerMesasPorPuntoVenta(1));

        assertTrue(mesas.noAutorizado);
        // The expired-session flag is delivered through the main looper, and idling it makes the
        // value readable.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SessionManager.getInstance().getSesionExpirada().getValue());
    }

    @Test
    public void pedidoAbreLaComandaYLaPrecuentaLaSuma() {
        login("admin", "admin123");
        // User 1 is the admin. The test uses its first point of sale and that point's first table,
        // which starts free with comanda id "0".
        PuntoVentaDto puntoVenta = resultado(new PuntosVentaRepository().listarPuntosVentaPorUsuario(1)).data.get(0);
        MesaDto mesa = resultado(new MesasRepository().obtenerMesasPorPuntoVenta(puntoVenta.getId())).data.get(0);
        assertEquals("0", mesa.getComandaId());

        // A table can be opened once. A second attempt on the same table with -1 fails.
        assertTrue(resultado(new MesasRepository().actualizarEstadoMesa(mesa.getId(), -1)).isSuccess());
        assertFalse(resultado(new MesasRepository().actualizarEstadoMesa(mesa.getId(), -1)).isSuccess());

        // The admin has no waiter id, so the order takes the waiter found by key.
        OrdenPedidoCreaDto orden = nuevaOrden(puntoVenta, mesa, "Lomo saltado", 2);
        // The waiter found by key is the one later shown as the occupied table's waiter.
        orden.setMozoId(resultado(new MozosRepository().consultarMozoPorClave("2222")).data.getId());
        List<List<String>> enviado = resultado(new OrdenPedidoRepository().enviarOrdenPedido(orden)).data;

        // The first cell of the answer's first row is the new comanda id, and the table now holds
        // that id.
        String comandaId = enviado.get(0).get(0);
        MesaDto ocupada = resultado(new MesasRepository().buscarMesa(mesa.getId())).data;
        assertEquals(comandaId, ocupada.getComandaId());
        assertEquals("Rosa Huamán", ocupada.getNombreMozo());

        PrecuentaDto precuenta = resultado(new PreCuentaRepository().obtenerPrecuenta(comandaId)).data;
        // Two lomo saltado at 38.00 each make 76.00 soles. compareTo is used because it ignores
        // scale, unlike equals.
        assertEquals(0, new BigDecimal("76.00").compareTo(precuenta.getTotalSoles()));
        assertEquals(0, new BigDecimal("20.26").compareTo(precuenta.getTotalDolares()));
        // A freshly ordered line has estado 0. Invoicing turns it to 1, as
        // comprobanteFacturaLaComandaEImprime shows.
        assertEquals(Integer.valueOf(0), precuenta.getDetalles().get(0).getEstado());
    }

    @Test
    public void comprobanteFacturaLaComandaEImprime() {
        login("mozo", "mozo123");
        PuntoVentaDto puntoVenta = resultado(new PuntosVentaRepository().listarPuntosVentaPorUsuario(2)).data.get(0);
        MesaDto mesa = resultado(new MesasRepository().obtenerMesasPorPuntoVenta(puntoVenta.getId())).data.get(1);
        OrdenPedidoCreaDto orden = nuevaOrden(puntoVenta, mesa, "Ceviche clásico", 1);
        // The mozo user has a waiter id in the session, so no lookup by key is needed.
        orden.setMozoId(SessionManager.getInstance().getMozoId());
        String comandaId = resultado(new OrdenPedidoRepository().enviarOrdenPedido(orden)).data.get(0).get(0);
        PreCuentaRepository precuentas = new PreCuentaRepository();
        PrecuentaDto precuenta = resultado(precuentas.obtenerPrecuenta(comandaId)).data;

        // Ticket turns the print source into ESC/POS text, and one ceviche gives a total of 32.00
        // soles.
        String ticket = new Ticket(resultado(precuentas.sourcePrintPrecuenta(comandaId)).data).getEscPosSource();
        assertTrue(ticket, ticket.contains("TOTAL S/ 32.00"));
        assertTrue(resultado(precuentas.imprimirPrecuenta(comandaId, 1)).isSuccess());

        ComprobanteCreaDto crea = new ComprobanteCreaDto();
        crea.setTipoDocumento("01");
        crea.setEmpresaID(1);
        crea.setMonedaID(1);
        // The total matches the pre-bill total for the single ceviche.
        crea.setTotal(new BigDecimal("32.00"));
        crea.setNombreEmpresa("Comercial Andina S.A.C.");
        crea.setRuc("20512345678");
        crea.setDireccion("Av. Arequipa 1234, Lima");
        crea.setComandaID(comandaId);
        crea.setTipoDocumentoID(9999);
        crea.setAlCredito(0);
        List<String> lineas = new ArrayList<>();
        // Every pre-bill line's current-account id goes into the request, so the whole comanda is
        // billed.
        for (PrecuentaDetalleDto detalle : precuenta.getDetalles()) lineas.add(detalle.getCuentaCorrienteID());
        crea.setDetallesCuentaCorriente(lineas);
        ComprobanteRepository comprobantes = new ComprobanteRepository();
        ComprobanteEmitidoDto emitido = resultado(comprobantes.crearComprobante(crea)).data;
        // The first invoice of series F001 gets number 00000001. Repeating the same request fails.
        assertEquals("F001-00000001", emitido.getDocumentoID());
        assertFalse(resultado(comprobantes.crearComprobante(crea)).isSuccess());

        String transaccion = emitido.getTransaccionDocumentoID();
        ComprobanteDto comprobante = resultado(comprobantes.obtenerComprobantePorTransaccion(transaccion)).data;
        // The invoice line carries the ceviche's 32.0. Billing sets the pre-bill line's estado to
        // 1 and frees the table back to "0".
        assertEquals(Double.valueOf(32.0), comprobante.getDetalles().get(0).getSubtotal());
        assertEquals(Integer.valueOf(1), resultado(precuentas.obtenerPrecuenta(comandaId)).data.getDetalles().get(0).getEstado());
        assertEquals("0", resultado(new MesasRepository().buscarMesa(mesa.getId())).data.getComandaId());

        // Printer 2 accepts the job, while printer 3 is refused as Bluetooth. That leaves two
        // jobs, the pre-bill's and this one, and the second went to "Caja Bar".
        assertTrue(resultado(comprobantes.imprimirComprobante(transaccion, 2)).isSuccess());
        assertEquals("La impresora Portátil BT es Bluetooth", resultado(comprobantes.imprimirComprobante(transaccion, 3)).error);
        assertEquals(2, stub.printJobs().size());
        assertEquals("Caja Bar", stub.printJobs().get(1).impresora());
        String fuente = new Ticket(resultado(comprobantes.sourcePrintComprobante(transaccion)).data).getEscPosSource();
        assertTrue(fuente, fuente.contains("FACTURA F001-00000001"));
    }

    @Test
    public void catalogosDelPuntoDeVenta() {
        login("mozo", "mozo123");

        // Point of sale 1 has three categories. Family 0 returns all six products, and family 2
        // only the main courses, with lomo first.
        assertEquals(3, resultado(new CategoriasRepository().listarCategoriasPorPuntoDeVenta(1)).data.size());
        assertEquals(6, resultado(new ProductosRepository().listarProductoPorPuntoVentayFamilia(1, 0)).data.size());
        List<ProductoDto> fondo = resultado(new ProductosRepository().listarProductoPorPuntoVentayFamilia(1, 2)).data;
        assertEquals("Lomo saltado", fondo.get(0).getDescripcion());
        assertEquals("Término medio", resultado(new ProductosRepository().listarTerminosPorProducto(3)).data.get(0).getDescripcion());
        assertEquals("101", resultado(new HabitacionesRepository().obtenerHabitacionesOcupadas(1)).data.get(0).getNroHabitacion());
        assertEquals(Double.valueOf(3.75), resultado(new InformacionSistemaRepository().obtenerInformacionPerfil()).data.getVenta());
        assertTrue(resultado(new InformacionSistemaRepository().obtenerPizarra(1)).data.getObservacionPizarra().startsWith("Hoy"));
        assertEquals(3, resultado(new ImpresorasIxtenexRepository().listarImpresorasIxtenex()).data.size());
        TablasRepository tablas = new TablasRepository();
        // The catalogue tables come back in a fixed order, and dollars sit at index 1.
        assertEquals("US$", resultado(tablas.getMoneda()).data.get(1).getNomenclatura());
        assertEquals("Perú", resultado(tablas.getPaises()).data.get(0).toString());
        assertEquals(Integer.valueOf(9999), resultado(tablas.getTipoIdentidad()).data.get(1).getIdentidadId());
        assertEquals("03", resultado(tablas.getTipoComprobante()).data.get(1).getTipoComprobanteId());
    }

    @Test
    public void empresasYPasajerosSeRegistranYSeBuscan() {
        login("mozo", "mozo123");
        EmpresasRepository empresas = new EmpresasRepository();
        ConsultasSunatRepository sunat = new ConsultasSunatRepository();

        EmpresaDto empresa = new EmpresaDto();
        empresa.setTipoDocumentoId(9999);
        empresa.setRuc("20456789012");
        empresa.setNombre(resultado(sunat.consultarRuc("20456789012")).data.getNombreORazonSocial());
        // The new company gets id "3", and a case-insensitive "sur" search finds it by name.
        assertEquals("3", resultado(empresas.registrarEmpresa(empresa)).data.getId());
        assertEquals("Inversiones del Sur S.A.", resultado(empresas.buscarEmpresa("sur", 1, 20)).data.get(0).getNombre());
        // With no search text, page 2 at two per page holds a single company.
        assertEquals(1, resultado(empresas.buscarEmpresa(null, 2, 2)).data.size());

        PasajerosRepository pasajeros = new PasajerosRepository();
        PasajeroDto pasajero = new PasajeroDto();
        pasajero.setPaisId(1);
        pasajero.setIdentidadId(11);
        pasajero.setNumeroIdentidad("70123456");
        pasajero.setNombres(resultado(sunat.consultarDni("70123456")).data.getNombres());
        pasajero.setApellidos("Torres Rojas");
        assertEquals("3", resultado(pasajeros.registrarPasajero(pasajero)).data.getId());
        // Registering the same passenger a second time fails.
        assertFalse(resultado(pasajeros.registrarPasajero(pasajero)).isSuccess());
        // The search ignores case and matches the surnames, and identity type 11 reads back as
        // "DNI".
        PasajeroDto hallado = resultado(pasajeros.buscarPasajero("torres rojas", 1, 20)).data.get(0);
        assertEquals("DNI", hallado.getTipoDocumentoIdentidad());
    }

    /** Builds the order as ProductosV2Fragment does, with one line of the named product. */
    private OrdenPedidoCreaDto nuevaOrden(PuntoVentaDto puntoVenta, MesaDto mesa, String producto, int cantidad) {
        // Takes the full catalogue of family 0 and adds one line per product whose description
        // matches. If nothing matches, the order is returned with no lines.
        OrdenPedidoCreaDto orden = new OrdenPedidoCreaDto(puntoVenta, mesa);
        orden.setUsuarioId(SessionManager.getInstance().getUsuario());
        orden.setPuntoVentaId(puntoVenta.getId());
        for (ProductoDto p : resultado(new ProductosRepository().listarProductoPorPuntoVentayFamilia(puntoVenta.getId(), 0)).data) {
            if (p.getDescripcion().equals(producto)) {
                OrdenPedidoCreaDetalleDto detalle = new OrdenPedidoCreaDetalleDto(p);
                detalle.setCantidad(cantidad);
                orden.AgregarDetalle(detalle);
            }
        }
        return orden;
    }

    /** The repository's answer, success or not (posted from OkHttp's thread). */
    private static <T> Result<T> resultado(LiveData<Result<T>> live) {
        // The value is read without an observer, so the wait is what makes it non-null. A null
        // value means no answer has arrived yet.
        waitUntil(() -> live.getValue() != null);
        return live.getValue();
    }
}
