/*
 * Adds a menu item to the host activity that appears only once PizarraViewModel returns non-empty
 * observation text, and shows PizarraDialogFragment with that text when tapped. The observer
 * stores the text and calls invalidateOptionsMenu, which makes onPrepareMenu recompute visibility.
 * Call it only after the fragment's view exists, because getViewLifecycleOwner throws before then.
 */
package net.ixtenex.app.utils;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import net.ixtenex.app.R;
import net.ixtenex.app.fragments.PizarraDialogFragment;
import net.ixtenex.app.models.PuntoVentaDto;
import net.ixtenex.app.viewmodels.PizarraViewModel;

/**
 * Configura el menú de la pizarra digital para un {@link Fragment}.
 */
public final class PizarraMenu {

    private PizarraMenu() {
    }

    /**
     * Registra el menú de pizarra en el fragmento y solicita la pizarra del punto de venta.
     */
    public static void configurar(
            @NonNull Fragment owner,
            @Nullable PuntoVentaDto puntoVenta) {
        PizarraViewModel viewModel = new ViewModelProvider(owner).get(PizarraViewModel.class);
        // A single-element array lets the lambda and the anonymous MenuProvider share and update
        // the text while the captured variable stays effectively final.
        final String[] observacion = {null};
        viewModel.obtenerPizarraResult().observe(owner.getViewLifecycleOwner(), result -> {
            // A failed result leaves the previous text in place, so the item keeps its last
            // visibility.
            if (result.isSuccess()) {
                observacion[0] = result.data.getObservacionPizarra();
                owner.requireActivity().invalidateOptionsMenu();
            }
        });
        // The provider is tied to the view lifecycle at RESUMED, so it is added while the fragment
        // is resumed and removed when it pauses or its view is destroyed.
        owner.requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_pizarra, menu);
            }

            @Override
            public void onPrepareMenu(@NonNull Menu menu) {
                MenuItem item = menu.findItem(R.id.action_pizarra);
                if (item != null) {
                    item.setVisible(!TextUtils.isEmpty(observacion[0]));
                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_pizarra) {
                    PizarraDialogFragment.newInstance(observacion[0])
                            .show(owner.getChildFragmentManager(), "PizarraDialog");
                    return true;
                }
                return false;
            }
        }, owner.getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // Without a hotel ID no request is made, and the item stays hidden.
        if (puntoVenta != null && puntoVenta.getHotelID() != null) {
            viewModel.obtenerPizarra(puntoVenta.getHotelID());
        }
    }
}
