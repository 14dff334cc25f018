/*
 * Immutable value pair of a package name and a name, with equality over both fields. The
 * constructor rejects null for either field through the Kotlin null checks.
 */
package app.home.data;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAppItem {
    public final String packageName;
    public final String name;

    public HomeAppItem(String packageName, String name) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(name, "name");
        this.packageName = packageName;
        this.name = name;
    }

    @Override
    public final String toString() {
        return "HomeAppItem(packageName=" + this.packageName + ", name=" + this.name + ")";
    }

    @Override
    public final int hashCode() {
        // Computes 31 * packageName.hashCode() + name.hashCode(), which agrees with equals()
        // because both use the same two fields. For example, hashes 2 and 5 give 67.
        int hash = this.packageName.hashCode() * 31;
        return this.name.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeAppItem)) {
            return false;
        }
        HomeAppItem homeAppItem = (HomeAppItem) other;
        return Intrinsics.areEqual(this.packageName, homeAppItem.packageName) && Intrinsics.areEqual(this.name, homeAppItem.name);
    }
}
