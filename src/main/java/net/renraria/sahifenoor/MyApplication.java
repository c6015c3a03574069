/*
 * Each time the process starts, this sets up the database singleton and then schedules a repeating
 * daily wake-up broadcast to AuthenticationService that carries a product id and a notification
 * title; any exception during this setup is logged instead of being thrown.
 */
package net.renraria.sahifenoor;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import net.pritevo.logApi.logError;
import net.pritevo.updateappapi.AuthenticationService;
import net.renraria.sahifenoor.DB.DBclass;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {

            // Runs before the alarm setup, so the database instance exists even if the scheduling
            // steps below throw.
            initSingletons();
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent setalarmIntent = new Intent();

            setalarmIntent.putExtra(getString(R.string.bndl_product_id),
                                                     "76");
            setalarmIntent.putExtra(getString(R.string.bndl_noti_title),
                                                     getString(R.string.txt_notification_update_title));

            setalarmIntent.setClass(getApplicationContext(), AuthenticationService.class);

            // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // launches, so its extras are refreshed and setRepeating replaces the earlier alarm
            // rather than adding another.
            PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 95123, setalarmIntent,
                                                          PendingIntent.FLAG_UPDATE_CURRENT);
            // Trigger time 0 is already past, so the first broadcast fires at once, then once a
            // day.
            am.setRepeating(AlarmManager.RTC_WAKEUP, 0,
                            AlarmManager.INTERVAL_DAY, pi);
        } catch (Exception ex) {
            // Swallowing the exception here lets application start-up go on without the alarm.
            logError.getInstance().LogError(ex);
        }
    }

    protected void initSingletons() {
        DBclass.initInstance(getApplicationContext());
    }

}
