// Stands in for the direct executor the privacy-sandbox wrappers pass to the platform managers:
// it runs each callback on the thread that reports it.
package p;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
