/*
 * Drives one of several visual cards picked by viewType. The animated views are built in the
 * constructor and returned as they are by createView, while the agent and globe layouts are
 * inflated inside createView; content holds whichever object the type uses. The lifecycle and bind
 * methods switch on the same type, turning the view's animating flag on or off and invalidating
 * it, and fall back to BaseCard for types with nothing to animate.
 */
package app.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aris.hacker.launcher.R;
import aris.hacker.launcher.view.DNAHelixView;
import aris.hacker.launcher.view.HexGridView;
import aris.hacker.launcher.view.WaveformView;

import com.ss.globe.view.GlobeView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.image.ImageLoader;
import app.view.ParticleView;
import app.web.GlobeWebViewClient;

public final class VisualCard extends BaseCard  {

    // 0 agent, 1 DNA helix, 2 globe, 3 hex grid, 4 particles, 5 waveform
    public final int viewType;
    /**
     * Holds a DNAHelixView, HexGridView, ParticleView or WaveformView from the constructor for
     * types 1, 3, 4 and 5, and a GlobeView from createView for type 2. For type 0 it is read as a
     * JSONObject. The constructor leaves it null for types 0 and 2.
     */
    public Object content;

    public VisualCard(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        // The constructor sets nothing for types 0 and 2, so for type 2 a call to applyThemeColor
        // before createView calls setThemeColor on null and throws NullPointerException.
        switch (viewType) {
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                content = new DNAHelixView(context, null, 0);
                break;
            }
            case 3: {
                content = new HexGridView(context, null, 0);
                break;
            }
            case 5: {
                content = new WaveformView(context, null, 0);
                break;
            }
            case 4: {
                content = new ParticleView(context);
                break;
            }
        }
    }

    @Override
    public void applyThemeColor(int color) {
        switch (viewType) {
            case 1: {
                ((DNAHelixView) content).setColor(color);
                break;
            }
            case 2: {
                ((GlobeView) content).setThemeColor(color);
                break;
            }
            case 3: {
                ((HexGridView) content).setColor(color);
                break;
            }
            case 4: {
                ((ParticleView) content).setColor(color);
                break;
            }
            case 5: {
                ((WaveformView) content).setColor(color);
                break;
            }
            // Type 0 and any unknown type use BaseCard's empty tint, so the agent layout keeps its
            // own colors.
            default: super.applyThemeColor(color);
        }
    }

    @Override
    public void onResume() {
        switch (viewType) {
            case 1: {
                // Each animated type sets the base flags first, then sets animating and calls
                // invalidate to request a redraw.
                super.onResume();
                ((DNAHelixView) content).animating = true;
                ((DNAHelixView) content).invalidate();
                break;
            }
            case 3: {
                super.onResume();
                ((HexGridView) content).animating = true;
                ((HexGridView) content).invalidate();
                break;
            }
            case 5: {
                super.onResume();
                ((WaveformView) content).animating = true;
                ((WaveformView) content).invalidate();
                break;
            }
            case 4: {
                super.onResume();
                ((ParticleView) content).animating = true;
                ((ParticleView) content).invalidate();
                break;
            }
            default: super.onResume();
        }
    }

    @Override
    public void onPause() {
        switch (viewType) {
            case 1: {
                // paused is set directly instead of calling super.onPause, which has the same
                // effect on the flags as BaseCard.onPause.
                paused = true;
                DNAHelixView helixView = (DNAHelixView) content;
                helixView.animating = false;
                helixView.invalidate();
                break;
            }
            case 3: {
                paused = true;
                HexGridView hexGridView = (HexGridView) content;
                hexGridView.animating = false;
                hexGridView.invalidate();
                break;
            }
            case 5: {
                paused = true;
                WaveformView waveformView = (WaveformView) content;
                waveformView.animating = false;
                waveformView.invalidate();
                break;
            }
            case 4: {
                paused = true;
                ParticleView particleView = (ParticleView) content;
                // The particle view is invalidated only when it was animating, so a repeated pause
                // requests no redraw.
                if (particleView.animating) {
                    particleView.animating = false;
                    particleView.invalidate();
                }
                break;
            }
            default: super.onPause();
        }
    }

    @Override
    public void onStop() {
        switch (viewType) {
            case 1: {
                // Stopping clears animating without calling invalidate, unlike pause.
                resumed = false;
                ((DNAHelixView) content).animating = false;
                break;
            }
            case 3: {
                resumed = false;
                ((HexGridView) content).animating = false;
                break;
            }
            case 5: {
                resumed = false;
                ((WaveformView) content).animating = false;
                break;
            }
            case 4: {
                resumed = false;
                ((ParticleView) content).animating = false;
                break;
            }
            default: super.onStop();
        }
    }

    @Override
    public void bindData(Function0 callback) {
        switch (viewType) {
            case 1: {
                // For every type, the callback runs before the view starts animating.
                callback.invoke();
                DNAHelixView helixView = (DNAHelixView) content;
                helixView.animating = true;
                helixView.invalidate();
                break;
            }
            case 2: {
                callback.invoke();
                GlobeView globeView = (GlobeView) content;
                // content is null here if createView has not yet run for this card, and this guard
                // reports that as an uninitialized globeView.
                if (globeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("globeView");
                    throw null;
                }
                // The bundled globe page is loaded from the app assets, and the client is set on
                // the same GlobeView right after.
                globeView.loadUrl("file:///android_asset/globe/globe.html");
                globeView.setWebViewClient(new GlobeWebViewClient(1, globeView));
                break;
            }
            case 3: {
                callback.invoke();
                HexGridView hexGridView = (HexGridView) content;
                hexGridView.animating = true;
                hexGridView.invalidate();
                break;
            }
            case 5: {
                callback.invoke();
                WaveformView waveformView = (WaveformView) content;
                waveformView.animating = true;
                waveformView.invalidate();
                break;
            }
            case 4: {
                callback.invoke();
                ParticleView particleView = (ParticleView) content;
                // Checking animating first keeps a repeated bind from triggering another redraw.
                if (!particleView.animating) {
                    particleView.animating = true;
                    particleView.invalidate();
                }
                break;
            }
            default: super.bindData(callback);
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        try {
            switch (viewType) {
                case 0: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = LayoutInflater.from(hostContext).inflate(2131558509, parent, false);
                    // content is only read as JSON here. When it is null or lacks a key, each
                    // value falls back to the default below; for example an empty JSONObject gives
                    // the two built-in drawable URIs and the default name.
                    JSONObject json = (JSONObject) content;
                    String profile, map, name;

                    if (json != null && json.has("profile")) {
                        // getString can throw JSONException, which the catch at the end rethrows
                        // unchanged.
                        profile = json.getString("profile");
                    } else {
                        profile = "drawable://2131230807";
                    }
                    if (json != null && json.has("map")) {
                        map = json.getString("map");
                    } else {
                        map = "drawable://2131230808";
                    }
                    if (json != null && json.has("name")) {
                        name = json.getString("name");
                    } else {
                        name = "Agent Coulson";
                    }

                    ImageView imageProfile = view.findViewById(R.id.agent_profile);
                    Intrinsics.checkNotNullExpressionValue(profile, "profile");
                    ImageLoader.load(profile, imageProfile, 0, null, 12);

                    ImageView imageMap = view.findViewById(R.id.agent_map);
                    Intrinsics.checkNotNullExpressionValue(map, "map");
                    ImageLoader.load(map, imageMap, 0, null, 12);

                    ((TextView) view.findViewById(2131361870)).setText(name);
                    return view;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // The view built in the constructor is returned itself, so every inflate of
                    // this card hands back the same instance.
                    return (DNAHelixView) content;
                }
                case 2: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // appContext and hostContext hold the same object, so inflating with
                    // appContext here gives the same result as the other types.
                    View view = LayoutInflater.from(appContext).inflate(2131558522, parent, false);
                    View findViewById = view.findViewById(R.id.globeView);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.globeView)");
                    // Storing the GlobeView in content is what later lets applyThemeColor and
                    // bindData cast it for type 2.
                    content = (GlobeView) findViewById;
                    return view;
                }
                case 3: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    return (HexGridView) content;
                }
                case 4: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    return (ParticleView) content;
                }
                default: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Only type 5 built a WaveformView. Any viewType outside 0 to 5 leaves content
                    // null, so this returns null and BaseCard.inflateView then fails its not-null
                    // check.
                    return (WaveformView) content;
                }
            }
        } catch (JSONException e) {
            // The throw keyword makes this statement end the method for Java's flow checks;
            // sneakyThrow itself throws the original JSONException before it could return.
            throw VisualCard.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so it never fails at runtime and the
        // thrown object keeps its original type.
        throw (T) thrown;
    }
}
