/*
 * Uses Robolectric to check that layouts, view holders and the navigation graph match the code
 * that uses them. The first test inflates every binding, the second builds one holder from each
 * adapter and checks its view fields, and the third drives the main screen's NavController through
 * each Directions action with minimal arguments. All three share a context themed with Theme_App,
 * so theme attribute references in the layouts resolve as they do in the app.
 */
package net.ixtenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.ixtenex.app.adapters.CategoriaAdapter;
import net.ixtenex.app.adapters.ComprobanteDetalleAdapter;
import net.ixtenex.app.adapters.EmpresasAdapter;
import net.ixtenex.app.adapters.HabitacionAdapter;
import net.ixtenex.app.adapters.MesaAdapter;
import net.ixtenex.app.adapters.OrdenDetalleAdapter;
import net.ixtenex.app.adapters.PasajerosAdapter;
import net.ixtenex.app.adapters.PrecuentaDetalleAdapter;
import net.ixtenex.app.adapters.ProductosAdapter;
import net.ixtenex.app.adapters.PuntoVentaAdapter;
import net.ixtenex.app.adapters.TerminosAdapter;
import net.ixtenex.app.databinding.ActivityLoginBinding;
import net.ixtenex.app.databinding.ActivityMainBinding;
import net.ixtenex.app.databinding.ActivityNuevaVersionBinding;
import net.ixtenex.app.databinding.ActivityPrinterConfigBinding;
import net.ixtenex.app.databinding.DialogApiConfigDialogBinding;
import net.ixtenex.app.databinding.DialogCategoriasBinding;
import net.ixtenex.app.databinding.DialogEmpresaRegistroBinding;
import net.ixtenex.app.databinding.DialogEmpresasBinding;
import net.ixtenex.app.databinding.DialogHabitacionesBinding;
import net.ixtenex.app.databinding.DialogPasajeroRegistroBinding;
import net.ixtenex.app.databinding.DialogPasajerosBinding;
import net.ixtenex.app.databinding.DialogPizarraBinding;
import net.ixtenex.app.databinding.DialogSeleccionTerminosBinding;
import net.ixtenex.app.databinding.DialogViewComprobanteBinding;
import net.ixtenex.app.databinding.FragmentComprobanteBinding;
import net.ixtenex.app.databinding.FragmentMesasBinding;
import net.ixtenex.app.databinding.FragmentPrecuentaBinding;
import net.ixtenex.app.databinding.FragmentProcesarPedidoBinding;
import net.ixtenex.app.databinding.FragmentProductosV2Binding;
import net.ixtenex.app.databinding.FragmentPuntosVentaBinding;
import net.ixtenex.app.databinding.ItemCategoriaBinding;
import net.ixtenex.app.databinding.ItemComprobanteDetalleBinding;
import net.ixtenex.app.databinding.ItemProductoBinding;
import net.ixtenex.app.databinding.ItemTerminoBinding;
import net.ixtenex.app.fragments.MesasFragmentDirections;
import net.ixtenex.app.fragments.PrecuentaFragmentDirections;
import net.ixtenex.app.fragments.ProductosV2FragmentDirections;
import net.ixtenex.app.fragments.PuntosVentaFragmentDirections;
import net.ixtenex.app.models.MesaDto;
import net.ixtenex.app.models.OrdenPedidoCreaDto;
import net.ixtenex.app.models.PuntoVentaDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Every screen, dialog and row inflates with the views its code binds or looks up. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesInflateTest {

    /**
     * Wrapping the application in Theme_App makes theme attribute references resolve the same way
     * whatever theme the test application itself carries.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App);

    @Test
    public void cadaBindingEncuentraSusVistas() {
        // Each entry is the one-argument inflate, which passes no parent. For bindings such as
        // ItemProductoBinding, inflate ends in bind, which throws NullPointerException naming the
        // first required view the layout lacks, so a failure points straight at the missing id.
        List<Function<LayoutInflater, ViewBinding>> bindings = List.of(
                ActivityLoginBinding::inflate, ActivityNuevaVersionBinding::inflate,
                ActivityPrinterConfigBinding::inflate, DialogApiConfigDialogBinding::inflate,
                DialogCategoriasBinding::inflate, DialogEmpresaRegistroBinding::inflate,
                DialogEmpresasBinding::inflate, DialogHabitacionesBinding::inflate,
                DialogPasajeroRegistroBinding::inflate, DialogPasajerosBinding::inflate,
                DialogPizarraBinding::inflate, DialogSeleccionTerminosBinding::inflate,
                DialogViewComprobanteBinding::inflate, FragmentComprobanteBinding::inflate,
                FragmentMesasBinding::inflate, FragmentPrecuentaBinding::inflate,
                FragmentProcesarPedidoBinding::inflate, FragmentProductosV2Binding::inflate,
                FragmentPuntosVentaBinding::inflate, ItemCategoriaBinding::inflate,
                ItemComprobanteDetalleBinding::inflate, ItemProductoBinding::inflate,
                ItemTerminoBinding::inflate);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            // Reaching getRoot means inflation and binding both succeeded; the assert itself only
            // guards against a null root.
            assertNotNull(inflate.apply(inflater).getRoot());
        }
    }

    @Test
    public void cadaFilaTieneLasVistasQueBuscaSuAdapter() throws Exception {
        // Constructor arguments are null or empty because only onCreateViewHolder runs here;
        // nothing binds data or fires a listener.
        List<RecyclerView.Adapter<?>> adapters = List.of(
                new CategoriaAdapter(null), new ComprobanteDetalleAdapter(), new EmpresasAdapter(null),
                new HabitacionAdapter(null), new MesaAdapter(null),
                new OrdenDetalleAdapter(new ArrayList<>(), null), new PasajerosAdapter(null),
                new PrecuentaDetalleAdapter(), new ProductosAdapter(null), new PuntoVentaAdapter(null),
                new TerminosAdapter());
        // A real RecyclerView with a layout manager serves as the parent, so each row inflates
        // against a RecyclerView and gets its layout params.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // View type 0 is passed to every adapter, so only the holder built for that type is
            // checked.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            // findViewById gives null for a missing id, so each view the holder keeps must be set.
            for (Field field : holder.getClass().getDeclaredFields()) {
                // getDeclaredFields lists only fields declared by the holder class itself, so the
                // inherited itemView is not checked; any field whose type is View or a subclass of
                // it is checked.
                if (View.class.isAssignableFrom(field.getType())) {
                    // setAccessible lets the test read private holder fields, and the assert
                    // message names both the holder and the field.
                    field.setAccessible(true);
                    assertNotNull(holder.getClass().getSimpleName() + "." + field.getName(), field.get(holder));
                }
            }
        }
    }

    @Test
    public void laPantallaPrincipalNavegaPorCadaAccion() {
        // A bare AppCompatActivity hosts the main layout, so only the layout and its navigation
        // graph are exercised.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create so the activity's window and the views inflated into it
        // take Theme_App from the start.
        controller.get().setTheme(R.style.Theme_App);
        AppCompatActivity activity = controller.create().get();
        ActivityMainBinding binding = ActivityMainBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        activity.setSupportActionBar(binding.toolbar);

        // The NavHostFragment can be found right after setContentView because inflating the layout
        // adds it.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        NavController nav = host.getNavController();
        // The graph's start destination must be the points-of-sale screen.
        assertEquals(R.id.PuntosVentaFragment, nav.getCurrentDestination().getId());

        Gson gson = new Gson();
        // PuntoVentaDto has no public constructor, so Gson builds one from JSON holding only the
        // id. The other fields stay null, which is enough for navigation arguments.
        PuntoVentaDto puntoVenta = gson.fromJson("{\"id\":1}", PuntoVentaDto.class);
        MesaDto mesa = gson.fromJson("{\"id\":2,\"comandaId\":\"5\"}", MesaDto.class);
        // Each navigate call throws IllegalArgumentException if the action cannot be reached from
        // the current destination, so this chain checks that every action id sits where its
        // Directions class places it.
        nav.navigate(PuntosVentaFragmentDirections.actionPuntosVentaFragmentToMesasFragment(puntoVenta));
        nav.navigate(MesasFragmentDirections.actionMesasFragmentToProductosFragment(mesa, puntoVenta));
        nav.navigate(ProductosV2FragmentDirections.actionProuctosFragmentToProcesarPedidoFragment(
                mesa, puntoVenta, new OrdenPedidoCreaDto(puntoVenta, mesa)));
        assertEquals(R.id.ProcesarPedidoFragment, nav.getCurrentDestination().getId());

        // popBackStack with inclusive false removes everything above MesasFragment and leaves it
        // current, so the precuenta actions start from the tables screen.
        nav.popBackStack(R.id.MesasFragment, false);
        nav.navigate(MesasFragmentDirections.actionMesasFragmentToPrecuentaFragment(mesa, puntoVenta));
        nav.navigate(PrecuentaFragmentDirections.actionPrecuentaFragmentToComprobanteFragment(mesa, puntoVenta));
        assertEquals(R.id.ComprobanteFragment, nav.getCurrentDestination().getId());

        // Popping once returns from ComprobanteFragment to PrecuentaFragment, where the next
        // action starts.
        nav.popBackStack();
        nav.navigate(PrecuentaFragmentDirections.actionPrecuentaFragmentToProductosFragment(mesa, puntoVenta));
        assertEquals(R.id.ProductosV2Fragment, nav.getCurrentDestination().getId());
    }
}
