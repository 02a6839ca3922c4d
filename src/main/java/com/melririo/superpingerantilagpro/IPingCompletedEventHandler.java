/*
 * Callback receiving each finished ping result and the service that produced it.
 */
package com.melririo.superpingerantilagpro;

public interface IPingCompletedEventHandler
{
    void onPingCompleted(IPingService sender, IPingResult result);
}
