/*
 * An immutable pair of an icon name and its drawable resource id, with value equality. equals and
 * hashCode use only these two fields, so equal icons hash alike.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a folder icon with a resource name and drawable resource ID.
 */
public final class FolderIcon {
    public final String resName;
    public final int drawableRes;

    public FolderIcon(String resName, int drawableRes) {
        this.resName = resName;
        this.drawableRes = drawableRes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderIcon)) {
            return false;
        }
        FolderIcon folderIcon = (FolderIcon) obj;
        if (!Intrinsics.areEqual(this.resName, folderIcon.resName)) {
            return false;
        }
        return this.drawableRes == folderIcon.drawableRes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, a name hashing to 10 with drawableRes 7 gives 10 * 31 + 7 = 317. The
        // multiply wraps on overflow.
        return (this.resName.hashCode() * 31) + this.drawableRes;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("FolderIcon(resName=").append(this.resName).append(", drawableRes=").append(this.drawableRes).append(")").toString();
    }
}
