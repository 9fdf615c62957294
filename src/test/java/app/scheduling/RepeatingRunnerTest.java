/*
 * Checks that RepeatingRunner does nothing until its ticker is posted to its handler, then runs
 * the callback once at once and once per second after that, timed by the paused Robolectric main
 * looper clock.
 */
package app.scheduling;

import org.junit.After;
import org.koin.core.context.DefaultContextExtKt;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RepeatingRunnerTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void ticksOncePerSecondOnlyAfterBeingPosted() {
        AtomicInteger ticks = new AtomicInteger();
        RepeatingRunner runner = new RepeatingRunner(ticks::incrementAndGet);
        // Three seconds pass with no tick, so building the runner schedules nothing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ticks.get());

        runner.handler.post(runner.ticker);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks.get());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // 2.5 seconds after the first tick holds ticks at 1 s and 2 s: 1 + 2 = 3.
        assertEquals(3, ticks.get());
    }
}
