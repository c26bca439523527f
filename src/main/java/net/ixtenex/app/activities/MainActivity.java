/*
 * Hosts the navigation graph for the logged-in part of the app. Before inflating any layout it
 * applies the stored API URL and, when SessionManager has no token, restores one from storage or
 * sends the user to LoginActivity. It then ties the toolbar to the NavController, watches
 * SessionManager's expiry flag to wipe the session and return to login, and requests system
 * information, which is cached in SessionManager. The menu offers logout and printer settings, and
 * Up first gives ProcesarPedidoFragment and ProductosV2Fragment a chance to handle it.
 */
package net.ixtenex.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import java.lang.reflect.Method;

import net.ixtenex.app.R;
import net.ixtenex.app.databinding.ActivityMainBinding;
import net.ixtenex.app.fragments.ProcesarPedidoFragment;
import net.ixtenex.app.fragments.ProductosV2Fragment;
import net.ixtenex.app.models.TokenDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.utils.ApiConfig;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.OnBackPressedListener;
import net.ixtenex.app.utils.SessionManager;
import net.ixtenex.app.viewmodels.MainViewModel;

public class MainActivity extends AppCompatActivity {
    private MainViewModel viewModel;

    private AppBarConfiguration appBarConfiguration;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved URL is applied before any view model request, so calls from this screen use
        // it; a read error ends onCreate with an unchecked exception.
        try {
            ApiConfig apiConfig = Metodos.leerApiConfig(this);
            if(apiConfig != null) {
                ApiService.setUrl(apiConfig.getApiUrl());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // A token already in memory is kept; storage is read only when SessionManager holds none.
        if(SessionManager.getInstance().getTokenDto() == null) {
            try {
                TokenDto tokenDto = Metodos.leerTokenDto(this);
                if (tokenDto == null) {
                    // Returns before setContentView, so binding stays null on this path and
                    // getToolbar must not be used.
                    navegarAlLogin();
                    return;
                }

                SessionManager.getInstance().setTokenDto(tokenDto);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Built from the graph, so the start destination is the top-level one and shows no Up
        // arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph())
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        setupObservers();
        // Requested after the observers are registered; the result arrives in the observer set up
        // below.
        viewModel.obtenerInformacionSistema();
    }

    private void setupObservers() {
        // Fires with the current value when observed and on every change; only true acts. Clearing
        // both the in-memory session and the stored token first means a new MainActivity cannot
        // restore the old token.
        SessionManager.getInstance().getSesionExpirada().observe(this, sesionExpirada -> {
            if (sesionExpirada) {
                SessionManager.getInstance().limpiarSesion();
                try {
                    Metodos.limpiarTokenDto(this);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                navegarAlLogin();
            }
        });

        viewModel.obtenerInformacionSistemaResult().observe(this, result -> {
            if (result.isSuccess()) {
                SessionManager.getInstance().setInformacionSistemaDto(result.data);
            } else {
                // Failures flagged noAutorizado show no toast; every other failure shows its error
                // text.
                if (!Boolean.TRUE.equals(result.noAutorizado)) {
                    Toast.makeText(this, result.error, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Clearing the task means Back cannot return to this activity from the login screen.
     */
    public void navegarAlLogin() {
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Calls a non-public method found by reflection on the menu's runtime class so items show
        // icons; if it is absent the exception is only printed and the menu still appears without
        // icons.
        try {
            Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);
            m.invoke(menu, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Logout clears the session and stored token, starts LoginActivity and finishes this
        // activity; unlike navegarAlLogin it sets no task flags.
        if (id == R.id.action_cerrar_sesion) {
            SessionManager.getInstance().limpiarSesion();
            try {
                Metodos.limpiarTokenDto(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        // Opened on top of this activity, so Back returns here.
        if (id == R.id.action_config_printer) {
            Intent intent = new Intent(MainActivity.this, PrinterConfigActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Interceptar el boton de navegacion hacia arriba
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);

        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The first child of the nav host's fragment manager is taken as the fragment on screen.
        Fragment currentFragment = navHostFragment.getChildFragmentManager().getFragments().get(0);

        // These two fragments are cast to OnBackPressedListener; true means they handled it, and
        // returning false skips navigating up. Other fragments go to NavigationUI, then to the
        // default handling.
        if (currentFragment instanceof ProcesarPedidoFragment || currentFragment instanceof ProductosV2Fragment) {
            if(((OnBackPressedListener) currentFragment).onBackPressed()) {
                return false;
            }
        }

        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
