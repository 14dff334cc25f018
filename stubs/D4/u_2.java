// Stands in for Firestore's GrpcCallProvider channel-initialisation task (kind 0).
package D4;

import java.util.concurrent.Callable;

import app.home.data.HomeRepository;
import channel.ChannelImpl;
import storage.FolderDao;

public final class u_2 implements Callable {
    private final int kind;
    private final HomeRepository repository;

    public u_2(int kind, HomeRepository repository) {
        this.kind = kind;
        this.repository = repository;
    }

    /** Builds an in-process channel, keeps the call options on the repository and starts watching connectivity. */
    @Override
    public Object call() {
        y5.b_2 channel = new y5.b_2(new ChannelImpl());
        repository.folderDao = new FolderDao(0L, "localhost");
        ((E4.f) repository.appDao).enqueue(() -> repository.onConnectivityChanged(channel));
        return channel;
    }
}
