package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class LottieComposition {
    public Map precomps;
    public rg fonts;
    public float startFrame;
    public Rect bounds;
    public final aoo perfTracker = new aoo();
    public Map characters;
    public rd layerMap;
    private final HashSet loggedWarnings = new HashSet<>();
    public List layers;
    public Map images;
    public float frameRate;
    public boolean complete;
    public float endFrame;
    public int depth = 0;

    public final LayerModel getLayer(long id) {
        return (LayerModel) layerMap.e(id);
    }

    public final void addWarning(String warning) {
        WarningLog.warn(warning);
        // The set drops repeated warnings, but every call still logs.
        loggedWarnings.add(warning);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LottieComposition:\n");
        for (LayerModel layer : (List<LayerModel>) layers) {
            builder.append(layer.describe("\t"));
        }
        return builder.toString();
    }

    // Duration in milliseconds, truncated to whole milliseconds.
    public final float getDuration() {
        // For example, frames 0 to 45 at 30 fps give 1.5 s, which is 1500. A span of 10 at 3 fps
        // gives 3333.33, which becomes 3333.0.
        return (long) (getFrameSpan() / frameRate * 1000.0F);
    }

    public final float getFrameSpan() {
        // This is negative when endFrame is below startFrame.
        return endFrame - startFrame;
    }

    public final void addDepth(int count) {
        depth += count;
    }

    public final void markComplete() {
        complete = true;
    }
}
