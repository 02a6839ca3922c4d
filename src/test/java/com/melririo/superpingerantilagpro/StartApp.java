/*
 * Runs the app inside Robolectric, steers it through system properties and prints the resulting
 * screen and notification state. The service is created first and its binder registered, so a bind
 * to that component resolves to it. Then the activity is set up, queued main-thread work is
 * drained and the service is started. Named taps are clicked in order, the activity is optionally
 * paused, and after a wall-clock wait the mode, switch, checked radio, ten rows and notification
 * are printed.
 */
package com.melririo.superpingerantilagpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app with Robolectric as its host: mvn -B test -Dtest=StartApp -Dtaps=... -Dbackground=true -Dseconds=5
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<NotificationIntentService> service = Robolectric.buildService(NotificationIntentService.class).create();
        // Registering before the activity is built lets a bind made during setup receive this
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NotificationIntentService.class), service.get().onBind(null));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs tasks posted during setup so their effects land before the service starts.
        ShadowLooper.idleMainLooper();
        service.startCommand(0, 1);

        // "taps" holds comma-separated view id names. An unset property splits to one empty
        // string, which the isEmpty check skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
                activity.get().findViewById(id).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        // Boolean.getBoolean is true only when the property equals "true", ignoring case.
        if (Boolean.getBoolean("background")) {
            activity.pause();
        }
        // For example, seconds=5 sleeps 5000 ms. The main looper is not idled during the wait.
        Thread.sleep(1000L * Integer.parseInt(System.getProperty("seconds", "5")));

        MainActivity main = activity.get();
        System.out.println("mode: " + MainActivity.textmode.getText());
        System.out.println("switch: " + ((Button) main.findViewById(R.id.buttonONOFF)).getText());
        for (RadioButton radio : new RadioButton[] {MainActivity.radioButton1, MainActivity.radioButton2,
                MainActivity.radioButton3, MainActivity.radioButton4}) {
            if (radio.isChecked()) {
                System.out.println("checked: " + radio.getText());
            }
        }
        // Rows 1 to 10 are found by name. A button that is not visible prints as "hidden".
        for (int i = 1; i <= 10; i++) {
            TextView label = main.findViewById(app.getResources().getIdentifier("textViewA" + i, "id", app.getPackageName()));
            Button button = main.findViewById(app.getResources().getIdentifier("buttonmodeA" + i, "id", app.getPackageName()));
            System.out.println(label.getText() + " [" + (button.getVisibility() == View.VISIBLE ? button.getText() : "hidden") + "]");
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when nothing was posted under this id.
        Notification notification = shadowOf(nm).getNotification(19982009);
        if (notification != null) {
            System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        } else {
            System.out.println("notification: none");
        }
        service.destroy();
    }
}
