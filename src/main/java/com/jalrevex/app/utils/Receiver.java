/*
 * Broadcast receiver that ignores every broadcast it receives.
 */
package com.jalrevex.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
