/*
 * Callback invoked with the service when it begins a ping session.
 */
package com.melririo.superpingerantilagpro;

public interface IPingSessionStartedEventHandler
{
    void onPingSessionStarted(IPingService source);
}
