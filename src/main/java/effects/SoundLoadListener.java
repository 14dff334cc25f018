package effects;

import android.media.SoundPool;

/** Plays a sample as soon as its SoundPool has loaded it (kind 1: TerminalWindowView's start sound). */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int kind;
    public final SoundPool soundPool;

    public SoundLoadListener(int kind, SoundPool soundPool) {
        this.kind = kind;
        this.soundPool = soundPool;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // status 0 means the sample loaded
        if (status == 0) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }
}
