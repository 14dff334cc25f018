// Stands in for Firestore's GrpcCallProvider callbacks: kind 1 = connectivity timer fired, kind 2 = channel state changed.
package D4;

import app.home.data.HomeRepository;

public final class v_2 implements Runnable {
    private final HomeRepository repository;
    private final y5.b_2 channel;
    private final int kind;

    public v_2(HomeRepository repository, y5.b_2 channel, int kind) {
        this.repository = repository;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            com.bumptech.glide.e_2.i(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
            repository.folderAppDao = null;
            channel.shutdownNow();
            repository.database = com.bumptech.glide.d_2.c(E4.l_2.b, new u_2(0, repository));
        } else {
            ((E4.f) repository.appDao).enqueue(() -> repository.onConnectivityChanged(channel));
        }
    }
}
