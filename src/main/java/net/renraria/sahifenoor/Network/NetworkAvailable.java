/*
 * Answers whether the active network is usable, through the ConnectivityManager of the context it
 * was built with.
 */
package net.renraria.sahifenoor.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkAvailable {

	Context context;

	/**
	 * Each check looks the connectivity service up again, so the answer reflects the network at
	 * call time.
	 */
	public NetworkAvailable(Context context) {
		this.context = context;
	}

	/**
	 * True when the active network is connected, or, with connectedOnly false, still connecting.
	 */
	public boolean isNetworkAvailable(boolean connectedOnly) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, as when the tests clear it, gives false in both modes.
		if (info == null)
			return false;
		return connectedOnly ? info.isConnected() : info.isConnectedOrConnecting();
	}
}
