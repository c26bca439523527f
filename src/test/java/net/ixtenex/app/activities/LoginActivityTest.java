/*
 * Checks LoginActivity's form against the stub server. start builds the activity and binds its
 * views, and type fills code, user and password and then clicks login. The tests cover a
 * successful login that stores token, login data and waiter id and opens MainActivity; refusal of
 * empty fields before any request; a server rejection whose message is shown as a toast; and a
 * hotel code served by another API, whose URL is stored with a request to try again.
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
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends StubApiTest {

    private LoginActivity activity;
    private ActivityLoginBinding binding;

    private void start() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding = ActivityLoginBinding.bind(activity.findViewById(R.id.main));
    }

    private void type(String codigo, String usuario, String clave) {
        binding.edtCodigo.setText(codigo);
        binding.edtUsuario.setText(usuario);
        binding.edtClave.setText(clave);
        binding.btnLogin.performClick();
    }

    @Test
    public void rightCredentialsSaveTheSessionAndOpenMain() throws Exception {
        start();
        // The code field is prefilled from the stored API config before anything is typed.
        assertEquals("DEMO", binding.edtCodigo.getText().toString());
        binding.chkGuardarCredenciales.setChecked(true);
        type("DEMO", "mozo", "mozo123");

        // The login runs asynchronously, so the test waits for the started intent before reading
        // it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Metodos.leerTokenDto(activity));
        assertEquals("mozo", Metodos.leerLoginDto(activity).getNombre_usuario());
        // The SessionManager singleton keeps the waiter id that the login returned, 1 for mozo.
        assertEquals(Integer.valueOf(1), SessionManager.getInstance().getMozoId());
    }

    @Test
    public void emptyFieldsAreRefused() {
        start();
        // A missing code is checked first and reported by a toast rather than by a field error.
        type("", "mozo", "mozo123");
        assertEquals(activity.getString(R.string.configure_codigo), ShadowToast.getTextOfLatestToast());

        // A user made of one space gets the same error as an empty password, so blank input counts
        // as missing.
        type("DEMO", " ", "");
        assertEquals(activity.getString(R.string.ingrese_usuario), binding.edtUsuario.getError().toString());
        assertEquals(activity.getString(R.string.ingrese_clave), binding.edtClave.getError().toString());
        assertEquals(activity.getString(R.string.corregir_validaciones), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        start();
        type("DEMO", "mozo", "otra");
        // The button is enabled again once the request ends, which is how the test knows the
        // failed call has returned.
        waitUntil(() -> binding.btnLogin.isEnabled());
        assertNull(Metodos.leerTokenDto(activity));
        // The toast shows the server's message text as it came.
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotelOfAnotherApiSwitchesTheUrl() throws Exception {
        start();
        type("SUCURSAL", "mozo", "mozo123");
        waitUntil(() -> binding.btnLogin.isEnabled());
        // The login does not go through: the stored URL changes to the other API's port and the
        // typed code is kept.
        assertEquals("https://localhost:8444/", Metodos.leerApiConfig(activity).getApiUrl());
        assertEquals("SUCURSAL", Metodos.leerApiConfig(activity).getHotelCodigo());
        assertEquals("Se cambio la URL de la API, por favor intente nuevamente.", ShadowToast.getTextOfLatestToast());
    }
}
