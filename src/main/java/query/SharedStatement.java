package query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.home.data.HomeFolderEntity;

/**
 * The Room statements of every DAO, one class picked by kind. Kind 14 updates a home_folder row
 * through handle(folder); the others are acquired, bound by the caller and run: 11 and 12 delete
 * billing rows, 15 a folder (its apps go with it by the foreign key), 16 one app of a folder, 17 all
 * apps of a folder, 18 a home app, 20 and 21 theme rows.
 */
public final class SharedStatement extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 11:
                return "DELETE FROM `billing` WHERE `sku` = ?";
            case 12:
                return "DELETE FROM `billing`";
            case 14:
                return "UPDATE OR ABORT `home_folder` SET `id` = ?,`name` = ?,`iconResName` = ?,`sortOrder` = ? WHERE `id` = ?";
            case 15:
                return "DELETE FROM `home_folder` WHERE `id` = ?";
            case 16:
                return "DELETE FROM `home_folder_app` WHERE `folderId` = ? AND `packageName` = ?";
            case 17:
                return "DELETE FROM `home_folder_app` WHERE `folderId` = ?";
            case 18:
                return "DELETE FROM `home_app` WHERE `packageName` = ?";
            case 20:
                return "DELETE FROM `theme`";
            default:
                return "DELETE FROM `theme` WHERE `json` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        HomeFolderEntity folder = (HomeFolderEntity) entity;
        statement.bindLong(1, folder.id);
        statement.bindString(2, folder.name);
        statement.bindString(3, folder.iconResName);
        statement.bindLong(4, folder.sortOrder);
        statement.bindLong(5, folder.id);
    }
}
