package app.remoteconfig.tasks;

import android.app.Activity;
import android.util.Log;

import tasks.ResultHandler;
import tasks.Task;

/**
 * Follow-up attached to the in-app review flow (kind 12): the flow has ended, whatever the user
 * chose, so it is only logged for the activity that started it.
 */
public final class TaskCompletionRouter implements ResultHandler {
    public final int kind;
    public final Activity activity;

    public TaskCompletionRouter(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        Log.d("RateUsUtil", "review flow finished for " + activity.getClass().getSimpleName() + ": " + task.isSuccessful());
    }
}
