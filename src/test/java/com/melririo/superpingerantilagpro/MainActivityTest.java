/*
 * Robolectric tests for MainActivity and its MODE_A1 fragment. They cover the screen it opens on,
 * what choosing a mode writes to the shared static settings and how that reaches the bound
 * service. They also check that the service is started once and that the ON/OFF switch and
 * pause/resume flip superad and DIBACKGROUND. Those settings are static and outlive each test, so
 * resetStatics runs before and after every test, and NotificationIntentServiceTest reuses it.
 * setUp builds the service first and registers its binder, so the activity's bindService connects
 * to that same instance.
 */
package com.melririo.superpingerantilagpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ServiceController<NotificationIntentService> service;

    /** Puts back the shared static state that the app starts with. */
    static void resetStatics() {
        // Mirrors MainActivity's field initialisers plus the service's two static flags; a new
        // static in either class needs a line here, or one test's values would carry into the
        // next.
        MainActivity.stringMODEBERAPA = MODE_A1.modeA1;
        MainActivity.automode = true;
        MainActivity.delayPING = 1100;
        MainActivity.SPEEDBERAPA = 1;
        MainActivity.modeswitch = 1;
        MainActivity.superad = 0;
        MainActivity.DIBACKGROUND = false;
        MainActivity.menit = 0;
        MainActivity.detik = 0;
        MainActivity.waktuping = 0;
        MainActivity.PingKE = System.getProperty("ping.host");
        MainActivity.kecepatanRADIO = 0;
        MainActivity.loadingpasAWAL = false;
        NotificationIntentService.SEKALI_NOTIFOFF = false;
        NotificationIntentService.KILL_ALL_PROCCESS = false;
    }

    @Before
    public void setUp() {
        resetStatics();
        // The host's part: the service that the activity starts, and its binder for the bind.
        Application app = RuntimeEnvironment.getApplication();
        // Built before any launch, so the binder handed to the shadow below belongs to the
        // instance that GANTIMODE will reach.
        service = Robolectric.buildService(NotificationIntentService.class).create();
        // Robolectric answers bindService for this component with this binder; without it the
        // activity's mService would stay null and GANTIMODE would do nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NotificationIntentService.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        // Destroys the service built in setUp before the statics are put back.
        service.destroy();
        resetStatics();
    }

    private ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what onCreate posted to the main looper, among it the fragment transaction that
        // inflates MODE_A1's buttons and the service connection callback.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static int startCommands(Application app) {
        String start = NotificationIntentService.createIntentStartNotificationService(app).getAction();
        int count = 0;
        // Taking the next started service removes it from the shadow's queue, so each call counts
        // only the starts since the previous call, and intents with other actions are skipped.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (start.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void opensOnModeA1() {
        MainActivity activity = launch().get();
        assertEquals(MODE_A1.modeA1, MainActivity.textmode.getText().toString());
        // The chosen mode's button is hidden and its label reads the selected text, while every
        // other mode button stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonmodeA1).getVisibility());
        assertEquals("YOU SELECTED THIS MODE", ((TextView) activity.findViewById(R.id.textViewA1)).getText().toString());
        for (int id : new int[] {R.id.buttonmodeA2, R.id.buttonmodeA3, R.id.buttonmodeA4, R.id.buttonmodeA5,
                R.id.buttonmodeA6, R.id.buttonmodeA7, R.id.buttonmodeA8, R.id.buttonmodeA9, R.id.buttonmodeA10}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertTrue(MainActivity.radioButton1.isChecked());
        assertEquals(0, MainActivity.superad);
    }

    @Test
    public void choosingAModeWritesItsSettingsAndMarksIt() throws InterruptedException {
        launch();
        // Mode A6's values, as asserted below, are automode off, a 500 ms delay and speed 2; its
        // button hides, and A1's comes back with the default small title.
        MODE_A1.buttonmodeA6.performClick();
        assertFalse(MainActivity.automode);
        assertEquals(500, MainActivity.delayPING);
        assertEquals(2, MainActivity.SPEEDBERAPA);
        assertEquals(MODE_A1.modeA6, MainActivity.textmode.getText().toString());
        assertEquals(View.GONE, MODE_A1.buttonmodeA6.getVisibility());
        assertEquals("YOU SELECTED THIS MODE", MODE_A1.textViewA6.getText().toString());
        assertEquals(View.VISIBLE, MODE_A1.buttonmodeA1.getVisibility());
        assertEquals(MODE_A1.TEXT_JUDUL_KECIL, MODE_A1.textViewA1.getText().toString());
        // GANTIMODE restarted the bound service's timers, whose first tick posts the status.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The timers tick off the main thread, so the notification is polled for up to five
        // seconds instead of checked once.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(nm).getNotification(19982009) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertNotNull(shadowOf(nm).getNotification(19982009));
    }

    @Test
    public void switchStartsServiceOnceAndBackgroundFollowsPause() {
        // Set beforehand to check that onCreate clears it before starting the service.
        NotificationIntentService.KILL_ALL_PROCCESS = true;
        ActivityController<MainActivity> activity = launch();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, startCommands(app));
        assertFalse(NotificationIntentService.KILL_ALL_PROCCESS);
        // A second launch finds loadingpasAWAL still true from the first, so it sends no start
        // command.
        launch();
        assertEquals(0, startCommands(app));

        Button onOff = activity.get().findViewById(R.id.buttonONOFF);
        assertEquals("OFF", onOff.getText().toString());
        onOff.performClick();
        assertEquals(1, MainActivity.superad);
        assertEquals("ON", onOff.getText().toString());
        onOff.performClick();
        assertEquals(0, MainActivity.superad);
        assertEquals("OFF", onOff.getText().toString());

        // Pause and resume go through the activity lifecycle, which sets and clears DIBACKGROUND.
        activity.pause();
        assertTrue(MainActivity.DIBACKGROUND);
        activity.resume();
        assertFalse(MainActivity.DIBACKGROUND);
    }
}
