package app.home.data;

import java.util.concurrent.Callable;

/**
 * Mode 0 inserts the folder and returns the new row id as a Long. Any other mode passes the folder
 * to folderAppDao.v() and returns J5.h_2.a.
 */
public final class HomeFolderWriteTask implements Callable {

    public final int mode;
    public final HomeFolderEntity folder;
    public final HomeRepository dao;

    public HomeFolderWriteTask(HomeRepository homeRepository, HomeFolderEntity homeFolderEntity, int mode) {
        this.mode = mode;
        this.dao = homeRepository;
        this.folder = homeFolderEntity;
    }

    @Override
    public final Object call() {
        HomeFolderEntity homeFolderEntity = this.folder;
        HomeRepository homeRepository = this.dao;
        switch (this.mode) {
            case 0:
                x0.r_2 roomDatabase = (x0.r_2) homeRepository.database;
                roomDatabase.c();
                Long rowId;
                try {
                    T0.b_2 insertAdapter = (T0.b_2) homeRepository.appDao;
                    C0.k_2 statement = insertAdapter.a();
                    long insertedId;
                    try {
                        insertAdapter.v(statement, homeFolderEntity);
                        insertedId = statement.s();
                    } finally {
                        // The statement is handed back before the transaction's j(), even when v()
                        // or s() throws.
                        insertAdapter.m(statement);
                    }
                    // Assigned only after s() succeeds, and n() follows it, so an insert that
                    // throws never reaches n().
                    rowId = insertedId;
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
                return rowId;
            default:
                x0.r_2 roomDatabase2 = (x0.r_2) homeRepository.database;
                roomDatabase2.c();
                try {
                    ((T0.e_2) homeRepository.folderAppDao).v(homeFolderEntity);
                    roomDatabase2.n();
                } finally {
                    roomDatabase2.j();
                }
                return J5.h_2.a;
        }
    }
}
