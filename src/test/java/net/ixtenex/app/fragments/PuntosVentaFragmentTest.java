/*
 * Checks the start screen of MainActivity, which lists the logged-in user's points of sale,
 * against the stub. The tests cover the first load, a refresh started by a pull gesture, and a
 * failed load. Each test saves a login token to storage and clears the session's in-memory token,
 * so the activity starts with only the saved one.
 */
package net.ixtenex.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.reflect.Field;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.ixtenex.app.R;
import net.ixtenex.app.StubApiTest;
import net.ixtenex.app.activities.MainActivity;
import net.ixtenex.app.utils.Metodos;
import net.ixtenex.app.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PuntosVentaFragmentTest extends StubApiTest {

    @Test
    public void startScreenListsTheUsersPointsOfSaleAndPullAsksAgain() throws Exception {
        Metodos.guardarTokenDto(context(), login("admin", "admin123"));
        SessionManager.getInstance().setTokenDto(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerPuntosVenta);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);

        // The test waits for both the two rows and the end of the spinner, so the checks see the
        // first load finished.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2 && !swipe.isRefreshing());
        assertEquals("Restaurante", texto(grid, 0));
        assertEquals("Bar Piscina", texto(grid, 1));

        // A drag from y 10 down to 400 in 20-pixel steps, with rising event times, goes far enough
        // that releasing it starts the refresh.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        assertTrue(swipe.isRefreshing());
        // The layout calls its listener when the spinner's animation ends, which Robolectric
        // never draws; the listener is called as that end does. Only a new answer stops the spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh asks the stub again, and the same two points of sale come back.
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndSaysSo() throws Exception {
        Metodos.guardarTokenDto(context(), login("mozo", "mozo123"));
        SessionManager.getInstance().setTokenDto(null);
        // With the stub stopped, the request fails. The screen shows the error toast, stops the
        // spinner and leaves the grid empty.
        stub.stop();
        stub = null; // the next test starts another
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        waitUntil(() -> "Error al consumir API".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(swipe.isRefreshing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerPuntosVenta)).getAdapter().getItemCount());
    }

    /**
     * Reads the description text of the row at the given adapter position. The holder is null if
     * that row is not laid out, so this is only called after the list has loaded.
     */
    private static String texto(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txtDescripcion)).getText().toString();
    }
}
