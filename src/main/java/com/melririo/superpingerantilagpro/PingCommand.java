/*
 * Runs the system ping binary once per execute call, with a packet count and a whole-second reply
 * timeout, and waits for it to exit. It then parses the transmitted/received line and, when
 * present, the round-trip summary into a Result. The running Process is kept in a volatile field,
 * so another thread can see it through isRunning and kill it through cancel while execute blocks
 * in waitFor.
 */
package com.melririo.superpingerantilagpro;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system ping for one address and reads its summary.
 */
public class PingCommand implements IPingCommand {

    /**
     * Matches a summary such as "3 packets transmitted, 2 received", giving sent 3 and lost 3 - 2
     * = 1.
     */
    private static final Pattern PACKETS = Pattern.compile("(\\d+) packets transmitted, (\\d+) received");
    /**
     * Matches the four slash-separated round-trip figures, min/avg/max/mdev in that order, as in
     * "= 0.045/0.050/0.060/0.005 ms".
     */
    private static final Pattern RTT = Pattern.compile("= ([\\d.]+)/([\\d.]+)/([\\d.]+)/([\\d.]+) ms");

    private final int count;
    private final int timeoutSeconds;
    private volatile Process process;

    /**
     * ping's -W takes whole seconds, so the timeout is rounded up, to at least 1.
     */
    public PingCommand(int count, int timeoutMillis) {
        this.count = count;
        // For example, 1000 ms gives 1, 1001 gives 2 and 0 gives 1.
        this.timeoutSeconds = Math.max(1, (timeoutMillis + 999) / 1000);
    }

    @Override
    public IPingResult execute(InetAddress targetAddress) throws InterruptedException, IOException {
        // -n keeps addresses numeric, -q keeps only the summary, -c sets the packet count and -W
        // the wait per reply; getHostAddress passes the already resolved address as a literal.
        List<String> command = Arrays.asList("ping", "-n", "-q", "-c", String.valueOf(count),
                "-W", String.valueOf(timeoutSeconds), targetAddress.getHostAddress());
        Log.i("Ping Command", "Running Command: " + command);
        // Error output is merged into the same stream, so a failure message ends up in the
        // IOException text below.
        Process running = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Published only after start, so isRunning stays false while the process is being
        // launched.
        process = running;
        String output;
        try {
            // ping -q prints a few lines, so waiting before reading cannot fill the pipe.
            running.waitFor();
            output = readAll(running.getInputStream());
        } catch (InterruptedException e) {
            // An interrupt, such as the one PingService.stopPing sends, kills the process before
            // the exception propagates, so the ping does not outlive its caller.
            running.destroy();
            throw e;
        } finally {
            // Cleared on every exit path, so isRunning turns false once execute returns or throws.
            process = null;
        }
        Matcher packets = PACKETS.matcher(output);
        // A killed process or a count of 0 leaves no summary, and the tests expect exactly this
        // IOException for both.
        if (!packets.find()) {
            throw new IOException("no ping summary: " + output.trim());
        }
        Result result = new Result();
        result.targetAddress = targetAddress;
        result.packetSent = Integer.parseInt(packets.group(1));
        result.packetsLost = result.packetSent - Integer.parseInt(packets.group(2));
        Matcher rtt = RTT.matcher(output);
        // With no replies ping prints no rtt line, so all four times keep their default of 0.
        if (rtt.find()) {
            result.minRtt = Float.parseFloat(rtt.group(1));
            result.avgRtt = Float.parseFloat(rtt.group(2));
            result.maxRtt = Float.parseFloat(rtt.group(3));
            result.rttMeanDeviation = Float.parseFloat(rtt.group(4));
        }
        return result;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decodes with the platform default charset.
        return out.toString();
    }

    @Override
    public void cancel() {
        // Read once into a local, so execute's finally clearing the field between the check and
        // destroy cannot lead to a null dereference.
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }

    @Override
    public boolean isRunning() {
        return process != null;
    }

    static class Result implements IPingResult {
        InetAddress targetAddress;
        int packetSent;
        int packetsLost;
        float minRtt;
        float avgRtt;
        float maxRtt;
        float rttMeanDeviation;

        @Override
        public InetAddress getTargetAddress() {
            return targetAddress;
        }

        @Override
        public int getPacketSent() {
            return packetSent;
        }

        @Override
        public int getPacketsLost() {
            return packetsLost;
        }

        @Override
        public float getMinRtt() {
            return minRtt;
        }

        @Override
        public float getAvgRtt() {
            return avgRtt;
        }

        @Override
        public float getMaxRtt() {
            return maxRtt;
        }

        @Override
        public float getRttMeanDeviation() {
            return rttMeanDeviation;
        }
    }
}
