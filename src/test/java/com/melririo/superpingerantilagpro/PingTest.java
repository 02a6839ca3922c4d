package com.melririo.superpingerantilagpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melririo.superpingerantilagpro.ping.PingResult;
import com.melririo.superpingerantilagpro.ping.PingStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PingTest {

    private static class Listener implements PingCek.PingListener {
        /**
         * Written from the ping threads and read from the test thread, hence the copy-on-write
         * list and the atomic reference.
         */
        final List<Float> times = new CopyOnWriteArrayList<>();
        final AtomicReference<Object> end = new AtomicReference<>();
        /**
         * Counted down once by whichever of onFinished or onError comes, so await returns at the
         * end of a run either way.
         */
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onResult(PingResult pingResult) {
            times.add(pingResult.getTimeTaken());
        }

        @Override
        public void onFinished(PingStats pingStats) {
            end.set(pingStats);
            done.countDown();
        }

        @Override
        public void onError(Exception e) {
            end.set(e);
            done.countDown();
        }
    }

    @Test
    public void pingCekReportsEachReplyThenFinishes() throws InterruptedException {
        Listener listener = new Listener();
        // A 1 ms delay keeps the two pings close together, and setTimes(2) should stop the session
        // after the second result.
        PingCek.onAddress("127.0.0.1").setTimeOutMillis(1000).setDelayMillis(1).setTimes(2).doPing(listener);
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));
        assertEquals(2, listener.times.size());
        for (float time : listener.times) {
            assertTrue(time > 0);
        }
        PingStats stats = (PingStats) listener.end.get();
        assertEquals(2, stats.getNoPings());
        // Loopback replies to each ping, so no packet is expected lost and each time is positive.
        assertEquals(0, stats.getPacketsLost());

        Listener bad = new Listener();
        // An invalid IPv6 literal fails in InetAddress.getByName, so onError comes and no ping
        // runs.
        PingCek.onAddress("[::zz]").doPing(bad);
        assertTrue(bad.done.await(10, TimeUnit.SECONDS));
        assertTrue(bad.end.get() instanceof Exception);
        assertTrue(bad.times.isEmpty());
    }

    @Test
    public void pingSessionReportsToRegisteredHandlersUntilStopped() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        PingService service = new PingService();
        // A 1 ms delay between pings makes the two results arrive quickly.
        service.init(new PingCommand(1, 1000), 1);
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch twoResults = new CountDownLatch(2);
        final List<IPingResult> first = new CopyOnWriteArrayList<>();
        final List<IPingResult> second = new CopyOnWriteArrayList<>();
        final List<IPingResult> removed = new CopyOnWriteArrayList<>();
        service.registerPingSessionStartedEventHandler(new IPingSessionStartedEventHandler() {
            @Override
            public void onPingSessionStarted(IPingService source) {
                started.countDown();
            }
        });
        service.registerPingCompletedEventHandler(new IPingCompletedEventHandler() {
            @Override
            public void onPingCompleted(IPingService sender, IPingResult result) {
                first.add(result);
                twoResults.countDown();
            }
        });
        service.registerPingCompletedEventHandler(new IPingCompletedEventHandler() {
            @Override
            public void onPingCompleted(IPingService sender, IPingResult result) {
                second.add(result);
            }
        });
        IPingCompletedEventHandler unregistered = new IPingCompletedEventHandler() {
            @Override
            public void onPingCompleted(IPingService sender, IPingResult result) {
                removed.add(result);
            }
        };
        // Registered and removed again, so it must never be called.
        service.registerPingCompletedEventHandler(unregistered);
        service.unregisterPingCompletedEventHandler(unregistered);

        service.startPing(loopback);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        // Waits for two results from the first handler, showing that the loop got past a sleep and
        // ran again.
        assertTrue(twoResults.await(10, TimeUnit.SECONDS));
        assertTrue(service.isPinging());
        service.stopPing();
        // isPinging turns false at once, because stopPing clears the session before the thread has
        // ended.
        assertFalse(service.isPinging());
        IPingResult result = first.get(0);
        assertEquals(loopback, result.getTargetAddress());
        assertEquals(1, result.getPacketSent());
        assertEquals(0, result.getPacketsLost());
        assertTrue(result.getAvgRtt() > 0);
        // The second handler also received results, so each registered handler gets the pings.
        assertFalse(second.isEmpty());
        assertTrue(removed.isEmpty());
    }

    @Test
    public void pingCommandFailsWithoutSummaryAndCancels() throws Exception {
        final InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try {
            // The test expects no summary line for a count of 0, hence the IOException.
            new PingCommand(0, 1000).execute(loopback);
            fail("a count of 0 gives no summary");
        } catch (IOException expected) {
        }

        // Thirty packets at ping's default one-second interval keep the process alive long enough
        // to cancel it partway through.
        final PingCommand command = new PingCommand(30, 1000);
        final AtomicReference<Exception> failure = new AtomicReference<>();
        Thread running = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    command.execute(loopback);
                } catch (Exception e) {
                    failure.set(e);
                }
            }
        });
        running.start();
        long end = System.currentTimeMillis() + 5000;
        // isRunning turns true only once execute has started the process, so the test polls for it
        // before cancelling.
        while (!command.isRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(command.isRunning());
        // cancel kills the process from this thread while execute blocks in waitFor on the other.
        command.cancel();
        running.join(5000);
        assertFalse(running.isAlive());
        // The killed ping leaves no summary line, so execute ends with IOException rather than a
        // result.
        assertTrue(failure.get() instanceof IOException);
        // execute's finally block has cleared the process field by now.
        assertFalse(command.isRunning());
    }
}
