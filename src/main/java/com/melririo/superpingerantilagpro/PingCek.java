/*
 * Pings one host a set number of times without blocking the caller. doPing resolves the address on
 * a new thread, then drives a PingService whose command sends one packet per run, with delayMillis
 * between runs. A handler registered on that service counts the runs and lost packets and passes
 * each run's average round trip to the listener. After the times-th run it stops the session and
 * reports the totals. The setters return the same instance so they chain after onAddress; call
 * them before doPing, since the thread reads the fields only when it runs.
 */
package com.melririo.superpingerantilagpro;

import com.melririo.superpingerantilagpro.ping.PingResult;
import com.melririo.superpingerantilagpro.ping.PingStats;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Pings one address a given number of times in the background, through a PingService over a
 * PingCommand of one packet each, and reports each reply time to a listener.
 */
public class PingCek {

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private String address;
    private int timeOutMillis = 1000;
    private int delayMillis = 1000;
    private int times = 1;

    public static PingCek onAddress(String address) {
        PingCek pingCek = new PingCek();
        pingCek.address = address;
        return pingCek;
    }

    public PingCek setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public PingCek setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public PingCek setTimes(int times) {
        this.times = times;
        return this;
    }

    public void doPing() {
        doPing(null);
    }

    /**
     * Returns at once; the address is resolved and pinged on background threads.
     */
    public void doPing(final PingListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress target;
                try {
                    // An unresolvable name ends the run here with onError and no results; with no
                    // listener it ends silently.
                    target = InetAddress.getByName(address);
                } catch (UnknownHostException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    return;
                }
                PingService pingService = new PingService();
                pingService.init(new PingCommand(1, timeOutMillis), delayMillis);
                pingService.registerPingCompletedEventHandler(new IPingCompletedEventHandler() {
                    // The counters live in the handler, so each doPing run counts from zero. With
                    // times 2, the second completion makes pings 2 and ends the run; a times of 0
                    // or less still lets one ping through, because the check comes after the first
                    // result.
                    int pings;
                    int lost;

                    @Override
                    public void onPingCompleted(IPingService sender, IPingResult result) {
                        pings++;
                        lost += result.getPacketsLost();
                        if (listener != null) {
                            // A run with no reply has no rtt line in ping's output, so its average
                            // arrives here as 0.
                            listener.onResult(new PingResult(result.getAvgRtt()));
                        }
                        if (pings >= times) {
                            // This runs on the session's own thread: stopPing clears the session
                            // and interrupts it, so the following sleep throws and the loop ends.
                            sender.stopPing();
                            if (listener != null) {
                                listener.onFinished(new PingStats(pings, lost));
                            }
                        }
                    }
                });
                pingService.startPing(target);
            }
        }).start();
    }
}
