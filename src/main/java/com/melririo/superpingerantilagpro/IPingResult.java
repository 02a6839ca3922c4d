/*
 * Serializable ping summary: target, packets sent and lost, and round-trip minimum, average,
 * maximum and mean deviation.
 */
package com.melririo.superpingerantilagpro;

import java.io.Serializable;
import java.net.InetAddress;

public interface IPingResult extends Serializable
{
    InetAddress getTargetAddress();
    int getPacketSent();
    int getPacketsLost();
    float getMinRtt();
    float getAvgRtt();
    float getMaxRtt();
    float getRttMeanDeviation();
}
