/*
 * Before each test it gives stub-backed tests a fresh server, a saved configuration and a cleared
 * session, and it offers helpers that log in and wait for repository LiveData. Answers arrive on
 * OkHttp threads and reach LiveData through the main looper, so await and waitUntil keep idling
 * that looper until a value appears.
 */
package net.ixtenex.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.security.Security;
import java.util.function.BooleanSupplier;

import net.ixtenex.app.models.LoginDto;
import net.ixtenex.app.models.TokenDto;
import net.ixtenex.app.network.ApiService;
import net.ixtenex.app.repository.LoginRepository;
import net.ixtenex.app.utils.ApiConfig;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.Result;
import net.ixtenex.app.utils.SessionManager;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Base of the tests that run the app against the stub API of stubs/ (in-process, fresh for each test).
 * The app is pointed at it the way a user does: a saved ApiConfig with its https URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubApiTest {
    /**
     * Static so the server outlives a single test instance; it is stopped and replaced at the
     * start of the next test.
     */
    protected static StubServer stub;
    protected static String url;

    @Before
    public void pointAppAtStub() throws Exception {
        // As on Android, the provider that serves DESede with 16-byte keys comes first (Metodos).
        Security.removeProvider("BC");
        // insertProviderAt does nothing when a provider with that name is already installed, so
        // the old one is removed first to be sure position 1 holds this one.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        // Every test starts from the seed data: tests occupy tables, issue receipts, register people.
        if (stub != null) stub.stop();
        stub = new StubServer();
        url = "https://localhost:" + stub.start(0) + "/";
        // Both steps are needed: saving the config is how a user points the app at a server, and
        // setUrl also drops the cached Retrofit clients, which still target the previous test's
        // port.
        Metodos.guardarApiConfig(context(), new ApiConfig("DEMO", url));
        ApiService.setUrl(url);
        // Clearing the token and the expiry flag keeps a session from an earlier test out of this
        // one.
        SessionManager.getInstance().setTokenDto(null);
        SessionManager.getInstance().setSesionExpirada(false);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the app's own repository and keeps the token in the session. */
    protected static TokenDto login(String usuario, String clave) {
        TokenDto token = await(new LoginRepository().obtenerToken(new LoginDto("DEMO", usuario, clave)));
        SessionManager.getInstance().setTokenDto(token);
        return token;
    }

    /** Waits for a repository's answer, which must be a success, and returns its data. */
    protected static <T> T await(LiveData<? extends Result<T>> live) {
        waitUntil(() -> live.getValue() != null);
        // The Result's error text becomes the assertion message, so a failed call shows its error.
        assertTrue(live.getValue().error, live.getValue().isSuccess());
        return live.getValue().data;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The 20-second deadline is checked after each idle pass, so a condition met on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
