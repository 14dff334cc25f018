/*
 * Keeps the resumable state of HomeActivity.loadHomeItems as a coroutine continuation:
 * invokeSuspend records the delivered result, sets the top bit of state, and calls loadHomeItems
 * again with this same object.
 */
package app.home;

import aris.hacker.launcher.ui.HomeActivity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeActivityContinuation extends ContinuationImpl {
	public final HomeActivity activity;
	public HomeActivity homeActivity;
	public List items;
	public Object result;
	public int state;

	public HomeActivityContinuation(HomeActivity activity, Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return this.activity.loadHomeItems(this);
	}
}
