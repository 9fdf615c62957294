/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package app.scheduling;

public class ScheduleException extends Exception {

    public ScheduleException(String message) {
        super(message);
    }
}
