/*
 * Checks that PlayerErrorRunnable, when run, passes the error to every listener in the
 * ListenerHolder's registry, in list order, together with the registry's player object. Each
 * lambda records its name, whether it received that exact player, and the error message.
 */
package handlers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import listeners.PlayerListener;
import org.junit.Test;
import player.ListenerHolder;
import player.PlaybackException;
import player.PlayerErrorRunnable;

public class PlayerErrorTest {
    @Test
    public void aPlayerErrorReachesEachListenerWithThePlayer() {
        Object player = new Object();
        List<String> told = new ArrayList<>();
        PlayerListener first = (p, e) -> told.add("first " + (p == player) + " " + e.getMessage());
        PlayerListener second = (p, e) -> told.add("second " + (p == player) + " " + e.getMessage());
        ListenerHolder holder = new ListenerHolder(new ListenerHolder.Registry(player, List.of(first, second)));
        // Calling run() directly on the test thread is enough; no looper is involved.
        new PlayerErrorRunnable(1, holder, new PlaybackException("source error")).run();
        // The expected list also fixes the order: the first listener is called before the second.
        assertEquals(List.of("first true source error", "second true source error"), told);
    }
}
