/*
 * Shows a loaded image on a view as a drawable, and runs an animated drawable only while the
 * lifecycle owner is started. The owner callbacks set the shared started flag and then call
 * updateAnimationState, which starts or stops whatever drawable the subclass holds at that moment.
 * All three load callbacks go through applyResult, which converts the image, stops the old
 * animation, swaps in the new drawable through setDrawable, and then matches the new drawable to
 * the flag.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * A view target that starts and stops an {@link Animatable} drawable
 * as its lifecycle owner starts and stops.
 */
public abstract class AnimatedTarget<T extends View> implements
        ViewBackedTarget<T>,
        DrawableHolder,
        LifecycleCallbacks
{

    /**
     * Written by the owner callbacks and read by updateAnimationState. It starts out false, so
     * nothing animates before onOwnerStarted.
     */
    public boolean started;

    @Override
    public void onOwnerStarted(@NotNull LifecycleHolder owner)
    {
        started = true;
        updateAnimationState();
    }

    @Override
    public void onOwnerStopped(@NotNull LifecycleHolder owner)
    {
        started = false;
        updateAnimationState();
    }

    @Override
    public void onSuccess(@NotNull LoadedImage result)
    {
        applyResult(result);
    }

    @Override
    public void onStart(@Nullable LoadedImage result)
    {
        applyResult(result);
    }

    @Override
    public void onError(@Nullable LoadedImage result)
    {
        applyResult(result);
    }

    /**
     * Returns without doing anything when the current drawable is null or is not Animatable.
     */
    public final void updateAnimationState()
    {
        Drawable drawable = getDrawable();
        Animatable actualAnimatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (actualAnimatable == null)
        {
            return;
        }
        if (started)
        {
            actualAnimatable.start();
        } else
        {
            actualAnimatable.stop();
        }
    }

    public final void applyResult(@Nullable LoadedImage result)
    {
        // A null result clears the view's drawable.
        Drawable newResult = null;
        if (result != null)
        {
            newResult = ImageDrawables.asDrawable(result, getView().getResources());
        }
        Drawable oldResult = getDrawable();
        Animatable oldAnimatable = null;
        if (oldResult instanceof Animatable)
        {
            oldAnimatable = (Animatable) oldResult;
        }
        // The outgoing drawable is stopped before it is replaced, so it does not keep animating
        // after it leaves the view.
        if (oldAnimatable != null)
        {
            oldAnimatable.stop();
        }
        setDrawable(newResult);
        updateAnimationState();
    }

    @Override
    @Nullable
    public abstract Drawable getDrawable();

    public abstract void setDrawable(@Nullable Drawable drawable);
}
