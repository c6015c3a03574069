// Stand-in for the update check of the maker's update library, which is not served: the receiver
// of the daily alarm only logs the product id and notification title it receives.
package net.pritevo.updateappapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AuthenticationService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("AuthenticationService", "update check for product "
                + intent.getStringExtra(context.getString(R.string.bndl_product_id)) + ": "
                + intent.getStringExtra(context.getString(R.string.bndl_noti_title)));
    }
}
