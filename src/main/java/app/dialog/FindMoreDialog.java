/*
 * Database work in the dialog runs on Room's query executor. A write is followed by load, which
 * re-reads the whole table, builds the selected entries into results through publish, and posts
 * the rows back to the adapter through the main handler. The adapter's rows are the only in-memory
 * copy, and find, click handling and the editor all read them. The editor is a hidden layout
 * inside the dialog that showEditor reveals, so onCreateView must run before it is used.
 */
package app.dialog;

import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import adapter.ButtonAdapter;
import adapter.ItemViewHolder;
import app.home.DialogActionListener;
import app.home.data.SelectableItem;
import app.home.data.SelectableItemDao;
import app.home.data.SelectableItemQuery;
import app.home.data.SelectableItemWriteTask;
import app.remoteconfig.tasks.RemoteConfigTaskRouter;
import aris.hacker.launcher.R;
import aris.hacker.launcher.database.AppDatabase;
import core.AppContextHolder;
import itemclick.ItemClickListener;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import model.ButtonItem;
import model.InstantSearchItem;
import results.InstantSearchResult;

/**
 * The find-more dialog: the instant-search entries of table instant_search. A click on an entry
 * selects or unselects it, a long click opens its menu (edit, remove), the add button opens the
 * editor. The selected entries are the home search's instant-search results, kept in {@link #results}.
 */
public final class FindMoreDialog extends DialogFragment implements CoroutineScope, DialogRefresher, ItemClickListener {
    /** The selected entries as instant-search results; HomeActivity.extraResults follows it. */
    public static final MutableLiveData<List<ButtonItem>> results = new MutableLiveData<>(new ArrayList<>());

    /**
     * This job has no parent and is cancelled in onDestroy, which ends any coroutine launched in
     * this dialog's scope.
     */
    private final Job job = JobKt.Job(null);
    /**
     * Results from the executor come back on a worker thread, and this handler moves adapter
     * updates onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * adapter.items holds the SelectableItem rows from the last load, and find and both click
     * handlers index into them.
     */
    public final ButtonAdapter adapter = new ButtonAdapter(R.layout.item_instant_search, FindMoreDialog::bindRow);
    /**
     * submit turns this into a write mode: CREATE becomes 0 (add) and EDIT becomes 1 (replace).
     */
    public EditMode editMode = EditMode.CREATE;
    private View editor;
    private EditText etName;
    private EditText etUrl;
    private TextView tvSubmit;

