/*
 * Holds one lazily created WeakHashMap shared through getInstance; its keys are held weakly, so
 * entries drop out once a key is otherwise unreachable.
 */
package ads;

import java.util.WeakHashMap;

public final class SingletonCache
{
    public static SingletonCache instance;
    public final WeakHashMap entries;

    public SingletonCache()
    {
        entries = new WeakHashMap();
    }

    public static SingletonCache getInstance()
    {
        if (instance == null)
        {
            // The second check inside the lock stops two racing threads from each creating an
            // instance.
            synchronized (SingletonCache.class)
            {
                if (instance == null)
                {
                    instance = new SingletonCache(0);
                }
            }
        }
        return instance;
    }

    public SingletonCache(int i)
    {
        if (i != 1)
        {
            entries = new WeakHashMap();
            return;
        }
        entries = new WeakHashMap();
    }
}
