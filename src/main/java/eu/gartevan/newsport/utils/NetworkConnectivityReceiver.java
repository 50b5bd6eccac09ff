/*
 * On each broadcast it asks NetworkUtils whether there is internet access. If there is none and a
 * listener is set, it alternates on a static flag: the first such broadcast notifies the listener,
 * the next only resets the flag, and the third notifies again. Broadcasts that find a connection
 * change nothing.
 */
package eu.gartevan.newsport.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Utility Class that handles network connectivity changes.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityListener;
    private static boolean firstConnect = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // check internet connectivity
        if (!NetworkUtils.hasInternetConnection(context)) {
            if (connectivityListener != null) {
                if (firstConnect) {
                    connectivityListener.onNetworkDisconnected();
                    firstConnect = false;
                } else {
                    firstConnect = true;
                }
            }


        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkDisconnected();
    }
}
