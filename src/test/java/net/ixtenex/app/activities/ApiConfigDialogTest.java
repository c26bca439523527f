/*
 * Drives LoginActivity under Robolectric against the stub server to check the API settings dialog.
 * openDialog builds the activity, taps the end icon of the code field and binds the dialog's
 * views. accept fills the dialog and presses its accept button. The first test checks that saved
 * values prefill the dialog, and that accepted values reach the login field, the stored config and
 * the next login. The second checks that each invalid input keeps the dialog open and leaves the
 * stored config as it was. openDialog must run before accept or dialogFragment, because they use
 * the fields it sets.
 */
package net.ixtenex.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.databinding.ActivityLoginBinding;
import net.ixtenex.app.databinding.DialogApiConfigDialogBinding;
import net.ixtenex.app.utils.ApiConfig;
import net.ixtenex.app.utils.Metodos;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The API settings dialog, opened from the end icon of LoginActivity's code field. */
public class ApiConfigDialogTest extends StubApiTest {

    private LoginActivity activity;
    private ActivityLoginBinding login;
    private DialogApiConfigDialogBinding dialog;

    private void openDialog() {
        // setup() takes the activity through create, start and resume, so its layout exists before
        // it is bound.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login = ActivityLoginBinding.bind(activity.findViewById(R.id.main));
        login.layoutCodigo.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The click only commits a fragment transaction, so the main looper is idled to run it;
        // until then the dialog fragment has no view to bind.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = DialogApiConfigDialogBinding.bind(dialogFragment().requireView());
    }

    private Fragment dialogFragment() {
        // Idles first so a pending show or dismiss has taken effect; after a successful accept
        // this returns null, which the first test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("ApiConfigDialogFragment");
    }

    private void accept(String codigo, String apiUrl) {
        dialog.edtCodigo.setText(codigo); // a new code puts the default URL back, so the URL comes second
        dialog.edtApiUrl.setText(apiUrl);
        dialog.btnAceptar.performClick();
    }

    @Test
    public void savedCodeAndUrlAreUsedByTheLogin() throws Exception {
        // The config is saved before the activity starts, so the prefilled fields must come from
        // storage.
        Metodos.guardarApiConfig(context(), new ApiConfig("OTRO", "https://localhost:1/"));
        openDialog();
        assertEquals("OTRO", dialog.edtCodigo.getText().toString());
        assertEquals("https://localhost:1/", dialog.edtApiUrl.getText().toString());

        accept("DEMO", url);
        assertNull(dialogFragment());
        assertEquals("DEMO", login.edtCodigo.getText().toString());
        assertEquals(url, Metodos.leerApiConfig(activity).getApiUrl());
        assertEquals("DEMO", Metodos.leerApiConfig(activity).getHotelCodigo());

        // The login goes to the new URL (the old one has no server).
        login.edtUsuario.setText("mozo");
        login.edtClave.setText("mozo123");
        login.btnLogin.performClick();
        // The login request is asynchronous, so the test waits until an activity start is
        // recorded; peek leaves the intent in place for getNextStartedActivity.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrNonHttpsValuesAreRefused() throws Exception {
        openDialog();
        accept("", "");
        assertEquals(activity.getString(R.string.error_codigo_required), dialog.edtCodigo.getError().toString());
        assertEquals(activity.getString(R.string.error_api_url_required), dialog.edtApiUrl.getError().toString());

        accept("OTRO", "no es una url");
        assertEquals(activity.getString(R.string.error_api_url_invalid), dialog.edtApiUrl.getError().toString());

        accept("OTRO", "http://localhost:1/");
        assertEquals(activity.getString(R.string.url_required_ssl), dialog.edtApiUrl.getError().toString());

        assertNotNull(dialogFragment());
        // Nothing was saved in this test, so the stored config still holds DEMO and url, showing
        // that none of the three refused accepts wrote anything.
        assertEquals("DEMO", Metodos.leerApiConfig(activity).getHotelCodigo());
        assertEquals(url, Metodos.leerApiConfig(activity).getApiUrl());
    }
}
