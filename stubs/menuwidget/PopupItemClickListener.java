// Stands in for AppCompat's PopupMenu.OnMenuItemClickListener as the popup helper holds it.
package menuwidget;

import androidx.appcompat.widget.PopupMenu;

public interface PopupItemClickListener extends PopupMenu.OnMenuItemClickListener {
}
