package data;

import aris.hacker.launcher.database.AppDatabase;

import query.EntityInserter;
import query.SharedStatement;

/**
 * DAO of the stored theme list (AppDatabase.billingDao()): insertAdapter writes a theme row,
 * primaryStatement clears the table. AppDatabase_Impl fills the fields.
 */
public final class BillingDao {
    public final int kind;
    public AppDatabase database;
    public EntityInserter insertAdapter;
    public SharedStatement primaryStatement;

    public BillingDao(int kind) {
        this.kind = kind;
    }
}
