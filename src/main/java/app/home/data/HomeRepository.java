/*
 * Holds a set of untyped fields whose contents depend on which constructor ran. The AppDatabase
 * constructor fills them with the Room database and prepared statement adapters. The other
 * constructors store views, a context with an executor and holders, or a queue with a context and
 * settings. Callers cast each field back to the type they expect, so the constructor used decides
 * which query, write and connectivity paths can work. getAppsInFolder queues a mode 2
 * HomeFolderQuery through CoroutinesRoom. create() fills connectivityDao and serviceDao after
 * construction. onConnectivityChanged() swaps the cancelable object kept in folderAppDao.
 */
package app.home.data;

import android.content.Context;
import android.os.CancellationSignal;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import aris.hacker.launcher.database.AppDatabase;
import aris.hacker.launcher.databinding.IncludedLayoutBinding;

import query.EntityInserter;
import query.SharedStatement;

import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.Pm;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.ns;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.Continuation;

public final class HomeRepository {
    /**
     * appDao and settingsDao are set by all four constructors and are final. Each of the other
     * fields is left null by at least one constructor.
     */
    public final Object appDao;

    public Object folderAppDao;
    public Object folderDao;
    public final Object settingsDao;
    public Object connectivityDao;
    public Object serviceDao;
    public Object database;

    public HomeRepository(FrameLayout rootView, FrameLayout batteryView, ImageView voiceView, IncludedLayoutBinding binding, RelativeLayout topStart, FrameLayout topEnd, FrameLayout bottomCenter) {
        this.database = rootView;
        this.appDao = batteryView;
        this.folderDao = voiceView;
        this.folderAppDao = binding;
        this.settingsDao = topStart;
        this.connectivityDao = topEnd;
        this.serviceDao = bottomCenter;
    }

    public HomeRepository(E4.f queue, Context context, Bl settings, D4.p_2 provider) {
        this.appDao = queue;
        this.settingsDao = context;
        this.connectivityDao = settings;
        this.serviceDao = provider;
        this.database = com.bumptech.glide.d_2.c(E4.l_2.b, new D4.u_2(0, this));
    }

    /**
     * Only this constructor stores the EntityInserter in appDao and the SharedStatement in
     * folderAppDao that HomeFolderWriteTask casts them to, along with the RoomDatabase that the
     * query classes cast database to.
     */
    public HomeRepository(AppDatabase database) {
        this.database = database;
        this.appDao = new EntityInserter(database, 9);
        this.folderDao = new EntityInserter(database, 10);
        this.folderAppDao = new SharedStatement(database, 14);
        this.settingsDao = new SharedStatement(database, 15);
        this.connectivityDao = new SharedStatement(database, 16);
        this.serviceDao = new SharedStatement(database, 17);
    }

    public HomeRepository(Context context, ExecutorService executorService, B0.b_2 client, hs listener, ms resultHolder, ns stateHolder) {
        this.database = context;
        this.appDao = executorService;
        this.folderDao = client;
        this.folderAppDao = resultHolder;
        this.settingsDao = stateHolder;
    }

    /**
     * Builds an instance through the six-argument constructor with fresh ms and ns holders, then
     * fills connectivityDao and serviceDao, which that constructor leaves null.
     */
    public static HomeRepository create(Context appContext, ExecutorService backgroundExecutor, B0.b_2 client, hs billingClientStateListener) {
        HomeRepository billing = new HomeRepository(appContext, backgroundExecutor, client, billingClientStateListener, new ms(), new ns());
        // The listener's b flag decides what connectivityDao holds. When it is set, the field gets
        // the object built from backgroundExecutor and ls(billing, 0), with Pm(11, billing) passed
        // to its c() method. When it is not set, the field gets the object built from ms.a.
        if (billingClientStateListener.b) {
            h3.n_2 purchasesTask = com.bumptech.glide.d_2.c(backgroundExecutor, new ls(billing, 0));
            purchasesTask.c(backgroundExecutor, new Pm(11, billing));
            billing.connectivityDao = purchasesTask;
        } else {
            billing.connectivityDao = com.bumptech.glide.d_2.j(ms.a);
        }
        // serviceDao is filled the same way whatever the flag, using ls selector 1, and the
        // instance is returned only after both fields are set.
        h3.n_2 skuDetailsTask = com.bumptech.glide.d_2.c(backgroundExecutor, new ls(billing, 1));
        skuDetailsTask.c(backgroundExecutor, new Pm(11, billing));
        billing.serviceDao = skuDetailsTask;
        return billing;
    }

    /**
     * Binds folderId to the single placeholder and passes a mode 2 HomeFolderQuery to
     * CoroutinesRoom.execute, outside a transaction (false) and with a new CancellationSignal. The
     * result is a list of HomeFolderAppEntity ordered by ascending sortOrder. This works only on
     * an instance built by the AppDatabase constructor, because database is cast to RoomDatabase.
     */
    public Object getAppsInFolder(long folderId, Continuation continuation) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM home_folder_app WHERE folderId = ? ORDER BY sortOrder ASC", 1);
        roomSQLiteQuery.bindLong(1, folderId);
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new HomeFolderQuery(this, roomSQLiteQuery, 2), continuation);
    }

    /**
     * Reads the channel's state and cancels any object already held in folderAppDao. It stores a
     * new one only when the state is CONNECTING, and finally passes the state and a new runnable
     * to grpcChannel.x().
     */
    public void onConnectivityChanged(y5.b_2 grpcChannel) {
        x5.m_2 state = grpcChannel.a.w();
        com.bumptech.glide.e_2.i(1, "GrpcCallProvider", "Current gRPC connectivity state: " + state);
        // A null field means nothing is held, so cancel() is skipped. Afterwards the field stays
        // null unless the CONNECTING branch sets it again.
        HomeAppDao timer = (HomeAppDao) this.folderAppDao;
        if (timer != null) {
            com.bumptech.glide.e_2.g("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
            timer.cancel();
            this.folderAppDao = null;
        }
        E4.e_2 timerId = E4.e_2.CONNECTIVITY_ATTEMPT_TIMER;
        if (state == x5.m_2.CONNECTING) {
            com.bumptech.glide.e_2.i(1, "GrpcCallProvider", "Setting the connectivityAttemptTimer");
            D4.v_2 runnable = new D4.v_2(this, grpcChannel, 1);
            // The value returned by h() is kept in folderAppDao, where the next call finds and
            // cancels it, so at most one such object is held at a time.
            this.folderAppDao = ((E4.f) this.appDao).h(timerId, 15000L, runnable);
        }
        D4.v_2 runnable2 = new D4.v_2(this, grpcChannel, 2);
        grpcChannel.x(state, runnable2);
    }
}
