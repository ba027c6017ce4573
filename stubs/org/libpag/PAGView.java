// Stand-in for the animation player library (a renderer: no animation is decoded or drawn here;
// files load as empty compositions of zero duration, so a played animation ends at once): a TextureView that keeps its composition and play state and tells its listeners.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing. play tells the listeners of the start, then on the next main-loop turn of the
 * end, setting progress to 1, whatever the repeat count. The real view instead renders the
 * composition's frames over its duration.
 */
public class PAGView extends TextureView {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);
        void onAnimationEnd(PAGView view);
        void onAnimationCancel(PAGView view);
        void onAnimationRepeat(PAGView view);
        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PAGComposition composition;
    private String path;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private double progress;
    private boolean playing;

    public PAGView(Context context) { super(context); }
    public PAGView(Context context, AttributeSet attrs) { super(context, attrs); }
    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void addListener(PAGViewListener listener) { listeners.add(listener); }
    public void removeListener(PAGViewListener listener) { listeners.remove(listener); }
    public void setComposition(PAGComposition value) { composition = value; progress = 0; }
    public PAGComposition getComposition() { return composition; }
    public boolean setPath(String value) {
        PAGFile file = PAGFile.Load(value);
        path = value;
        setComposition(file);
        return file != null;
    }
    public String getPath() { return path; }
    public void setRepeatCount(int value) { repeatCount = value; }
    private boolean sync;
    public void setSync(boolean value) { sync = value; }
    public int repeatCount() { return repeatCount; }
    public int getRepeatCount() { return repeatCount; }
    public void setScaleMode(int value) { scaleMode = value; }
    public int scaleMode() { return scaleMode; }
    public void setProgress(double value) { progress = value; }
    public double getProgress() { return progress; }
    public boolean isPlaying() { return playing; }
    public boolean flush() { return composition != null; }
    public void freeCache() {}

    public void play() {
        if (playing) return;
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        handler.post(() -> {
            if (!playing) return;
            playing = false;
            progress = 1;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        });
    }

    public void pause() { playing = false; }

    public void stop() {
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
}
