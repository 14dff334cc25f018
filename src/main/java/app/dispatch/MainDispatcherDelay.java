/*
 * Chooses at class load which Delay kotlinx.coroutines uses, based on the system property
 * kotlinx.coroutines.main.delay. It picks the main dispatcher when the property reads true and
 * that dispatcher implements Delay, and DefaultExecutor otherwise.
 */
package app.dispatch;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcherDelay {
    public static final int MAIN_DELAY;
    /** The delay the property selects: the main dispatcher's own, or DefaultExecutor. */
    public static final Delay DELAY;

    static {
        MAIN_DELAY = 0;
        int configValue = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // the property stays unset when it may not be read
        }
        // Boolean.parseBoolean accepts "true" in any letter case, so "TRUE" takes the
        // main-dispatcher branch. An absent property, "yes" or "1" selects DefaultExecutor.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            DELAY = DefaultExecutor.INSTANCE;
        } else {
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            // This branch casts the main dispatcher to HandlerContext before the Delay check, so
            // it requires the main dispatcher to be a HandlerContext.
            HandlerContext immediate = ((HandlerContext) mainDispatcher).getImmediate();
            if (!(mainDispatcher instanceof Delay)) {
                DELAY = DefaultExecutor.INSTANCE;
            } else {
                DELAY = (Delay) mainDispatcher;
            }
        }
    }
}
