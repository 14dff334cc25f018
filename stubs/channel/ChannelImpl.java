// Stands in for gRPC's ManagedChannelImpl, in process: connectivity state, shutdown and termination.
package channel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import x5.m_2;

public final class ChannelImpl {
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public boolean terminating;
    public boolean terminated;
    public boolean resolverShutdown;
    public final InUseTracker inUseTracker = new InUseTracker();
    public final Object delayedTransport = new Object();
    /** Open subchannels; each is shut down (removed) before the channel can terminate. */
    public final List<Object> subchannels = new ArrayList<>();
    private final List<Object[]> stateWatchers = new ArrayList<>();
    private m_2 state = m_2.IDLE;

    public synchronized m_2 w() {
        return state;
    }

    /** Moves to the new state and runs the callbacks waiting for a change away from their source state. */
    public void setState(m_2 newState) {
        List<Runnable> toRun = new ArrayList<>();
        synchronized (this) {
            if (state == m_2.SHUTDOWN) return;
            state = newState;
            for (int i = stateWatchers.size() - 1; i >= 0; i--) {
                if (stateWatchers.get(i)[0] != newState) toRun.add((Runnable) stateWatchers.remove(i)[1]);
            }
        }
        for (Runnable r : toRun) r.run();
    }

    public void notifyWhenStateChanged(m_2 source, Runnable callback) {
        synchronized (this) {
            if (state == source) {
                stateWatchers.add(new Object[]{source, callback});
                return;
            }
        }
        callback.run();
    }

    public void shutdownNow() {
        if (shutdown.compareAndSet(false, true)) {
            terminating = true;
            shutdownResolver(false);
            shutdownSubchannels(this);
            setState(m_2.SHUTDOWN);
            tryTerminate(this);
        }
    }

    public void shutdownResolver(boolean restart) {
        resolverShutdown = !restart;
    }

    public static void shutdownSubchannels(ChannelImpl channel) {
        synchronized (channel) {
            channel.subchannels.clear();
        }
    }

    /** Terminated once shut down with no subchannel and nothing in use. */
    public static void tryTerminate(ChannelImpl channel) {
        synchronized (channel) {
            if (!channel.terminated && channel.shutdown.get() && channel.subchannels.isEmpty() && !channel.inUseTracker.isInUse()) {
                channel.terminated = true;
            }
        }
    }
}
