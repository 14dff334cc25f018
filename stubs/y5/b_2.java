// Stands in for gRPC's ManagedChannel wrapper Firestore holds (state, state-change callback, shutdown).
package y5;

import channel.ChannelImpl;
import storage.FolderQueryImpl;
import x5.m_2;

public final class b_2 extends FolderQueryImpl {
    public final ChannelImpl a;

    public b_2(ChannelImpl channel) {
        this.a = channel;
    }

    /** Runs the callback once the channel's state is no longer source (at once if it already differs). */
    public void x(m_2 source, Runnable callback) {
        a.notifyWhenStateChanged(source, callback);
    }

    public void shutdownNow() {
        a.shutdownNow();
    }
}
