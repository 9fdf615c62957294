package app.scheduling;

import android.os.Handler;
import android.os.Looper;

public class RepeatingRunner {

    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable ticker;

    /**
     * Building the runner does not start it; ticker runs only once posted to handler.
     */
    public RepeatingRunner(final Runnable task) {
        // Runs the task, then re-posts itself on the main thread one second later.
        ticker = new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, 1000L);
            }
        };
    }

}
