/*
 * Static Android helpers for the launcher. They set a one-shot alarm that relaunches an activity
 * and a daily repeating alarm that broadcasts notification text to AlarmReceiver. They also react
 * to a screen change with an ad. Alarms use immutable PendingIntents with FLAG_UPDATE_CURRENT, so
 * scheduling again with the same request code replaces the earlier extras rather than adding a
 * second alarm.
 */
package ads.mediation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.melrora.AlarmReceiver;
import com.melrora.AndroidLauncher;

import java.util.Calendar;

/**
 * The launcher's alarms (restart, daily notification) and its reaction to the screens the game
 * reports.
 */
public class AdsHelper {
    /**
     * GameConfig's screen id of the result screen.
     */
    public static final int RESULT_SCENE = 8;

    /**
     * Puts id into the intent's "id" extra and starts that activity intent by a one-shot alarm a
     * moment from now, so the app comes back after the process exits.
     */
    public static void scheduleRestart(Intent intent, Context context, int id) {
        intent.putExtra("id", id);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so the relaunch fires about 100 ms from now, or later once
        // the device is awake.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
    }

    /**
     * A daily alarm from the next hour:minute that broadcasts to AlarmReceiver. The request code
     * is the notification id, so each id keeps its own alarm.
     */
    public static void scheduleNotification(Context context, int notificationId, String title, String message, int hour, int minute) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("id", notificationId);
        intent.putExtra("header", title);
        intent.putExtra("content", message);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Rolls to tomorrow when today's time is not in the future. At 20:00, hour 9 minute 30
        // gives tomorrow 09:30, and a time exactly equal to now also rolls over.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) time.add(Calendar.DAY_OF_YEAR, 1);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * On the result screen an interstitial is shown when one is ready; other screens change
     * nothing.
     */
    public static void handleScene(AndroidLauncher launcher, int sceneId) {
        if (sceneId != RESULT_SCENE) return;
        // gameHelper can be null before the launcher sets it up; then no ad is shown.
        AdsManager helper = launcher.gameHelper;
        if (helper != null && helper.isAdReady()) helper.showAd();
    }
}
