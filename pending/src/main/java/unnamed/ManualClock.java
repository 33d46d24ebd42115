/*
 * Clock whose time moves only through explicit calls; the atomic counter lets several threads read
 * and advance it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class ManualClock implements Clock {

    public final AtomicLong currentTime;

    public ManualClock(long initialTime) {
        this.currentTime = new AtomicLong(initialTime);
    }

    @Override
    public long getCurrentTime() {
        return currentTime.get();
    }

    public void advance(long delta) {
        // Zero is allowed and leaves the time unchanged.
        if (delta < 0) {
            throw new IllegalArgumentException("cannot advance time backwards.");
        }
        currentTime.addAndGet(delta);
    }

    public void tick() {
        advance(1);
    }
}
