/*
 * Checks the companies dialog opened from the receipt screen for a factura, and the registration
 * dialog it leads to. The first test seeds 21 matching companies through EmpresasRepository. It
 * checks paging in steps of 20, and that a page loaded for the old query is dropped once a new
 * search starts. It then registers a company whose name and address come from a RUC lookup, and
 * that company becomes the receipt's client. The second test recreates the activity while a
 * registration is pending and checks that the new receipt screen still gets the company.
 */
package net.ixtenex.app.fragments;

import static net.ixtenex.app.fragments.ComprobanteFragmentTest.*;
import static net.ixtenex.app.fragments.PrecuentaFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.models.EmpresaDto;
import net.ixtenex.app.repository.EmpresasRepository;

import org.junit.Test;

public class EmpresasDialogFragmentTest extends StubApiTest {

    @Test
    public void buscaPorPaginasYRegistraUnaEmpresaConsultandoElRuc() throws Exception {
        configurarImpresoras(null, null);
        // 21 companies match "paginada": a page of 20 and one more.
        EmpresasRepository empresas = new EmpresasRepository();
        // 21 companies give one full page of 20 and a second page with one.
        for (int i = 1; i <= 21; i++) {
            EmpresaDto e = new EmpresaDto();
            e.setTipoDocumentoId(9999);
            // The RUC is 207000000 plus two digits, so i = 1 gives 20700000001 and every RUC has
            // 11 digits.
            e.setRuc(String.format("207000000%02d", i));
            e.setNombre("Empresa Paginada " + i);
            e.setDireccion("Lima");
            // await blocks until each registration returns, so all 21 exist before the screen
            // opens.
            await(empresas.registrarEmpresa(e));
        }
        View comprobante = abrirComprobante(abrirMesa(1, 1));
        elegir(comprobante.findViewById(R.id.actvTipoComprobante), "FACTURA");
        // A factura takes its client from the companies.
        icono(comprobante, R.id.tilNumeroIdentidad);
        View v = dialogo("EmpresasDialogFragment");
        RecyclerView lista = v.findViewById(R.id.rvEmpresas);
        waitUntil(() -> lista.getAdapter().getItemCount() == 20);
        // The next page loads only once the list is scrolled to its end.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 200);
        shadowOf(Looper.getMainLooper()).idle();
        // Layout alone loads no more rows; only reaching the end does.
        assertEquals(20, lista.getAdapter().getItemCount());
        // Scrolling far past the end starts the request for the next page of the current query.
        lista.scrollBy(0, 100000);

        // A search started while that page loads: the page of the old query is not added.
        escribir(v, R.id.etBuscar, "paginada");
        icono(v, R.id.tilBuscar);
        // The search field stays disabled while the search runs.
        assertFalse(v.findViewById(R.id.etBuscar).isEnabled());
        waitUntil(() -> lista.getAdapter().getItemCount() >= 20);
        // Nothing happens to wait for when the late page is dropped, so the test waits one second
        // by the clock and then checks that the count is still 20.
        long fin = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > fin);
        assertEquals(20, lista.getAdapter().getItemCount());
        // Scrolling to the last row and laying out again makes the end-of-list check fire for the
        // new query, which brings the 21st company.
        lista.scrollToPosition(19);
        lista.layout(0, 0, 480, 200);
        waitUntil(() -> lista.getAdapter().getItemCount() == 21);

        // Registering: the RUC lookup fills name and address, and the new company is the client.
        v.findViewById(R.id.btnRegistrar).performClick();
        View registro = dialogo("EmpresaRegistroDialogFragment");
        // The document type is filled in asynchronously, and the lookup is done only after it has
        // loaded.
        waitUntil(() -> "9999 - RUC".equals(texto(registro, R.id.actvTipoDocumento)));
        escribir(registro, R.id.etRuc, "20456789012");
        // The end icon of the RUC field starts the lookup that fills name and address.
        icono(registro, R.id.tilRuc);
        waitUntil(() -> "Inversiones del Sur S.A.".equals(texto(registro, R.id.etNombre)));
        assertEquals("Calle Mercaderes 210, Arequipa", texto(registro, R.id.etDireccion));
        registro.findViewById(R.id.btnRegistrarEmpresa).performClick();
        // Registering closes both dialogs (the companies dialog is asserted gone below) and fills
        // the receipt's client fields.
        waitUntil(() -> "20456789012".equals(texto(comprobante, R.id.etNumeroIdentidad)));
        assertEquals("9999 - RUC", texto(comprobante, R.id.actvIdentidad));
        assertEquals("Inversiones del Sur S.A.", texto(comprobante, R.id.etNombreEmpresa));
        assertEquals("Calle Mercaderes 210, Arequipa", texto(comprobante, R.id.etDireccion));
        assertNull(actual().getParentFragmentManager().findFragmentByTag("EmpresasDialogFragment"));
        // The stub server has stored the company, so it is found by its RUC on page 1 of 20.
        assertEquals("Inversiones del Sur S.A.", await(empresas.buscarEmpresa("20456789012", 1, 20)).get(0).getNombre());
    }

    @Test
    public void aCompanyRegisteredWhileTheScreenTurnsIsStillTheClient() throws Exception {
        configurarImpresoras(null, null);
        View comprobante = abrirComprobante(abrirMesa(1, 1));
        elegir(comprobante.findViewById(R.id.actvTipoComprobante), "FACTURA");
        icono(comprobante, R.id.tilNumeroIdentidad);
        dialogo("EmpresasDialogFragment").findViewById(R.id.btnRegistrar).performClick();
        View registro = dialogo("EmpresaRegistroDialogFragment");
        waitUntil(() -> "9999 - RUC".equals(texto(registro, R.id.actvTipoDocumento)));
        escribir(registro, R.id.etRuc, "20111111111");
        escribir(registro, R.id.etNombre, "Hostal Girasol");
        escribir(registro, R.id.etDireccion, "Cusco");
        registro.findViewById(R.id.btnRegistrarEmpresa).performClick();

        // The screen turns before the answer comes; the new form hands the company on.
        activity = controlador.recreate().get();
        // The recreated receipt screen gets the company once the reply arrives.
        waitUntil(() -> "Hostal Girasol".equals(texto(actual().requireView(), R.id.etNombreEmpresa)));
        assertEquals("20111111111", texto(actual().requireView(), R.id.etNumeroIdentidad));
    }
}
