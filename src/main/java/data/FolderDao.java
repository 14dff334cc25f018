package data;

import aris.hacker.launcher.database.AppDatabase;

import query.EntityInserter;
import query.SharedStatement;

/**
 * DAO of the billing table (AppDatabase.folderDao()): insertAdapter stores a product id,
 * primaryStatement deletes one, secondaryStatement all. AppDatabase_Impl fills the fields.
 */
public final class FolderDao {
    public AppDatabase database;
    public EntityInserter insertAdapter;
    public SharedStatement primaryStatement;
    public SharedStatement secondaryStatement;
}
