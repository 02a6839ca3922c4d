/*
 * Manages ping sessions: init supplies the command and a delay, startPing and stopPing control a
 * session, isPinging reports its state, and registered handlers are told when a session starts and
 * when a ping completes.
 */
package com.melririo.superpingerantilagpro;

import java.net.InetAddress;

public interface IPingService
{
    void init(IPingCommand command, int delay);
    void registerPingCompletedEventHandler(IPingCompletedEventHandler handler);
    void unregisterPingCompletedEventHandler(IPingCompletedEventHandler handler);
    void registerPingSessionStartedEventHandler(IPingSessionStartedEventHandler pingSessionStartedEventHandler);
    void unregisterPingSessionStartedEventHandler(IPingSessionStartedEventHandler pingSessionStartedEventHandler);
    void startPing(InetAddress targetAddress);
    boolean isPinging();
    void stopPing();
}
