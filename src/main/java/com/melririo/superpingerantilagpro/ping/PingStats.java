package com.melririo.superpingerantilagpro.ping;

/**
 * What a finished PingCek run sent and how many of those got no reply.
 */
public class PingStats {

    private final int noPings;
    private final int packetsLost;

    public PingStats(int noPings, int packetsLost) {
        this.noPings = noPings;
        this.packetsLost = packetsLost;
    }

    public int getNoPings() {
        return noPings;
    }

    public int getPacketsLost() {
        return packetsLost;
    }
}
