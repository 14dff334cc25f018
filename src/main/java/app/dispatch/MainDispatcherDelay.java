package app.dispatch;

import handler.LooperDispatcher;
import internal.CoroutineConfig;
import internal.MainDispatcherHolder;
import scheduler.Scheduler;

public abstract class MainDispatcherDelay {
    public static final int MAIN_DELAY;

    static {
        MAIN_DELAY = 0;
        int configValue = CoroutineConfig.DEFAULT_VALUE;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // the property stays unset when it may not be read
        }
        // Only a property value Boolean.parseBoolean accepts as true (case-insensitive "true")
        // takes the main-dispatcher branch; an unset or unreadable property, or any other value,
        // selects FallbackDelay.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            FallbackDelay delay = FallbackDelay.INSTANCE;
        } else {
            Scheduler defaultScheduler = DispatcherDefaults.DEFAULT;
            MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            LooperDispatcher immediate = ((LooperDispatcher) mainDispatcher).immediate;
            // A main dispatcher that does not implement DelaySupport also gets FallbackDelay.
            if (!(mainDispatcher instanceof DelaySupport)) {
                FallbackDelay delay = FallbackDelay.INSTANCE;
            } else {
                DelaySupport mainDelay = (DelaySupport) mainDispatcher;
            }
        }
    }
}
