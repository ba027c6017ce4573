/*
 * Checks that a throttling click listener wrapping a counter lets one click through and then drops
 * clicks until more than 500 ms of emulated uptime have passed since it. The counter records each
 * click that reaches the wrapped lambda.
 */
package com.tencent.wemeet.ktextensions;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnThrottleClickListenerTest {
    @Test
    public void clicksWithinTheIntervalAreDropped() {
        AtomicInteger clicks = new AtomicInteger();
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new OnThrottleClickListener(v -> clicks.incrementAndGet(), 500));
        // Moves the emulated clock a full second forward so the first click lands well over one
        // interval past the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        button.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // 300 ms after the first click, inside the interval, so the count stays at 1.
        button.performClick();
        assertEquals(1, clicks.get());

        // Now 300 + 200 = 500 ms after the first click: an exact interval is still inside the
        // window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        button.performClick();
        assertEquals("exactly the interval later is still dropped", 1, clicks.get());

        // At 501 ms the gap exceeds the interval, so this click reaches the counter.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        button.performClick();
        assertEquals(2, clicks.get());
    }
}
