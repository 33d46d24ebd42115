package com.teltelin.swagbucksmobile;

import android.view.Choreographer;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RecomposerInfo;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.AndroidUiFrameClock;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.Lazy;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.test.TestScopeKt;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Run by Robolectric in each test's sandbox before the application is set up. An SDK's GlobalScope work (M2M's
 * permission check, a push alert's save) can outlive the test that started the app and fail once Robolectric has
 * torn it down; the next coroutine test (a Compose rule's runTest) would take that failure for its own. Coroutine
 * tests catch only their own coroutines' failures (the switch is internal to Kotlin callers in this version).
 */
public class CoroutineTestPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        TestScopeKt.setCatchNonTestRelatedExceptions(false);
        try {
            cancelEarlierCompositions();
            resumeComposeDispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric never destroys the activities of a test, so their windows' recomposers (all Compose content) keep
     * running on the shared dispatcher below. Once it asks the current test's Choreographer for frames, an endless
     * animation left on an earlier test's screen (a loading indicator) is driven by the new test's clock, whose every
     * frame is due at once: the first idle of the main looper never ends (ShopScreens' scan case stood in
     * ActivityController.setup). A test's own content starts after this hook, so every recomposer still running
     * belongs to an earlier test and is cancelled.
     */
    private static void cancelEarlierCompositions() throws ReflectiveOperationException {
        for (RecomposerInfo info : Recomposer.Companion.getRunningRecomposers().getValue()) {
            Field outer = info.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            ((Recomposer) outer.get(info)).cancel();
        }
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main) is one static object for all the tests of a sandbox, while
     * Robolectric empties the main looper between tests (again after this hook). A dispatch that it had posted when a
     * test ended is lost with the queue, and the dispatcher, which posts only while none is pending, never runs its
     * tasks again: the snapshot changes that Compose applies on it stay pending, and the next Compose test "did not
     * get idle" after 60 seconds. The waiting tasks are run here, and the dispatcher posts (and asks for a frame) anew
     * for the next ones. It also keeps the Choreographer of the first test, whose time is that test's: its frames come
     * due at once, and an endless animation (a screen's InfiniteTransition) then never lets the looper go idle. It
     * is given the current test's Choreographer (robolectric#9043).
     */
    private static void resumeComposeDispatcher() throws ReflectiveOperationException {
        Field lazyMain = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
        lazyMain.setAccessible(true);
        if (!((Lazy<?>) lazyMain.get(null)).isInitialized()) return;
        Object main = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field trampoline = AndroidUiDispatcher.class.getDeclaredField("scheduledTrampolineDispatch");
        Field frame = AndroidUiDispatcher.class.getDeclaredField("scheduledFrameDispatch");
        Method run = AndroidUiDispatcher.class.getDeclaredMethod("performTrampolineDispatch");
        trampoline.setAccessible(true);
        frame.setAccessible(true);
        run.setAccessible(true);
        Field choreographer = AndroidUiDispatcher.class.getDeclaredField("choreographer");
        Field clockChoreographer = AndroidUiFrameClock.class.getDeclaredField("choreographer");
        choreographer.setAccessible(true);
        clockChoreographer.setAccessible(true);
        Choreographer current = Choreographer.getInstance();
        choreographer.set(main, current);
        clockChoreographer.set(((AndroidUiDispatcher) main).getFrameClock(), current);
        frame.setBoolean(main, false);
        if (trampoline.getBoolean(main)) run.invoke(main);
    }
}
