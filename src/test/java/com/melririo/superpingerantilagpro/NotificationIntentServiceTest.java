/*
 * Robolectric tests that drive NotificationIntentService directly, launching the activity only
 * where its radio buttons are needed. They check the status notification's text and ongoing flag
 * for each mix of superad, DIBACKGROUND and waktuping, and the timer ticks that measure the ping.
 * They also check the rules CALLPING and CALLPING_2 apply to the shared settings, and the reset on
 * destroy and on task removal. Every test starts and ends with resetStatics. tearDown also stops
 * the timers and kills any ping process left in _process, so neither runs on into the next test.
 */
package com.melririo.superpingerantilagpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationIntentServiceTest {

    /**
     * The id the service posts its status notification under; the tests look the notification up
     * by this value.
     */
    private static final int ID = 19982009;

    private ServiceController<NotificationIntentService> controller;
    private NotificationIntentService service;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        MainActivityTest.resetStatics();
        controller = Robolectric.buildService(NotificationIntentService.class).create();
        service = controller.get();
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    @After
    public void tearDown() {
        service.stoptimertask();
        if (NotificationIntentService._process != null) {
            NotificationIntentService._process.destroy();
        }
        MainActivityTest.resetStatics();
    }

    private String statusText() {
        Notification notification = notifications.getNotification(ID);
        // Null when nothing is posted under the id, which lets tests check that a call posted
        // nothing.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private boolean ongoing() {
        // The ongoing flag marks a notification the user cannot swipe away, and the tests expect
        // it only while superad is 1.
        return (notifications.getNotification(ID).flags & Notification.FLAG_ONGOING_EVENT) != 0;
    }

    @Test
    public void statusNotificationFollowsTheState() {
        service.SHOWNOTIF();
        assertEquals("STATUS : OFF ", statusText());
        assertFalse(ongoing());
        // After cancelAll, a repeated off call posts nothing, so the off status is expected once
        // after each switch to off, not on every call.
        manager.cancelAll();
        service.SHOWNOTIF();
        assertNull(statusText());

        MainActivity.superad = 1;
        service.SHOWNOTIF();
        // In the foreground the text does not depend on the ping time.
        assertEquals("ACTIVE - lets play the games", statusText());
        assertTrue(ongoing());

        MainActivity.superad = 0;
        service.SHOWNOTIF();
        assertEquals("STATUS : OFF ", statusText());

        MainActivity.superad = 1;
        MainActivity.DIBACKGROUND = true;
        service.SHOWNOTIF();
        // In the background, with no ping time yet (waktuping 0), the text says it is waiting for
        // a reply.
        assertEquals("ACTIVE - waiting for server response", statusText());
        MainActivity.waktuping = 23.456f;
        service.SHOWNOTIF();
        // Minutes and seconds come from menit and detik, both 0 here, and the time is shown with
        // two decimals, so 23.456 becomes 23.46.
        assertTrue(statusText(), statusText().startsWith("ACTIVE - 0m0s  |  23.46 ms - "));
        assertTrue(ongoing());
    }

    @Test
    public void tickMeasuresThePing() throws InterruptedException {
        MainActivity.superad = 1;
        // Two start commands in a row; the check at the end expects the second to have replaced
        // the first pair of timers.
        controller.startCommand(0, 1);
        controller.startCommand(0, 2);
        // The five-minute restart begins the count again.
        MainActivity.menit = 5;
        // Polls for up to ten seconds, because the measurement arrives from timer and ping
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (MainActivity.waktuping <= 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(MainActivity.waktuping > 0);
        assertEquals(0, MainActivity.menit);

        // The second start replaced the first timers, so stopping leaves none ticking.
        service.stoptimertask();
        // If any timer were still running, detik would advance during the 1.5 s sleep.
        int detik = MainActivity.detik;
        Thread.sleep(1500);
        assertEquals(detik, MainActivity.detik);
    }

    @Test
    public void callPingReadsTheRadioAndSendsManualBursts() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NotificationIntentService.class), service.onBind(null));
        // Launching the activity fills the static radio buttons that CALLPING reads, and binds
        // this service.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.automode = false;
        // The expected kecepatanRADIO as radio buttons 4, 3, 2 and 1 are checked in turn.
        int[] levels = {8, 4, 2, 0};
        android.widget.RadioButton[] radios = {MainActivity.radioButton4, MainActivity.radioButton3,
                MainActivity.radioButton2, MainActivity.radioButton1};
        for (int i = 0; i < radios.length; i++) {
            radios[i].setChecked(true);
            service.CALLPING();
            assertEquals(levels[i], MainActivity.kecepatanRADIO);
            // Kills any ping a call started, so the next call and tearDown begin with none
            // running.
            if (NotificationIntentService._process != null) {
                NotificationIntentService._process.destroy();
            }
        }

        // SPEEDBERAPA 2: one ping through PingAz and one through PingBz.
        MainActivity.superad = 1;
        MainActivity.DIBACKGROUND = true;
        MainActivity.SPEEDBERAPA = 2;
        ShadowLog.clear();
        service.CALLPING();
        long end = System.currentTimeMillis() + 5000;
        // Each PingCommand.execute logs once under this tag, so two entries mean both senders ran
        // their ping.
        while (ShadowLog.getLogsForTag("Ping Command").size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ping Command");
        assertEquals(2, logs.size());
        for (ShadowLog.LogItem log : logs) {
            // The logged command list ends with the timeout and target: by PingCommand's rounding,
            // a -W of 1 means a timeout of at most 1000 ms, and the expected target is 127.0.0.1.
            assertTrue(log.msg, log.msg.endsWith("-W, 1, 127.0.0.1]"));
        }
    }

    @Test
    public void callPing2Rules() throws Exception {
        // Rotation, while nothing can ping: automode off, radio level 0, no timers.
        MainActivity.automode = false;
        MainActivity.PingKE = "8.8.8.8";
        MainActivity.waktuping = 0;
        service.CALLPING_2();
        assertEquals("8.8.4.4", MainActivity.PingKE);
        // A slow reply of 170 ms is expected to move the host on again and cut delayPING by 100,
        // from 1000 to 900.
        MainActivity.waktuping = 170;
        MainActivity.delayPING = 1000;
        service.CALLPING_2();
        assertEquals("www.google.com", MainActivity.PingKE);
        assertEquals(900, MainActivity.delayPING);
        // A 50 ms reply is expected to leave the host where it is.
        MainActivity.waktuping = 50;
        service.CALLPING_2();
        assertEquals("www.google.com", MainActivity.PingKE);
        String elsewhere = new String("8.8.8.8");
        MainActivity.PingKE = elsewhere;
        MainActivity.waktuping = 0;
        service.CALLPING_2();
        // A different String object with the same text is left in place, so the rotation is
        // expected to match hosts by reference, not by equals.
        assertSame(elsewhere, MainActivity.PingKE);
        MainActivity.PingKE = System.getProperty("ping.host");

        // The delay cut at 130 and the clamp back to 1000.
        MainActivity.waktuping = 130;
        MainActivity.delayPING = 150;
        service.CALLPING_2();
        assertEquals(1000, MainActivity.delayPING);

        // Automode: the speed step at 120 and the wrap above 15 with its delay cut.
        MainActivity.automode = true;
        MainActivity.modeswitch = 7;
        // With automode on, a 120 ms reply is expected to raise SPEEDBERAPA by one, from 3 to 4.
        MainActivity.waktuping = 120;
        MainActivity.SPEEDBERAPA = 3;
        service.CALLPING_2();
        assertEquals(4, MainActivity.SPEEDBERAPA);
        // From 15 the step is expected to wrap to 1 and take 100 off delayPING, from 1000 to 900,
        // while modeswitch 7 lies outside the cycle and stays.
        MainActivity.SPEEDBERAPA = 15;
        service.CALLPING_2();
        assertEquals(1, MainActivity.SPEEDBERAPA);
        assertEquals(900, MainActivity.delayPING);
        assertEquals(7, MainActivity.modeswitch);

        // The modeswitch cycle; 6 also runs step 1, so it ends at 2.
        MainActivity.waktuping = 50;
        MainActivity.modeswitch = 0;
        // Each call at a 50 ms reply moves one step; the step 1 run leaves its ping process in
        // _process, which the lines below inspect.
        for (int expected : new int[] {1, 2, 3, 4, 5, 6, 2}) {
            service.CALLPING_2();
            assertEquals(expected, MainActivity.modeswitch);
        }
        // Step 1's ping process reaches the ping.host setting and gets its reply.
        Process ping = NotificationIntentService._process;
        // waitFor with a timeout returns false if ping has not exited within ten seconds; an exit
        // value of 0 means at least one reply arrived.
        assertTrue(ping.waitFor(10, TimeUnit.SECONDS));
        String output = new String(ping.getInputStream().readAllBytes());
        assertEquals(output, 0, ping.exitValue());
        assertTrue(output, output.contains("--- 127.0.0.1 ping statistics ---"));
    }

    @Test
    public void stoppingClearsEverything() throws InterruptedException {
        MainActivity.superad = 1;
        MainActivity.menit = 3;
        MainActivity.loadingpasAWAL = true;
        service.SHOWNOTIF();
        // Destroy is expected to remove all notifications, zero superad and menit, set the kill
        // flag and clear loadingpasAWAL, so the next activity start sends a start command again.
        controller.destroy();
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertEquals(0, MainActivity.superad);
        assertEquals(0, MainActivity.menit);
        assertTrue(NotificationIntentService.KILL_ALL_PROCCESS);
        assertFalse(MainActivity.loadingpasAWAL);

        // With the kill flag set, nothing is posted.
        service = Robolectric.buildService(NotificationIntentService.class).create().get();
        // The kill flag, set by the destroy above and not reset, carries over to the new instance.
        MainActivity.superad = 1;
        service.SHOWNOTIF();
        assertTrue(notifications.getAllNotifications().isEmpty());

        NotificationIntentService.KILL_ALL_PROCCESS = false;
        MainActivity.superad = 1;
        MainActivity.menit = 3;
        service.SHOWNOTIF();
        // onTaskRemoved is expected to do the same reset as destroy.
        service.onTaskRemoved(new Intent());
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertEquals(0, MainActivity.superad);
        assertEquals(0, MainActivity.menit);
        assertTrue(NotificationIntentService.KILL_ALL_PROCCESS);

        // A tick on a timer thread, which has no Looper, takes the kill branch without a crash.
        Throwable[] thrown = new Throwable[1];
        // A plain thread plays the timer thread; any throwable is kept in the array so the test
        // thread can check it after join.
        Thread tick = new Thread(() -> {
            try {
                service.SHOWNOTIF();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        tick.start();
        tick.join();
        assertNull(thrown[0]);
    }
}
