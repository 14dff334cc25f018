package app.home;

import aris.hacker.launcher.ui.HomeActivity;

import java.util.List;

public final class HomeActivityContinuation extends P5.c_2 {
	public final HomeActivity activity;
	public HomeActivity homeActivity;
	public List items;
	public Object result;
	public int state;

	public HomeActivityContinuation(HomeActivity activity, N5.d_2 continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override public final Object n(Object obj) {
		this.result = obj;
		// Stores the resumed value and sets the top bit of state, then re-enters loadHomeItems
		// with this same object.
		this.state |= Integer.MIN_VALUE;
		return HomeActivity.loadHomeItems(this.activity, this);
	}
}
