/*
 * Forwards each received broadcast that carries extras to the current listener's onNetworkChanged;
 * broadcasts without extras are dropped.
 */
package com.dorvodor.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStateReceiver extends BroadcastReceiver
{
    public NetworkStateReceiver(final NetworkChangeListener listener)
    {
        this.listener = listener;
    }

    public NetworkChangeListener listener;

    /**
     * 唯一的抽象方法，有网络状态变化会执行
     */
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        if (intent.getExtras() != null)
        {
            // The public field is read once into a local, so the null check and the call use the
            // same listener.
            final NetworkChangeListener current = this.listener;
            if (current != null)
            {
                current.onNetworkChanged();
            }
        }
    }
}
