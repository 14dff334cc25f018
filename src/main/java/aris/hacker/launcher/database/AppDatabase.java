package aris.hacker.launcher.database;

import J5.f;

import app.home.data.AppDao;
import data.BillingDao;
import data.DatabaseProvider;
import data.FolderDao;
import app.home.data.HomeRepository;
import app.home.data.SelectableItemDao;

import x0.r_2;

/**
 * Method names differ from the returned types: searchDao returns AppDao and appDao returns
 * SelectableItemDao.
 */
public abstract class AppDatabase extends r_2 {
    public static final f factory = new f(DatabaseProvider.INSTANCE);
    public abstract SelectableItemDao appDao();
    public abstract HomeRepository themeDao();
    public abstract BillingDao billingDao();
    public abstract FolderDao folderDao();

    public abstract AppDao searchDao();
}
