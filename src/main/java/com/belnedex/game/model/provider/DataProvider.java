/*
 * Base for the singleton providers. A subclass stores fresh data in its own fields and then calls
 * notifyListeners, which calls onChanged on each registered Listener in the order the listeners
 * were added. Each listener then reads the provider's fields itself.
 */
package com.belnedex.game.model.provider;

import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class DataProvider
{
    private List listeners;
    /**
     * Zero-length array used only as the monitor that notifyListeners locks on.
     */
    private byte lock[];

    public DataProvider()
    {
        lock = new byte[0];
        listeners = new ArrayList();
    }

    public final void addListener(Listener listener)
    {
        // A listener that is already registered is logged as an error and not added again, so one
        // listener gets at most one onChanged per notification.
        if (listeners.indexOf(listener) != -1)
        {
            LogUtil.error("DataProvider Line:37", "\u91CD\u590D\u589E\u52A0\u66F4\u65B0\u4FE1\u53F7");
            return;
        } else
        {
            listeners.add(listener);
            return;
        }
    }

    public final void removeListener(Listener listener)
    {
        listeners.remove(listener);
    }

    public void notifyListeners()
    {
        // The lock is held for the whole loop, so two notifications through this method on the
        // same provider do not interleave.
        synchronized (lock)
        {
            if (listeners != null)
            {
                for (int i = 0; i < listeners.size(); i++)
                {
                    ((Listener)listeners.get(i)).onChanged();
                }
            }
        }
    }
}
