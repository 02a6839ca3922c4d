/*
 * Contract for one cancellable ping run against an address, returning its result.
 */
package com.melririo.superpingerantilagpro;

import java.io.IOException;
import java.net.InetAddress;

public interface IPingCommand
{
    IPingResult execute(InetAddress targetAddress) throws InterruptedException, IOException;
    void cancel();
    boolean isRunning();

}