    @Override
    public CoroutineContext getCoroutineContext() {
        return job.plus(Dispatchers.getMain());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_find_more, container, false);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.listener = this;
        editor = view.findViewById(R.id.layout_editor);
        etName = view.findViewById(R.id.et_name);
        etUrl = view.findViewById(R.id.et_url);
        tvSubmit = view.findViewById(R.id.tv_submit);
        // Each edit of either field calls refresh through DialogRefresher, so the submit button
        // follows the name as it is typed.
        etName.addTextChangedListener(new TextChangeWatcher(this, 0));
        etUrl.addTextChangedListener(new TextChangeWatcher(this, 1));
        view.findViewById(R.id.tv_add).setOnClickListener(new DialogActionListener(2, this));
        // Cancel hides the editor without writing; the text stays until showEditor sets it again.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> editor.setVisibility(View.GONE));
        tvSubmit.setOnClickListener(v -> submit());
        // The list starts empty and fills when the background load posts its rows.
        load();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        job.cancel(null);
    }

    /** Opens the editor: empty for a new entry, or on the entry named text to change its URL. */
    public void showEditor(EditMode mode, String text) {
        editMode = mode;
        // For example, showEditor(EDIT, "Maps") finds the row named Maps and puts its URL in the
        // field. When no row matches, as for a new entry, the URL field is empty.
        SelectableItem item = find(text);
        etName.setText(text);
        // In EDIT mode the name cannot be changed, because the name picks the row that the mode-1
        // write replaces.
        etName.setEnabled(mode == EditMode.CREATE);
        etUrl.setText(item == null ? "" : item.url);
        // Clears an error left by an earlier refused submit.
        etUrl.setError(null);
        editor.setVisibility(View.VISIBLE);
        refresh();
    }

    /** Submit is possible once the entry has a name. */
    @Override
    public void refresh() {
        // A name made only of spaces trims to empty, so it keeps submit disabled.
        tvSubmit.setEnabled(!etName.getText().toString().trim().isEmpty());
    }

    /** Stores the edited entry; a blank URL is refused with its error on the URL field. */
    private void submit() {
        String name = etName.getText().toString().trim();
        String url = etUrl.getText().toString().trim();
        // The URL is checked only here, so submit stays enabled with an empty URL, but pressing it
        // shows the error and keeps the editor open.
        if (url.isEmpty()) {
            etUrl.setError(getString(R.string.instant_search_url_empty));
            return;
        }
        SelectableItem old = find(name);
        // An existing entry keeps its desc and its selected flag, and a new one starts selected.
        // For example, new "Docs" gives selected true and desc null, while editing an unselected
        // "Maps" leaves it unselected.
        write(new SelectableItem(name, old == null ? null : old.desc, url, old == null || old.selected), editMode == EditMode.CREATE ? 0 : 1);
        // The editor hides at once, before the background write has finished.
        editor.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        SelectableItem item = (SelectableItem) adapter.items.get(position);
        // The click writes a copy with selected flipped. The checkbox and results change only
        // after the reload that follows the write.
        write(new SelectableItem(item.name, item.desc, item.url, !item.selected), 1);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        SelectableItem item = (SelectableItem) adapter.items.get(position);
        PopupMenu popup = new PopupMenu(requireContext(), view);
        popup.inflate(R.menu.menu_instant_search);
        // The menu handler gets only the entry's name.
        popup.setOnMenuItemClickListener(new RemoteConfigTaskRouter(this, 12, new InstantSearchItem(item.name))::onMenuItemClick);
        popup.show();
    }

    private SelectableItem find(String name) {
        // Linear search by exact name, returning the first match. It returns null before the first
        // load, when items is empty.
        for (Object item : adapter.items) {
            if (((SelectableItem) item).name.equals(name)) return (SelectableItem) item;
        }
        return null;
    }

    /** Writes the entry (mode 0 adds, 1 replaces), then reloads; a second entry of one name is not added. */
    private void write(SelectableItem item, int mode) {
        AppDatabase.getInstance().getQueryExecutor().execute(() -> {
            try {
                new SelectableItemWriteTask(AppDatabase.getInstance().appDao(), item, mode).call();
            } catch (SQLiteConstraintException e) {
                e.printStackTrace();
            }
            // The write has finished by this point, so the read that load queues sees it.
            load();
        });
    }

    /** Reads the entries off the main thread, then shows them and publishes the selected ones. */
    public void load() {
        AppDatabase.getInstance().getQueryExecutor().execute(() -> {
            // publish also posts results, so every reload of the list also updates the home
            // search.
            List rows = publish();
            // setItems copies rows, so the adapter does not share the list with later loads.
            mainHandler.post(() -> adapter.setItems(rows));
        });
    }

    /** Loads the selected entries into {@link #results} (the home search calls it at start). */
    public static void loadResults() {
        // The rows returned by publish are dropped here, because only the posted results are
        // needed.
        AppDatabase.getInstance().getQueryExecutor().execute(FindMoreDialog::publish);
    }

    private static List publish() {
        SelectableItemDao dao = AppDatabase.getInstance().appDao();
        List rows = (List) new SelectableItemQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM instant_search", 0), 4).call();
        List<ButtonItem> selected = new ArrayList<>();
        for (Object row : rows) {
            SelectableItem item = (SelectableItem) row;
            if (item.selected) {
                // Each selected entry becomes a result with the find-more icon, and a null URL
                // becomes "".
                selected.add(new InstantSearchResult(item.name, ContextCompat.getDrawable(AppContextHolder.instance, R.drawable.ic_find_more), item.url == null ? "" : item.url));
            }
        }
        // postValue is used because this runs on the executor thread. Observers get the value on
        // the main thread, and of several quick posts only the last may be delivered.
        results.postValue(selected);
        return rows;
    }

    private static Unit bindRow(ItemViewHolder holder, Object row) {
        SelectableItem item = (SelectableItem) row;
        ((CheckBox) holder.itemView.findViewById(R.id.cb_selected)).setChecked(item.selected);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.name);
        ((TextView) holder.itemView.findViewById(R.id.summary)).setText(item.url);
        // The return value is Unit.INSTANCE because ButtonAdapter's binder is a Kotlin function
        // type that returns Unit.
        return Unit.INSTANCE;
    }
}
