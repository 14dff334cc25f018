/*
 * Holds a fixed list of the available folder icons and resolves an icon name to its drawable id.
 * findDrawableRes scans FOLDER_ICONS in order and returns the first entry whose resName equals the
 * argument, or the default folder drawable when none does. FOLDER_ICONS_LIST refers to the same
 * list object.
 */
package app.billing;

import aris.hacker.launcher.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

/**
 * A catalog of the available folder icons.
 */
public abstract class FolderIconCatalog {
    /**
     * Holds 25 entries, each named after its drawable. List order decides which entry wins if a
     * name repeats, and the first entry's drawable is also the lookup fallback.
     */
    public static final List FOLDER_ICONS = CollectionsKt.listOf(new FolderIcon[]{new FolderIcon("ic_folder_default", R.drawable.ic_folder_default), new FolderIcon("ic_folder_star", R.drawable.ic_folder_star), new FolderIcon("ic_folder_heart", R.drawable.ic_folder_heart), new FolderIcon("ic_folder_music", R.drawable.ic_folder_music), new FolderIcon("ic_folder_game", R.drawable.ic_folder_game), new FolderIcon("ic_folder_camera", R.drawable.ic_folder_camera), new FolderIcon("ic_folder_book", R.drawable.ic_folder_book), new FolderIcon("ic_folder_sports", R.drawable.ic_folder_sports), new FolderIcon("ic_folder_work", R.drawable.ic_folder_work), new FolderIcon("ic_folder_travel", R.drawable.ic_folder_travel), new FolderIcon("ic_folder_food", R.drawable.ic_folder_food), new FolderIcon("ic_folder_shopping", R.drawable.ic_folder_shopping), new FolderIcon("ic_folder_tools", R.drawable.ic_folder_tools), new FolderIcon("ic_folder_code", R.drawable.ic_folder_code), new FolderIcon("ic_folder_social", R.drawable.ic_folder_social), new FolderIcon("ic_folder_finance", R.drawable.ic_folder_finance), new FolderIcon("ic_folder_health", R.drawable.ic_folder_health), new FolderIcon("ic_folder_education", R.drawable.ic_folder_education), new FolderIcon("ic_folder_movie", R.drawable.ic_folder_movie), new FolderIcon("ic_folder_photo", R.drawable.ic_folder_photo), new FolderIcon("ic_folder_chat", R.drawable.ic_folder_chat), new FolderIcon("ic_folder_lock", R.drawable.ic_folder_lock), new FolderIcon("ic_folder_cloud", R.drawable.ic_folder_cloud), new FolderIcon("ic_folder_home", R.drawable.ic_folder_home), new FolderIcon("ic_folder_news", R.drawable.ic_folder_news)});

    /** The folder editor's name for FOLDER_ICONS. */
    public static final List FOLDER_ICONS_LIST = FOLDER_ICONS;

    /**
     * For example, "ic_folder_music" stops the scan at the fourth entry and returns
     * R.drawable.ic_folder_music, while "ic_folder_planet" exhausts the list and yields
     * R.drawable.ic_folder_default. A null name fails checkNotNullParameter.
     */
    public static int findDrawableRes(String resName) {
        Object next;
        Intrinsics.checkNotNullParameter(resName, "resName");
        Iterator it = ((Iterable) FOLDER_ICONS).iterator();
        while (true) {
            if (!it.hasNext()) {
                // A null after the loop means no entry matched.
                next = null;
                break;
            }
            next = it.next();
            // The match is exact and case-sensitive, since it is String equals on the two names.
            if (Intrinsics.areEqual(((FolderIcon) next).resName, resName)) {
                break;
            }
        }
        FolderIcon folderIcon = (FolderIcon) next;
        // unknown names fall back to the default icon
        return folderIcon != null ? folderIcon.drawableRes : R.drawable.ic_folder_default;
    }
}
