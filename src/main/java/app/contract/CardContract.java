package app.contract;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/** What a host does with a home-screen card: inflate it, bind its data, recolour it, and pass on its lifecycle. */
public interface CardContract {
    void applyThemeColor(int color);

    void onResume();

    void onPause();

    void onStop();

    void bindLifecycle(LifecycleOwner owner);

    View inflateView(ViewGroup viewGroup);

    void bindData(Function0 callback);
}
