// Stands in for Firebase Components' ComponentFactory (builds a component from the container).
package components;

import app.home.data.SelectableItemDao;

public interface TaskCallback {
    Object provide(SelectableItemDao container);
}
