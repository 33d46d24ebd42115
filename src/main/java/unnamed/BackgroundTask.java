package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Work of the Playtime SDK off the main thread: doWork runs on a thread of its own named after the
 * task, and its result is handed to onPostExecute on the main thread.
 */
public abstract class BackgroundTask<T> {

    public final String name;

    public BackgroundTask(String name) {
        this.name = name;
    }

    public abstract T doWork(@NonNull Context context);

    public void onPostExecute(T result) {
    }

    public final void execute(@NonNull Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T result = doWork(context);
            main.post(() -> onPostExecute(result));
        }, "Playtime-" + name).start();
    }
}
