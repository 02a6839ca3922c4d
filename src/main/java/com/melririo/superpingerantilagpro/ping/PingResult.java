package com.melririo.superpingerantilagpro.ping;

/**
 * One ping's reply time as PingCek reports it.
 */
public class PingResult {

    private final float timeTaken;

    public PingResult(float timeTaken) {
        this.timeTaken = timeTaken;
    }

    /**
     * The reply's round trip in ms, or 0 when no reply came.
     */
    public float getTimeTaken() {
        return timeTaken;
    }
}
