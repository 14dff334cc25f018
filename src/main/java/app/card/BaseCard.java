/*
 * Holds the shared state and lifecycle flags of a home screen card, and turns a subclass's
 * createView result into the card's stored view. inflateView must run before getView, because
 * mView stays null until then. The lifecycle methods only flip paused and resumed, and bindData
 * runs the given callback at once.
 */
package app.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.contract.CardContract;
import app.listener.CardLongClickListener;
import app.task.Task;

/**
 * Base class of the home screen cards. The view returned by {@link #createView(ViewGroup)}
 * gets a long click listener when it is inflated.
 */
public abstract class BaseCard implements CardContract {

    public boolean paused, resumed;
    public int currentIndex;
    public Task task;
    public final Context appContext, hostContext;
    public View mView;

    /**
     * appContext and hostContext are both set to the same argument object, so code that picks one
     * over the other inflates with the same context.
     */
    public BaseCard(Context activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.appContext = activity;
        this.hostContext = activity;
    }

    @Override
    public void applyThemeColor(int color) {

    }

    @Override
    public void onResume() {
        paused = false;
        resumed = true;
    }

    @Override
    public void bindLifecycle(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
    }

    /**
     * Throws UninitializedPropertyAccessException while mView is still null, which stays true
     * until inflateView has stored a view; the throw null after it is never reached because that
     * call always throws.
     */
    public final View getView() {
        View mView = this.mView;
        if (mView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        return mView;
    }

    @Override
    public final View inflateView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = createView(viewGroup);
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mView = view;
        // The long click listener is attached to the stored view, so every subclass view gets it
        // without having to add it in createView.
        getView().setOnLongClickListener(new CardLongClickListener(this, 1, getView()));
        return getView();
    }

    /**
     * What needs to do when card paused call it.
     */
    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void onStop() { resumed = false; }

    @Override
    public void bindData(Function0 callback) {
        // The callback runs synchronously on the calling thread; a null callback throws
        // NullPointerException here.
        callback.invoke();
    }

    public abstract View createView(ViewGroup parent);
}
