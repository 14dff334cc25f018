/*
 * Immutable value record that links a package name to a folder id and a sort position, with
 * equality and hashing over all three fields. packageName must not be null.
 */
package app.home.data;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFolderAppEntity {
    public final long folderId;
    public final String packageName;
    public final int sortOrder;

    /**
     * Arguments arrive as sortOrder, packageName, folderId, which differs from the field order, so
     * callers must pass them in this order.
     */
    public HomeFolderAppEntity(int sortOrder, String packageName, long folderId) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.folderId = folderId;
        this.packageName = packageName;
        this.sortOrder = sortOrder;
    }

    @Override
    public final String toString() {
        return "HomeFolderAppEntity(folderId=" + this.folderId + ", packageName=" + this.packageName + ", sortOrder=" + this.sortOrder + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit folderId into an int the way Long.hashCode() does, by XORing its high
        // and low halves. It then chains packageName and sortOrder with the multiplier 31. For
        // example, folderId 1 gives 1, and 31 after multiplying.
        int hash = ((int) (this.folderId ^ (this.folderId >>> 32))) * 31;
        return (hash + this.packageName.hashCode()) * 31 + this.sortOrder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeFolderAppEntity)) {
            return false;
        }
        HomeFolderAppEntity homeFolderAppEntity = (HomeFolderAppEntity) other;
        return this.folderId == homeFolderAppEntity.folderId && Intrinsics.areEqual(this.packageName, homeFolderAppEntity.packageName) && this.sortOrder == homeFolderAppEntity.sortOrder;
    }
}
