/*
 * Runs one ping session at a time on a thread of its own. startPing records that thread in
 * session. The thread runs the command, hands the result to every completed-handler and sleeps
 * delay ms, and it repeats this for as long as session still holds it. The session-started
 * handlers run once on that thread before the first ping. stopPing clears session, interrupts the
 * thread and cancels the command. init must come before startPing or stopPing, because both use
 * the command.
 */
package com.melririo.superpingerantilagpro;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs ping sessions: on its own thread, the command again and again against one address, with
 * the given delay between pings, until stopPing.
 */
public class PingService implements IPingService {

    private IPingCommand command;
    private int delay;
    // Copy-on-write, so handlers may be changed while a session runs.
    private final List<IPingCompletedEventHandler> completedHandlers = new CopyOnWriteArrayList<>();
    private final List<IPingSessionStartedEventHandler> startedHandlers = new CopyOnWriteArrayList<>();
    /**
     * Holds the thread of the current session, or null; a session thread keeps looping only while
     * it is the value here.
     */
    private final AtomicReference<Thread> session = new AtomicReference<>();

    @Override
    public void init(IPingCommand command, int delay) {
        this.command = command;
        this.delay = delay;
    }

    @Override
    public void registerPingCompletedEventHandler(IPingCompletedEventHandler handler) {
        completedHandlers.add(handler);
    }

    @Override
    public void unregisterPingCompletedEventHandler(IPingCompletedEventHandler handler) {
        completedHandlers.remove(handler);
    }

    @Override
    public void registerPingSessionStartedEventHandler(IPingSessionStartedEventHandler pingSessionStartedEventHandler) {
        startedHandlers.add(pingSessionStartedEventHandler);
    }

    @Override
    public void unregisterPingSessionStartedEventHandler(IPingSessionStartedEventHandler pingSessionStartedEventHandler) {
        startedHandlers.remove(pingSessionStartedEventHandler);
    }

    @Override
    public void startPing(final InetAddress targetAddress) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (IPingSessionStartedEventHandler handler : startedHandlers) {
                    handler.onPingSessionStarted(PingService.this);
                }
                try {
                    // If startPing is called again, the older thread finds a different value here
                    // after its current ping and sleep and leaves, having delivered at most one
                    // more result.
                    while (session.get() == Thread.currentThread()) {
                        IPingResult result = command.execute(targetAddress);
                        for (IPingCompletedEventHandler handler : completedHandlers) {
                            handler.onPingCompleted(PingService.this, result);
                        }
                        // An interrupt from stopPing lands here or inside command.execute, and
                        // either way it surfaces as InterruptedException.
                        Thread.sleep(delay);
                    }
                } catch (InterruptedException | IOException e) {
                    // stopPing interrupts the session; an I/O failure ends it.
                } finally {
                    // Clears session only if it still holds this thread, so an older session
                    // ending cannot wipe a newer one; an IOException end also makes isPinging
                    // false this way.
                    session.compareAndSet(Thread.currentThread(), null);
                }
            }
        });
        // Set before start, so the loop's first check already sees this thread; if it were set
        // after start, the thread could find another value and quit at once.
        session.set(thread);
        thread.start();
    }

    @Override
    public boolean isPinging() {
        return session.get() != null;
    }

    @Override
    public void stopPing() {
        Thread running = session.getAndSet(null);
        if (running != null) {
            running.interrupt();
        }
        // Also kills a ping process that is already running, so stopping does not wait out the
        // reply timeout.
        command.cancel();
    }
}
