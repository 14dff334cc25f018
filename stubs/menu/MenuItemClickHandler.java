// Stands in for AppCompat's PopupMenu.OnMenuItemClickListener as the merged router class implements it.
package menu;

import androidx.appcompat.widget.PopupMenu;

public interface MenuItemClickHandler extends PopupMenu.OnMenuItemClickListener {
}
