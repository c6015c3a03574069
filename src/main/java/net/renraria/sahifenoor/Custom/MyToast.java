/*
 * Builds, but does not show, a Toast whose view is inflated from widget_my_toast, with the message
 * in tvMessage. Callers still call show().
 */
package net.renraria.sahifenoor.Custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.renraria.sahifenoor.R;

/**
 * Toast that shows its message in the widget_my_toast layout.
 */
public class MyToast {

	public static Toast makeText_2(Context context, String message, int duration) {
		// Inflated with a null parent, so the layout root's own layout parameters are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.widget_my_toast, null);
		((TextView) view.findViewById(R.id.tvMessage)).setText(message);
		Toast toast = new Toast(context);
		toast.setDuration(duration);
		toast.setView(view);
		return toast;
	}
}
