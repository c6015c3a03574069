/*
 * Robolectric tests of the launcher: a readable database row after startup, the five home tiles,
 * the menu icon paging, and the daily alarm registered at start. Its static helpers startMain,
 * clickMenu and networkDown are reused by the other test classes. They all build on this same
 * startup sequence.
 */
package net.renraria.sahifenoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import net.renraria.sahifenoor.Activity.MainSahifeNoorActivity;
import net.renraria.sahifenoor.DB.DBclass;
import net.renraria.sahifenoor.Model.DataTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static MainSahifeNoorActivity startMain() {
        // setup() runs create, start and resume. Idling the main looper afterwards runs any work
        // posted during startup, so views and pager are settled before assertions.
        MainSahifeNoorActivity main = Robolectric.buildActivity(MainSahifeNoorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static MainSahifeNoorActivity clickMenu(int position) {
        MainSahifeNoorActivity main = startMain();
        ((ListView) main.findViewById(R.id.lst_menu)).performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static void networkDown() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes getActiveNetworkInfo return null, which
        // NetworkAvailable reports as offline. It must be called before the action under test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startCopiesTheDatabaseAndShowsTheFiveTiles() {
        MainSahifeNoorActivity main = startMain();
        // Row ID 1 must exist right after startup, and its second requested column, TYPE_ID, must
        // be 1.
        Cursor row = DBclass.getInstance().Select(main.getString(R.string.tbl_data), DataTable.ID + "=1",
                new String[] { DataTable.TITLE, DataTable.TYPE_ID });
        assertTrue(row.moveToNext());
        assertEquals(1, row.getInt(1));
        assertEquals(0, MainSahifeNoorActivity._viewPager.getCurrentItem());
        for (int id : new int[] { R.id.img_item_1, R.id.img_item_2, R.id.img_item_3, R.id.img_item_4, R.id.img_item_5 })
            assertTrue(main.findViewById(id).isShown());
    }

    @Test
    public void menuIconFlipsBetweenHomeAndMenu() {
        MainSahifeNoorActivity main = startMain();
        View menu = main.findViewById(R.id.img_menu);
        menu.performClick();
        assertEquals(1, MainSahifeNoorActivity._viewPager.getCurrentItem());
        menu.performClick();
        assertEquals(0, MainSahifeNoorActivity._viewPager.getCurrentItem());
    }

    @Test
    public void startSchedulesTheDailyUpdateCheck() throws Exception {
        // No activity is started in this test, so the alarm must already have been scheduled when
        // the application was created.
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());

        // Cleared first, so that get(0) below is this broadcast's log line and not an earlier one.
        ShadowLog.clear();
        // Sending the alarm's PendingIntent delivers the broadcast. After the looper idles, the
        // receiver's log line must hold the expected product id and the update notification title.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        String logged = ShadowLog.getLogsForTag("AuthenticationService").get(0).msg;
        assertTrue(logged, logged.contains("76") && logged.contains(app.getString(R.string.txt_notification_update_title)));
    }
}
