/*
 * Checks the forced-update path. With the stub server reporting app version 1.9, a login leads
 * from LoginActivity to NuevaVersionActivity. That activity drops the saved token and, on its
 * download button, opens the update URL with ACTION_VIEW.
 */
package net.ixtenex.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.databinding.ActivityLoginBinding;
import net.ixtenex.app.databinding.ActivityNuevaVersionBinding;
import net.ixtenex.app.utils.Metodos;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NuevaVersionActivityTest extends StubApiTest {

    @Test
    public void anotherApiVersionAsksForTheUpdateAndDropsTheToken() throws Exception {
        // The version is changed on the shared stub server, so the finally block puts 1.8 back
        // even when an assertion fails, and later tests see the matching version again.
        stub.setAppVersion("1.9");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ActivityLoginBinding binding = ActivityLoginBinding.bind(login.findViewById(R.id.main));
            binding.edtUsuario.setText("mozo");
            binding.edtClave.setText("mozo123");
            binding.btnLogin.performClick();
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(NuevaVersionActivity.class.getName(), next.getComponent().getClassName());
            // When the update screen is started the token is still saved; only
            // NuevaVersionActivity removes it, as the next assertion shows.
            assertNotNull(Metodos.leerTokenDto(login));

            // Built with the captured intent, so it receives the same extras as the real start.
            NuevaVersionActivity nueva = Robolectric.buildActivity(NuevaVersionActivity.class, next).setup().get();
            assertNull(Metodos.leerTokenDto(nueva));
            ActivityNuevaVersionBinding.bind(nueva.findViewById(R.id.updateLayout)).btnDescargar.performClick();
            // The intent is read without waiting, so the button click starts the viewer right
            // away.
            Intent descarga = shadowOf(nueva).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, descarga.getAction());
            assertEquals(nueva.getString(R.string.url_update), descarga.getDataString());
        } finally {
            stub.setAppVersion("1.8");
        }
    }
}
