package app.home.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import query.EntityInserter;
import query.SharedStatement;

/**
 * Mode 0 inserts the folder and returns the new row id as a Long. Any other mode passes the folder
 * to folderAppDao.handle() and returns Unit.INSTANCE.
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
                RoomDatabase roomDatabase = (RoomDatabase) homeRepository.database;
                roomDatabase.beginTransaction();
                Long rowId;
                try {
                    EntityInserter insertAdapter = (EntityInserter) homeRepository.appDao;
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    long insertedId;
                    try {
                        insertAdapter.bind(statement, homeFolderEntity);
                        insertedId = statement.executeInsert();
                    } finally {
                        // The statement is handed back before endTransaction(), even when bind()
                        // or executeInsert() throws.
                        insertAdapter.release(statement);
                    }
                    // Set only after executeInsert() succeeds, and success is marked after it, so an insert
                    // that throws never marks the transaction successful.
                    rowId = insertedId;
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return rowId;
            default:
                RoomDatabase roomDatabase2 = (RoomDatabase) homeRepository.database;
                roomDatabase2.beginTransaction();
                try {
                    ((SharedStatement) homeRepository.folderAppDao).handle(homeFolderEntity);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
