/*
 * Checks how MainActivity treats a stored session. startWithSavedToken writes a token to the
 * preferences and clears the in-memory one, so the activity has to restore it; assertStarted waits
 * for the next started activity and checks its class. One test restores a valid token, waits for
 * the system info and the point-of-sale list, and then logs out through the menu. The other sends
 * the user back to LoginActivity both with no token and with a token whose payload was altered,
 * and checks that the token is removed from both places.
 */
package net.ixtenex.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.models.TokenDto;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends StubApiTest {

    /** Starts MainActivity as after a restart of the app: the token only in the saved preferences. */
    private MainActivity startWithSavedToken(TokenDto token) throws Exception {
        Metodos.guardarTokenDto(context(), token);
        // Only the preferences hold the token afterwards, so the activity must read it from there.
        SessionManager.getInstance().setTokenDto(null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertStarted(Class<?> expected, MainActivity main) {
        // peek waits without consuming the intent; getNextStartedActivity then takes it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(expected.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoresTheSessionLoadsTheSystemAndLogsOut() throws Exception {
        TokenDto token = login("mozo", "mozo123");
        MainActivity main = startWithSavedToken(token);
        waitUntil(() -> SessionManager.getInstance().getInformacionSistemaDto() != null);
        assertEquals(token.getAccessToken(), SessionManager.getInstance().getTokenDto().getAccessToken());
        // 3.75 and the billing flag come from the system info that the stub server returns for the
        // session.
        assertEquals(Double.valueOf(3.75), SessionManager.getInstance().getVenta());
        assertTrue(SessionManager.getInstance().getFacturacionDesdeApp());
        RecyclerView puntosVenta = main.findViewById(R.id.recyclerPuntosVenta);
        waitUntil(() -> puntosVenta.getAdapter().getItemCount() == 1); // mozo serves one point of sale

        shadowOf(main).clickMenuItem(R.id.action_cerrar_sesion);
        assertStarted(LoginActivity.class, main);
        // Logout finishes MainActivity, so going back cannot return to it.
        assertTrue(main.isFinishing());
        assertNull(Metodos.leerTokenDto(main));
        assertNull(SessionManager.getInstance().getTokenDto());
    }

    @Test
    public void withoutAValidSessionTheUserGoesBackToLogin() throws Exception {
        // With no saved token the activity goes straight to LoginActivity.
        assertStarted(LoginActivity.class, Robolectric.buildActivity(MainActivity.class).setup().get());

        // A token whose payload was changed (another user) fails the server's signature check: 401.
        String[] parts = login("mozo", "mozo123").getAccessToken().split("\\.");
        // An access token is header.payload.signature; the payload segment is decoded as URL-safe
        // Base64. The replace needs the exact text "usuarioId":2 with no spaces in the JSON, or
        // the payload stays unchanged.
        String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8)
                .replace("\"usuarioId\":2", "\"usuarioId\":1");
        // The new payload is encoded URL-safe with no padding or line breaks, like the other
        // segments, and the original signature is kept, so it no longer matches the payload.
        String tampered = parts[0] + "." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + "." + parts[2];
        // The TokenDto is built from JSON that sets only accessToken.
        MainActivity main = startWithSavedToken(Metodos.fromJson("{\"accessToken\":\"" + tampered + "\"}", TokenDto.class));
        assertStarted(LoginActivity.class, main);
        assertNull(Metodos.leerTokenDto(main));
        assertNull(SessionManager.getInstance().getTokenDto());
    }
}
