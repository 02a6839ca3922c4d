package com.melririo.superpingerantilagpro;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The main screen: the chosen mode, the ON/OFF switch, four radio levels and the MODE_A1 list.
 * Its static fields are the settings and state that MODE_A1 and NotificationIntentService share.
 */
public class MainActivity extends FragmentActivity {

    // Mode A1's settings, the mode marked at start.
    public static String stringMODEBERAPA = MODE_A1.modeA1;
    public static boolean automode = true;
    public static int delayPING = 1100;
    public static int SPEEDBERAPA = 1;
    public static int modeswitch = 1;

    public static TextView textmode;
    public static RadioButton radioButton1;
    public static RadioButton radioButton2;
    public static RadioButton radioButton3;
    public static RadioButton radioButton4;

    // 0 off, 1 on
    public static int superad = 0;
    public static boolean DIBACKGROUND = false;
    public static int menit = 0;
    public static int detik = 0;
    // last reply time in ms
    public static float waktuping = 0;
    // The setting ping.host points every ping at one host; without it the rotation in
    // NotificationIntentService.CALLPING_2 starts from "".
    public static String PingKE = System.getProperty("ping.host", "");
    public static int kecepatanRADIO = 0;
    public static boolean loadingpasAWAL = false;

    static NotificationIntentService mService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = ((NotificationIntentService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        textmode = findViewById(R.id.textmode);
        textmode.setText(stringMODEBERAPA);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);
        radioButton3 = findViewById(R.id.radioButton3);
        radioButton4 = findViewById(R.id.radioButton4);

        final Button buttonONOFF = findViewById(R.id.buttonONOFF);
        buttonONOFF.setText(superad == 1 ? R.string.on : R.string.off);
        buttonONOFF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                superad = superad == 1 ? 0 : 1;
                buttonONOFF.setText(superad == 1 ? R.string.on : R.string.off);
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MODE_A1()).commit();
        }

        // A second start command while the service runs would start a second pair of timers.
        if (!loadingpasAWAL) {
            loadingpasAWAL = true;
            NotificationIntentService.KILL_ALL_PROCCESS = false;
            startService(NotificationIntentService.createIntentStartNotificationService(this));
        }
        // No BIND_AUTO_CREATE, so the binding does not keep the service alive against stopSelf.
        bindService(new Intent(this, NotificationIntentService.class), connection, 0);
    }

    /**
     * Applies a newly chosen mode to the running service; RESETTIMER is the only way a changed
     * delayPING reaches its timer2.
     */
    public static void GANTIMODE() {
        if (mService != null) {
            mService.RESETTIMER();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DIBACKGROUND = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        DIBACKGROUND = true;
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        mService = null;
        super.onDestroy();
    }
}
