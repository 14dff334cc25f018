/*
 * Binds the progress card layout, which has two matching groups, memory and storage. Each group is
 * a container with a label, a number view and a line bar. inflate builds the root, and the
 * constructor then looks up each child once by id, so callers reach the views without searching.
 */
package aris.hacker.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import aris.hacker.launcher.R;
import aris.hacker.launcher.view.NumberTextView;
import aris.hacker.launcher.view.progress.LineProgressView;

/** View binding of card_progress (the memory/storage bars card). */
public final class CardProgressBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout viewGroupMemory;
    public final TextView memoryLabel;
    public final NumberTextView memoryNumber;
    public final LineProgressView memoryProgress;
    public final LinearLayout viewGroupStorage;
    public final TextView storageLabel;
    public final NumberTextView storageNumber;
    public final LineProgressView storageProgress;

    /**
     * If an id is missing from the layout, its field stays null; nothing here checks for that.
     */
    private CardProgressBinding(LinearLayout root) {
        this.root = root;
        viewGroupMemory = root.findViewById(R.id.view_group_memory);
        memoryLabel = root.findViewById(R.id.memory_label);
        memoryNumber = root.findViewById(R.id.memory_number);
        memoryProgress = root.findViewById(R.id.memory_progress);
        viewGroupStorage = root.findViewById(R.id.view_group_storage);
        storageLabel = root.findViewById(R.id.storage_label);
        storageNumber = root.findViewById(R.id.storage_number);
        storageProgress = root.findViewById(R.id.storage_progress);
    }

    public static CardProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, because attaching inside
        // inflate returns the parent, which would break the cast to LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.card_progress, parent, false);
        // With attachToParent true, a null parent throws here.
        if (attachToParent) parent.addView(root);
        return new CardProgressBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
