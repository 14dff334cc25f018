/*
 * Immutable value record of a folder holding an id, a name, an icon resource name and a sort
 * position, with equality and hashing over all four fields. name and iconResName must not be null.
 */
package app.home.data;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFolderEntity {
    public final long id;
    public final String name;
    public final String iconResName;
    public final int sortOrder;

    /**
     * sortOrder comes first in the argument list, before id, name and iconResName, which differs
     * from the field order.
     */
    public HomeFolderEntity(int sortOrder, long id, String name, String iconResName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconResName, "iconResName");
        this.id = id;
        this.name = name;
        this.iconResName = iconResName;
        this.sortOrder = sortOrder;
    }

    @Override
    public final String toString() {
        return "HomeFolderEntity(id=" + this.id + ", name=" + this.name + ", iconResName=" + this.iconResName + ", sortOrder=" + this.sortOrder + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from the Long.hashCode() fold of id, then multiplies by 31 and adds each
        // remaining field in declaration order. For example, id 2 becomes 2 * 31 + name.hashCode()
        // before iconResName is added.
        int hash = (((int) (this.id ^ (this.id >>> 32)) * 31 + this.name.hashCode()) * 31 + this.iconResName.hashCode()) * 31 + this.sortOrder;
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeFolderEntity)) {
            return false;
        }
        HomeFolderEntity homeFolderEntity = (HomeFolderEntity) other;
        return this.id == homeFolderEntity.id && Intrinsics.areEqual(this.name, homeFolderEntity.name) && Intrinsics.areEqual(this.iconResName, homeFolderEntity.iconResName) && this.sortOrder == homeFolderEntity.sortOrder;
    }
}
