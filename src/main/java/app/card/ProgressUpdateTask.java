/*
 * Runs one step of a chained animation that reveals a memory group and a storage group and fills
 * their progress bars with percents read from a BarAnimatorListener. A step with any index other
 * than 0 or 1 hands task 1 to animateGroup together with the memory group. Task 1 hands task 0
 * along with the storage group, so the bars fill in memory-then-storage order whenever
 * animateGroup runs the task it is given.
 */
package app.card;

import android.widget.LinearLayout;

import aris.hacker.launcher.view.progress.LineProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Index 0 fills the storage bar, 1 the memory bar and then shows the storage group,
// any other value shows the memory group.
public final class ProgressUpdateTask extends Lambda implements Function0 {

    public final int index;
    public final BarAnimatorListener owner;

    public ProgressUpdateTask(BarAnimatorListener animatorListener, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = i;
        this.owner = animatorListener;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                BarAnimatorListener owner = this.owner;
                int percent = owner.getStoragePercent();
                // The percent is shown as plain digits, for example 73 becomes "73", before the
                // bar animates toward the same value.
                owner.getBinding().storageNumber.setNumberString(String.valueOf(percent));
                LineProgressView lineProgressView = owner.getBinding().storageProgress;
                Intrinsics.checkNotNullExpressionValue(lineProgressView, "binding.storageProgress");
                LineProgressView.animateProgress(lineProgressView, percent);
                // Unit.INSTANCE is returned because Function0.invoke must return an object.
                return Unit.INSTANCE;
            }
            case 1: {
                BarAnimatorListener owner = this.owner;
                int percent = owner.getMemoryPercent();
                owner.getBinding().memoryNumber.setNumberString(String.valueOf(percent));
                LineProgressView lineProgressView = owner.getBinding().memoryProgress;
                Intrinsics.checkNotNullExpressionValue(lineProgressView, "binding.memoryProgress");
                LineProgressView.animateProgress(lineProgressView, percent);
                LinearLayout linearLayout = owner.getBinding().viewGroupStorage;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.viewGroupStorage");
                // A fresh task with index 0 is built here, so the storage bar fill is passed along
                // with the storage group's animation.
                BarAnimatorListener.animateGroup(linearLayout, new ProgressUpdateTask(owner, 0));
                return Unit.INSTANCE;
            }
            default: {
                BarAnimatorListener owner = this.owner;
                LinearLayout linearLayout = owner.getBinding().viewGroupMemory;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.viewGroupMemory");
                BarAnimatorListener.animateGroup(linearLayout, new ProgressUpdateTask(owner, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
