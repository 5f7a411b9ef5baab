/*
 * Holds the parsed data of one animation: layers, layer lookup by id, precomps, images, fonts,
 * characters, frame range, frame rate and bounds, plus warnings and a performance tracker. The
 * methods here only read these fields, except depth, the warning set and the complete flag.
 */
package unnamed;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class LottieComposition {
    public Map precomps;
    public SparseArrayCompat fonts;
    public float startFrame;
    public Rect bounds;
    public final PerformanceTracker perfTracker = new PerformanceTracker();
    public Map characters;
    public LongSparseArray layerMap;
    private final HashSet loggedWarnings = new HashSet<>();
    public List layers;
    public Map images;
    public float frameRate;
    public boolean complete;
    public float endFrame;
    public int depth = 0;

    public final Layer getLayer(long id) {
        // LongSparseArray returns null for an id with no layer.
        return (Layer) layerMap.get(id);
    }

    public final void addWarning(String warning) {
        Logger.warning(warning);
        // The set keeps each distinct warning once, though every call still logs it.
        loggedWarnings.add(warning);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LottieComposition:\n");
        for (Layer layer : (List<Layer>) layers) {
            builder.append(layer.toString("\t"));
        }
        return builder.toString();
    }

    // Duration in milliseconds, truncated to whole milliseconds.
    public final float getDuration() {
        // E.g. frames 0 to 60 at 30 fps give 2000; a frame rate of 0 gives Long.MAX_VALUE for a
        // positive span and 0 for an empty one.
        return (long) (getFrameSpan() / frameRate * 1000.0F);
    }

    public final float getFrameSpan() {
        return endFrame - startFrame;
    }

    public final void addDepth(int count) {
        depth += count;
    }

    public final void markComplete() {
        complete = true;
    }
}
