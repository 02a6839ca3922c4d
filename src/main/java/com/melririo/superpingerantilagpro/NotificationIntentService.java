/*
 * Runs a ping service that keeps a notification showing live ping status and keeps launching pings
 * through the helper classes and the system ping command. onStartCommand calls RESETTIMER, which
 * starts two java.util.Timer threads. The one-second timer advances a minute/second clock,
 * refreshes the notification through SHOWNOTIF and measures one ping. The second timer calls
 * CALLPING and then CALLPING_2 at an interval taken from delayPING. All state is shared through
 * static fields of MainActivity (superad, menit, detik, waktuping, PingKE, delayPING, SPEEDBERAPA,
 * modeswitch, kecepatanRADIO), which both timer threads read and write. CLEARALLNOTIF, onDestroy
 * and onTaskRemoved stop the timers and remove the notification.
 */
package com.melririo.superpingerantilagpro;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.melririo.superpingerantilagpro.ping.PingResult;
import com.melririo.superpingerantilagpro.ping.PingStats;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationIntentService extends IntentService {

    private static final int NOTIFICATION_ID = 1;
    private static final String ACTION_START = "ACTION_START";
    private static final String ACTION_DELETE = "ACTION_DELETE";


    /**
     * Makes the "STATUS : OFF" notification post only once: SHOWNOTIF sets it after posting that
     * notification and clears it again whenever it posts an active one.
     */
    public static boolean SEKALI_NOTIFOFF = false;
    /**
     * When true, the next SHOWNOTIF stops both timers and clears every notification instead of
     * posting one; onDestroy and onTaskRemoved set it, and nothing in this class sets it back to
     * false.
     */
    public static boolean KILL_ALL_PROCCESS = false;

    /**
     * The one-second clock and notification timer created by startTimer; it is null while stopped,
     * so cancelling is skipped.
     */
    private Timer timer;
    /**
     * The ping burst timer created by startTimer2, whose period is fixed from delayPING when it is
     * created.
     */
    private Timer timer2;

    public static boolean SUDAHBERJALAN = false;

    private TimerTask timerTask;
    private TimerTask timerTask2;


    /**
     * Shared prefix for every ping command; each command copies this list before appending its own
     * arguments, so the shared list keeps only "ping".
     */
    private static ArrayList<String> BASE_CMD = new ArrayList<>();

    static {
        BASE_CMD.add("ping");
    }

    /**
     * The host of the ping commands in CALLPING_2: the setting ping.host, or 8.8.8.8 without it.
     */
    static final String PING_HOST = System.getProperty("ping.host", "8.8.8.8");


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The timers start only while menit is below 1. CLEARALLNOTIF sets menit to 0, so a later
        // start command starts them again, and RESETTIMER cancels any that are still running.
        if (MainActivity.menit < 1) {
            RESETTIMER();
        }

        // super.onStartCommand is not called, so start commands do not go to onHandleIntent
        // through IntentService's queue; START_STICKY asks the system to recreate the service
        // after it kills it.
        return START_STICKY;
    }


    /*
    This is the generic constructor with the name of the worker thread
     */
    public NotificationIntentService() {
        super(NotificationIntentService.class.getSimpleName());
    }
    void SHOWNOTIF() {




        // Shutdown path: runs on the timer thread, so stoptimertask cancels the very timer that is
        // running, and the current run still finishes.
        if (KILL_ALL_PROCCESS) {
            stoptimertask();
            CLEARALLNOTIF();
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        } else {
            // The channel ids come from the package name, for example
            // "MYcom.melririo.superpingerantilagpro". Creating a channel again with the same id only
            // updates its name and description and keeps the user's settings.
            String NOTIFICATION_CHANNEL_ID = "MY" + getPackageName();
            String channelName = "MYname" + getPackageName();


            String title = getResources().getString(R.string.app_name);


            // Built on every tick even when it is not shown. For example, menit 2, detik 7 and
            // waktuping 35.5 give "ACTIVE - 2m7s  |  35.50 ms - ", followed by SPEEDBERAPA,
            // modeswitch, delayPING and kecepatanRADIO joined with no separator. With 3, 2, 1000
            // and 0 that tail reads "3210000". String.format uses the default locale, so the
            // decimal mark can be a comma.
            final String aos_title = "ACTIVE - " + MainActivity.menit + "m" + MainActivity.detik + "s  |  " + String.format("%.2f ms", MainActivity.waktuping )  + " - " + MainActivity.SPEEDBERAPA +  MainActivity.modeswitch + MainActivity.delayPING+ MainActivity.kecepatanRADIO;
            final String aos_title2 = "ACTIVE - lets play the games";
            final String aos_title3 = "ACTIVE - waiting for server response";
            final String turn_off = "STATUS : OFF ";
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O on; older versions use the builder's
            // priority instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //CREATE NOTIF CHANNEL FOR OREO
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("This is my channel");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(false);
                // A null sound together with disabled vibration keeps the once-per-second updates
                // silent.
                channel.setSound(null, null);
                channel.setShowBadge(true);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(channel);
                }
            }

            // Tapping the notification brings up MainActivity with the launcher action and
            // category, as a launcher tap would.
            Intent notificationIntent = new Intent(this, MainActivity.class);

            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras on every refresh.
            PendingIntent intent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            String status;
            // Picks the text: superad 0 means off. Otherwise, while the app is in the foreground
            // it shows the short playing text. In the background it shows "waiting for server
            // response" until waktuping is positive, then the detailed line.
            if (MainActivity.superad == 0) {
                status = turn_off;
            } else {
                if (MainActivity.DIBACKGROUND) {
                    if (MainActivity.waktuping <= 0) {
                        status = aos_title3;
                    } else {
                        status = aos_title;
                    }
                } else {
                    status = aos_title2;
                }
            }


            if (MainActivity.superad == 0) {
                // The off notification is posted once and is not ongoing, so the user can swipe it
                // away without it returning every second.
                if (NotificationIntentService.SEKALI_NOTIFOFF == false) {
                    builder.setContentTitle(title).setContentText(status).setSmallIcon(R.mipmap.ic_launcher).setPriority(NotificationCompat.PRIORITY_LOW).setContentIntent(intent).setAutoCancel(true).setOngoing(false).setOnlyAlertOnce(true);
                    Notification notification1 = builder.getNotification();
                    // startForeground and both notify calls use the same id 19982009, so each call
                    // replaces the previous notification rather than adding another.
                    startForeground(19982009, notification1);
                    mNotificationManager.notify(19982009, notification1);
                    mNotificationManager.notify(19982009, builder.build());
                    NotificationIntentService.SEKALI_NOTIFOFF = true;
                }
            } else {
                // While active the notification is ongoing, so it cannot be swiped away and is
                // replaced in place every second.
                builder.setContentTitle(title).setContentText(status).setSmallIcon(R.mipmap.ic_launcher).setPriority(NotificationCompat.PRIORITY_LOW).setContentIntent(intent).setAutoCancel(true).setOngoing(true).setOnlyAlertOnce(true);
                Notification notification = builder.getNotification();
                startForeground(19982009, notification);
                mNotificationManager.notify(19982009, notification);
                mNotificationManager.notify(19982009, builder.build());
                // Clearing the flag lets the off notification be posted again the next time
                // superad drops to 0.
                if (NotificationIntentService.SEKALI_NOTIFOFF == true) {
                    NotificationIntentService.SEKALI_NOTIFOFF = false;
                }
            }
        }
    }




    public void RESETTIMER() {
        // Both timers are cancelled before new ones start, so calling this while they run never
        // leaves duplicate timers; a cancelled Timer cannot be reused, hence the fresh instances.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        // Both new timers read MainActivity values at this moment; startTimer2 captures delayPING
        // as its period.
        startTimer2();
        startTimer();
    }


    public void startTimer() {
        // The task runs on the Timer's own background thread, not on the main thread.
        timer = new Timer();

        timerTask = new TimerTask() {
            public void run() {
                // After menit reaches 5, RESETTIMER cancels this timer and starts new ones, but
                // this run still continues below. The clock therefore restarts at menit 0 while
                // detik keeps counting.
                if (MainActivity.menit >= 5) {     // restart both timers after five minutes
                    MainActivity.menit = 0;
                    RESETTIMER();
                }
                SHOWNOTIF();


                // Second/minute clock: at detik 59 the next tick sets detik 0 and adds one minute.
                // Counting starts after the first one-second delay, so menit reaches 5 after 300
                // ticks and the tick after that triggers the reset.
                if (MainActivity.detik >= 59) {
                    MainActivity.menit += 1;
                    MainActivity.detik = 0;
                } else {
                    MainActivity.detik += 1;
                }

                if (MainActivity.superad == 1) {
                    // One ping per tick while active; its measured time becomes waktuping, which
                    // drives the notification text and the host and delay changes in CALLPING_2.
                    PingCek.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing(new PingCek.PingListener() {
                        @Override
                        public void onResult(PingResult pingResult) {
                            MainActivity.waktuping =  pingResult.getTimeTaken();

                        }

                        @Override
                        public void onFinished(PingStats pingStats) {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

                }




            }
        };

        // First run after one second, then every second; a run that takes longer than a second
        // delays the later runs.
        timer.schedule(timerTask, 1000, 1000);    //1000 = 1SECOND
    }

    public void startTimer2() {
        timer2 = new Timer();

        timerTask2 = new TimerTask() {
            public void run() {
                CALLPING();
            }
        };

        // The period is fixed here. For example, delayPING 1000 gives a burst every 1200 ms, and
        // later changes to delayPING take effect only after the next RESETTIMER.
        timer2.schedule(timerTask2, MainActivity.delayPING+200,MainActivity.delayPING+200 );
    }


    Handler handler;
    Runnable runnable;


    void CALLPING() {
        try {
            // Maps the checked radio button to 0, 2, 4 or 8. If several are checked, the last
            // matching check wins.
            if (MainActivity.radioButton1.isChecked()) {
                MainActivity.kecepatanRADIO = 0;
            }
            if (MainActivity.radioButton2.isChecked()) {
                MainActivity.kecepatanRADIO = 2;
            }
            if (MainActivity.radioButton3.isChecked()) {
                MainActivity.kecepatanRADIO = 4;
            }
            if (MainActivity.radioButton4.isChecked()) {
                MainActivity.kecepatanRADIO = 8;
            }
            // Manual bursts run only when the service is active, the app is in the background and
            // automode is off; automode bursts happen in CALLPING_2 instead.
            if (MainActivity.superad == 1) {
                if (MainActivity.DIBACKGROUND) {
                    if (!MainActivity.automode) {

                        // Each level sends a fixed split of pings between PingAz, PingBz and
                        // PingCz. For example, level 7 sends 3 + 4 = 7 pings, and level 14 sends 4
                        // + 4 + 4 = 12. A level not listed sends nothing.
                        if (MainActivity.SPEEDBERAPA == 1) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();

                        }
                        if (MainActivity.SPEEDBERAPA == 2) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing();

                        }

                        if (MainActivity.SPEEDBERAPA == 3) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();

                        }

                        if (MainActivity.SPEEDBERAPA == 4) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();

                        }

                        if (MainActivity.SPEEDBERAPA == 5) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 6) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 7) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(4).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 8) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(4).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(4).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 9) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing();
                            PingCz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 10) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                            PingCz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 11) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                            PingCz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 12) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                            PingCz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(2).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 13) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                            PingCz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 14) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(4).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(4).doPing();
                            PingCz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(4).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 15) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(5).doPing();
                            PingBz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(5).doPing();
                            PingCz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(5).doPing();
                        }
                        // Levels 100 to 500 use PingAz only, with 3, 5, 6, 8 or 10 pings.
                        if (MainActivity.SPEEDBERAPA == 100) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 200) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(5).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 300) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(6).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 400) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(8).doPing();
                        }
                        if (MainActivity.SPEEDBERAPA == 500) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(10).doPing();
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
        // Any exception above is swallowed, so CALLPING_2 still runs on every burst.
        CALLPING_2();


    }

    void CALLPING_2() {


        // No reply yet (waktuping 0 or less) moves PingKE one step along the host list. An empty
        // PingKE enters at the first host, the last host wraps back to the first, and any other
        // value is left unchanged.
        if (MainActivity.waktuping <= 0){
            if (MainActivity.PingKE == "") { MainActivity.PingKE = "8.8.8.8"; } else
                if (MainActivity.PingKE == "8.8.8.8") { MainActivity.PingKE = "8.8.4.4"; } else
                    if (MainActivity.PingKE == "8.8.4.4") { MainActivity.PingKE = "www.google.com"; } else
                        if (MainActivity.PingKE == "www.google.com") { MainActivity.PingKE = "208.67.222.222"; } else
                            if (MainActivity.PingKE == "208.67.222.222") { MainActivity.PingKE = "www.youtube.com"; } else
                                if (MainActivity.PingKE == "www.youtube.com") { MainActivity.PingKE = "8.8.8.8"; }
        }
        // A slow reply of 170 ms or more also moves to the next host. It cannot be true in the
        // same call as the branch above, so PingKE moves at most one step per call.
        if (MainActivity.waktuping >= 170){
            if (MainActivity.PingKE == "") { MainActivity.PingKE = "8.8.8.8"; } else
                if (MainActivity.PingKE == "8.8.8.8") { MainActivity.PingKE = "8.8.4.4"; } else
                    if (MainActivity.PingKE == "8.8.4.4") { MainActivity.PingKE = "www.google.com"; } else
                        if (MainActivity.PingKE == "www.google.com") { MainActivity.PingKE = "208.67.222.222"; } else
                            if (MainActivity.PingKE == "208.67.222.222") { MainActivity.PingKE = "www.youtube.com"; } else
                                if (MainActivity.PingKE == "www.youtube.com") { MainActivity.PingKE = "8.8.8.8"; }
        }
        // Replies of 130 ms or more shorten delayPING by 100. For example, 200 becomes 100, which
        // the next check resets to 1000. The new value reaches the timer only after RESETTIMER.
        if (MainActivity.waktuping >= 130){
            MainActivity.delayPING = MainActivity.delayPING - 100;
        }
        if (MainActivity.delayPING <= 100){
            MainActivity.delayPING = 1000;
        }
        // Automode raises SPEEDBERAPA by one on each burst whose waktuping is 120 ms or more.
        if (MainActivity.automode == true) {
            if (MainActivity.waktuping >= 120) {
                MainActivity.SPEEDBERAPA = MainActivity.SPEEDBERAPA + 1;
            }
            // Past level 15 the level wraps to 1 and delayPING drops by 100, again resetting to
            // 1000 at 100 or below.
            if (MainActivity.SPEEDBERAPA > 15) {
                MainActivity.delayPING = MainActivity.delayPING - 100;
                MainActivity.SPEEDBERAPA = 1;
            }
            if (MainActivity.delayPING <= 100){
                MainActivity.delayPING = 1000;
            }

            // modeswitch steps through 0→1→2→3→4→5→6 and then back to 1, one step per burst,
            // alternating library pings with system ping processes. Step 6 is checked before the
            // chain below and sets 1, so the same call also runs step 1 and leaves modeswitch at
            // 2. Values outside 0 to 6 run nothing.
            if (MainActivity.modeswitch == 6) {
                PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(3).doPing(new PingAz.PingListener() {
                    @Override
                    public void onResult(PingResult pingResult) {

                    }

                    @Override
                    public void onFinished(PingStats pingStats) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

                try {
                    // ProcessBuilder passes each list element as one argument, so "-c 3" reaches
                    // ping as a single argument that contains a space.
                    List<String> command = new ArrayList<>(BASE_CMD);
                    command.add("-q");
                    command.add("-c 3");
                    command.add(PING_HOST);

                    Log.i("Ping Command", "Running Command: " + command);
                    // Only the most recently started process is kept in _process; this class
                    // neither reads its output nor waits for it.
                    _process = new ProcessBuilder().command(command).redirectErrorStream(true).start();
                } catch (IOException e) {
                }

                // Because step 6 sets 1 before the chain below is checked, the modeswitch == 1
                // branch also runs in this call.
                MainActivity.modeswitch = 1; //// SWITCH AGAIN
            }
            if (MainActivity.modeswitch == 5) {     //  (CMD)


                   try {
                        List<String> command = new ArrayList<>(BASE_CMD);
                        command.add("-q");
                        // The count follows the current automode level. For example, SPEEDBERAPA 7
                        // gives "-c 7".
                        command.add("-c " + MainActivity.SPEEDBERAPA);
                        command.add(PING_HOST);

                        Log.i("Ping Command", "Running Command: " + command);
                        _process = new ProcessBuilder().command(command).redirectErrorStream(true).start();
                    } catch (IOException e) {
                    }

                    // Step 5 returns here, because the chain below sits in this if's else branch.
                    MainActivity.modeswitch = 6; //// SWITCH AGAIN

            } else {
                if (MainActivity.modeswitch == 4) {
                    // PingAz sends as many pings as the current automode level.
                    PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(MainActivity.SPEEDBERAPA).doPing(new PingAz.PingListener() {
                        @Override
                        public void onResult(PingResult pingResult) {

                        }

                        @Override
                        public void onFinished(PingStats pingStats) {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                    try {
                        List<String> command = new ArrayList<>(BASE_CMD);
                        command.add("-q");
                        command.add("-c 1");
                        command.add(PING_HOST);

                        Log.i("Ping Command", "Running Command: " + command);
                        _process = new ProcessBuilder().command(command).redirectErrorStream(true).start();
                    } catch (IOException e) {
                    }

                    MainActivity.modeswitch = 5; //// SWITCH AGAIN

                } else {

                    if (MainActivity.modeswitch == 3) {     //  (CMD)

                        try {
                            List<String> command = new ArrayList<>(BASE_CMD);
                            command.add("-q");
                            command.add("-c 2");
                            command.add(PING_HOST);

                            Log.i("Ping Command", "Running Command: " + command);
                            _process = new ProcessBuilder().command(command).redirectErrorStream(true).start();
                        } catch (IOException e) {
                        }

                        MainActivity.modeswitch = 4; //// SWITCH AGAIN

                    } else {
                        if (MainActivity.modeswitch == 2) {
                            PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(MainActivity.SPEEDBERAPA).doPing(new PingAz.PingListener() {
                                @Override
                                public void onResult(PingResult pingResult) {

                                }

                                @Override
                                public void onFinished(PingStats pingStats) {

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                            MainActivity.modeswitch = 3; //// SWITCH AGAIN

                        } else {
                            if (MainActivity.modeswitch == 1) {    // (CMD)
                                try {
                                    List<String> command = new ArrayList<>(BASE_CMD);
                                    command.add("-q");
                                    command.add("-c " + MainActivity.SPEEDBERAPA);
                                    command.add(PING_HOST);

                                    Log.i("Ping Command", "Running Command: " + command);
                                    _process = new ProcessBuilder().command(command).redirectErrorStream(true).start();
                                } catch (IOException e) {
                                }
                                MainActivity.modeswitch = 2; //// SWITCH AGAIN

                            } else {
                                // State 0 is reached only when modeswitch starts at 0; the cycle
                                // never returns to it.
                                if (MainActivity.modeswitch == 0) {
                                    PingAz.onAddress(MainActivity.PingKE).setTimeOutMillis(1).setDelayMillis(1).setTimes(1).doPing(new PingAz.PingListener() {
                                        @Override
                                        public void onResult(PingResult pingResult) {

                                        }

                                        @Override
                                        public void onFinished(PingStats pingStats) {

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                                    MainActivity.modeswitch = 1; //// SWITCH AGAIN

                                }
                            }
                        }
                    }
                }

            }
        }


            // Runs on every burst whatever automode is, and only when the radio choice is above 0.
            if (MainActivity.kecepatanRADIO >0) {
                try {
                    List<String> command = new ArrayList<>(BASE_CMD);
                    command.add("-q");
                    // The digit is appended to "-c 1", so kecepatanRADIO 2, 4 or 8 gives "-c 12",
                    // "-c 14" or "-c 18".
                    command.add("-c 1"+ MainActivity.kecepatanRADIO);
                    command.add(PING_HOST);

                    Log.i("Ping Command", "Running Command: " + command);
                    _process = new ProcessBuilder().command(command).redirectErrorStream(true).start();
                } catch (IOException e) {

                }
            }


    }


    /**
     * in order to stop the timer
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            // Cancelling stops later runs but does not interrupt a run in progress; nulling lets
            // RESETTIMER and the null checks know the timer is gone.
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }



    /**
     * Creates an Intent that uses the Service API to start a notification
     *
     * @param context
     * @return the Intent
     */
    public static Intent createIntentStartNotificationService(Context context) {
        // The action is what onHandleIntent compares against to choose a handler.
        Intent intent = new Intent(context, NotificationIntentService.class);

        intent.setAction(ACTION_START);

        return intent;
    }

    /**
     * Creates an Intent that uses the Service API to delete a notification
     *
     * @param context
     * @return the Intent
     */
    public static Intent createIntentDeleteNotification(Context context) {
        // Marked with ACTION_DELETE, which onHandleIntent sends to processDeleteNotification.
        Intent intent = new Intent(context, NotificationIntentService.class);
        intent.setAction(ACTION_DELETE);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(getClass().getSimpleName(), "onHandleIntent, started handling a notification event");
        try {
            // Both checks run in turn; an action that matches neither does nothing before the
            // finally block.
            String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                processStartNotification();
            }

            if (ACTION_DELETE.equals(action)) {
                processDeleteNotification(intent);
            }



        } finally {
            // Releases the wake lock held for this intent if a WakefulBroadcastReceiver started
            // it; being in finally, this happens even if a handler throws.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }

    }


    @Override
    public void onDestroy() {

        // Timers stop before the notification is cleared, so no tick can post it again afterwards.
        stoptimertask();
        CLEARALLNOTIF();
        MainActivity.loadingpasAWAL = false;
        // Set last, so any SHOWNOTIF still running takes the shutdown path instead of posting.
        NotificationIntentService.KILL_ALL_PROCCESS = true;
        super.onDestroy();

    }

    @Override
    public void onLowMemory() {
    }

    /**
     * Handles the start notification action.
     */
    private void processStartNotification() {

    }

    /**
     * Handles the delete notification action.
     */
    private void processDeleteNotification(Intent intent) {

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Swiping the app from recents shuts down the same way as onDestroy, except that
        // loadingpasAWAL is left unchanged.
        stoptimertask();
        CLEARALLNOTIF();
        NotificationIntentService.KILL_ALL_PROCCESS = true;
        super.onTaskRemoved(rootIntent);
    }




    void CLEARALLNOTIF() {

        // superad 0 marks the service off for the timer and ping checks; menit 0 lets a later
        // onStartCommand start the timers again.
        MainActivity.superad = 0;
        MainActivity.menit = 0;


        // true also removes the foreground notification; cancelAll then clears any other
        // notifications this app posted.
        stopForeground(true);
        stopSelf();
        NotificationManager clearnotif = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        clearnotif.cancelAll();
        Intent serviceIntent = new Intent(getApplicationContext(), NotificationIntentService.class);
        stopService(serviceIntent);
        // clear again after one second, on the main thread, as a Timer thread has no Looper for
        // the CountDownTimer
        new Handler(Looper.getMainLooper()).post(() -> new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                NotificationManager clearnotif = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                clearnotif.cancelAll();
                Intent serviceIntent = new Intent(getApplicationContext(), NotificationIntentService.class);
                stopService(serviceIntent);
            }
        }.start());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns the same LocalBinder every time, so in-process clients can reach this
        // service through getService.
        return mBinder;
    }

    private final IBinder mBinder = new LocalBinder();




    public class LocalBinder extends Binder {
        /**
         * Returns this running instance; this works only for clients in the same process.
         */
        NotificationIntentService getService() {
            return NotificationIntentService.this;
        }
    }

    /**
     * Holds the last ping process started by CALLPING_2; each new command replaces the reference.
     */
    public static Process _process;

}
