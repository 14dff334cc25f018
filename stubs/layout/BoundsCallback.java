// Stands in for RecyclerView's ViewBoundsCheck.Callback (package-private there).
package layout;

import android.view.View;

public interface BoundsCallback {
    int parentStart();

    int parentEnd();

    int childStart(View view);

    int childEnd(View view);

    View childAt(int index);
}
