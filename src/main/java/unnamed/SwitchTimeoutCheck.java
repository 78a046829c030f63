/*
 * Decides whether a switch has timed out. A false input stays false; a true input gives true only
 * when currentTime is strictly after switchStartTime plus timeoutHours. Example: a start of 10:00
 * with 24 hours gives false at exactly 10:00 the next day.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

public final class SwitchTimeoutCheck implements diy {
    public final Instant switchStartTime;
    public final int timeoutHours;
    public final Instant currentTime;

    public SwitchTimeoutCheck(Instant switchStartTime, int timeoutHours, Instant currentTime) {
        this.switchStartTime = switchStartTime;
        this.timeoutHours = timeoutHours;
        this.currentTime = currentTime;
    }

    @Override
    public final Object a(Object o) {
        // A null input throws NullPointerException on unboxing.
        if (!(Boolean) o) {
            return false;
        }
        Instant currentTime = this.currentTime;
        int timeoutHours = this.timeoutHours;
        Instant timeoutTime = switchStartTime.plus(Duration.ofHours(timeoutHours));
        ((dol) ((dol) MddManager.logger.e()).N(47)).t("isSwitchTimeout: timeoutTime=%s", timeoutTime);
        return currentTime.isAfter(timeoutTime);
    }
}
