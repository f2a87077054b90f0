/*
 * Checks the Android side of the helper under Robolectric: the restart alarm and its intent, daily
 * notification alarms and the notification they post, and showing a ready interstitial on entering
 * screen 8. launch() builds the activity with an optional intent and idles the main looper so
 * startup work finishes.
 */
package ads.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melrora.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import ads.game.GameConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    private static AndroidLauncher launch(Intent intent) {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    @Test
    public void restartAlarmRelaunchesAsRestart() {
        Context context = RuntimeEnvironment.getApplication();
        // Should schedule a one-shot alarm within a few seconds whose operation starts the
        // activity with id 1999 as an extra.
        AdsHelper.scheduleRestart(new Intent(context, AndroidLauncher.class), context, 1999);
        ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(0, alarm.interval);
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() < 5000);
        assertTrue(shadowOf(alarm.operation).isActivityIntent());
        Intent start = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(1999, start.getIntExtra("id", 0));
        // Both the restart intent and a plain launch should report launch id -1.
        assertEquals(-1, launch(start).gameBridge.getLaunchId());
        assertEquals(-1, launch(null).gameBridge.getLaunchId());
    }

    @Test
    public void dailyAlarmPostsNotificationOpeningLauncher() {
        AndroidLauncher launcher = launch(null);
        // One time two minutes ahead and one a minute past; the past time should roll over to the
        // same minute tomorrow.
        Calendar soon = Calendar.getInstance(), passed = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 2);
        passed.add(Calendar.MINUTE, -1);
        launcher.gameBridge.scheduleNotification(5, "Gift", "Come back", soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        launcher.gameBridge.scheduleNotification(6, "Old", "Past", passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE));
        passed.add(Calendar.DAY_OF_YEAR, 1);
        ShadowAlarmManager alarms = shadowOf(launcher.getSystemService(AlarmManager.class));
        List<ScheduledAlarm> all = alarms.getScheduledAlarms();
        ScheduledAlarm gift = all.get(0);
        // Alarm times are cut to whole minutes, so the expected values divide by 60000 and
        // multiply back.
        assertEquals(soon.getTimeInMillis() / 60000 * 60000, gift.triggerAtTime);
        assertEquals(passed.getTimeInMillis() / 60000 * 60000, all.get(1).triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, gift.interval);
        // Firing the alarm should post a notification with the given title and text; the last
        // intent it opens relaunches with id 5.
        alarms.fireAlarm(gift);
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(launcher.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Gift", shadowOf(posted).getContentTitle());
        assertEquals("Come back", shadowOf(posted).getContentText());
        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();
        assertEquals(5, launch(tap[tap.length - 1]).gameBridge.getLaunchId());
    }

    @Test
    public void resultScreenShowsReadyInterstitial() {
        AndroidLauncher launcher = launch(null);
        AdsManager helper = launcher.gameHelper;
        // Screen 8 is first entered while the helper is null, which should show nothing. With the
        // helper back, screen 7 shows no dialog, and only the next entry into screen 8 opens one.
        launcher.gameHelper = null;
        GameConfig.setScreenId(8);
        launcher.gameHelper = helper;
        assertTrue(launcher.gameBridge.isAdReady());
        GameConfig.setScreenId(7);
        assertNull(ShadowDialog.getLatestDialog());
        GameConfig.setScreenId(8);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
