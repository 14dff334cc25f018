/*
 * Gives Room an INSERT statement and a binder for the entity a kind names. Room compiles
 * createQuery's text and calls bind for each entity it inserts, so one kind must drive both
 * methods, and bind fills exactly the placeholders its query declares. Any kind outside 5 to 10
 * falls to the theme case.
 */
package query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.home.data.HomeAppItem;
import app.home.data.HomeFolderAppEntity;
import app.home.data.HomeFolderEntity;
import app.home.data.LockedItem;
import app.home.data.SelectableItem;

/**
 * The Room insert adapters of every DAO, one class picked by kind: 5 and 6 instant_search (6
 * replaces a row with the same name), 7 billing, 8 home_app, 9 home_folder (id 0 lets SQLite pick
 * one), 10 home_folder_app, 13 theme. bind is public so a task can run the insert itself.
 */
public final class EntityInserter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 5:
                // OR ABORT makes a conflicting insert fail. Kind 6's OR REPLACE removes the
                // conflicting row first.
                return "INSERT OR ABORT INTO `instant_search` (`name`,`desc`,`url`,`selected`) VALUES (?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `instant_search` (`name`,`desc`,`url`,`selected`) VALUES (?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `billing` (`sku`) VALUES (?)";
            case 8:
                return "INSERT OR ABORT INTO `home_app` (`packageName`,`name`) VALUES (?,?)";
            case 9:
                // A folder with id 7 is inserted as 7. A new folder binds 0, nullif yields NULL,
                // and SQLite chooses the key.
                return "INSERT OR ABORT INTO `home_folder` (`id`,`name`,`iconResName`,`sortOrder`) VALUES (nullif(?, 0),?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `home_folder_app` (`folderId`,`packageName`,`sortOrder`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `theme` (`json`,`type`,`preview`) VALUES (?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 5:
            case 6:
                SelectableItem item = (SelectableItem) entity;
                // Only name, desc and url go through bindText, so these may be null and are stored
                // as SQL NULL.
                bindText(statement, 1, item.name);
                bindText(statement, 2, item.desc);
                bindText(statement, 3, item.url);
                // SQLite has no boolean type, so selected is stored as 1 or 0.
                statement.bindLong(4, item.selected ? 1 : 0);
                return;
            case 7:
                // The billing entity is the product id string itself, not a wrapper object.
                statement.bindString(1, (String) entity);
                return;
            case 8:
                HomeAppItem app = (HomeAppItem) entity;
                statement.bindString(1, app.packageName);
                statement.bindString(2, app.name);
                return;
            case 9:
                HomeFolderEntity folder = (HomeFolderEntity) entity;
                // The id is bound even when it is 0, and the query's nullif decides whether it is
                // kept.
                statement.bindLong(1, folder.id);
                statement.bindString(2, folder.name);
                statement.bindString(3, folder.iconResName);
                statement.bindLong(4, folder.sortOrder);
                return;
            case 10:
                HomeFolderAppEntity folderApp = (HomeFolderAppEntity) entity;
                statement.bindLong(1, folderApp.folderId);
                statement.bindString(2, folderApp.packageName);
                statement.bindLong(3, folderApp.sortOrder);
                return;
            default:
                LockedItem theme = (LockedItem) entity;
                statement.bindString(1, theme.json);
                statement.bindLong(2, theme.type);
                statement.bindString(3, theme.preview);
        }
    }

    /**
     * Binds NULL for a null value and the string otherwise. It is package-private, so only classes
     * in query can call it.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
