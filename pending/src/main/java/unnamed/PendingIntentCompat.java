/*
 * Builds PendingIntents whose mutability flag comes from a boolean, and sends them so that a
 * completion callback waits until the send call has returned. Each factory method passes its flags
 * through mutabilityFlags and then calls the matching PendingIntent factory; API-specific calls
 * sit in nested classes. The send methods wrap the caller's OnFinished in a SendFinishedWaiter
 * inside try-with-resources. Send gets the wrapper, markSent runs only if send returns normally,
 * and close releases the wrapper's latch.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import java.io.Closeable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CountDownLatch;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

public final class PendingIntentCompat {
	@Retention(RetentionPolicy.SOURCE)
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public @interface LibraryOnly {
	}

	/**
	 * An immutable request always adds FLAG_IMMUTABLE. A mutable request adds FLAG_MUTABLE only on
	 * Android 12 (S) and later, where that flag exists, and otherwise returns the flags unchanged.
	 * Example: flags 0 with isMutable false gives FLAG_IMMUTABLE on every version.
	 */
	public static int mutabilityFlags(boolean isMutable, final int minimumFlags) {
		int flags = minimumFlags;
		if (isMutable) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				flags |= PendingIntent.FLAG_MUTABLE;
			}
		} else {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		return flags;
	}

	public static PendingIntent getActivitiesWithOptions(Context context, int index, @SuppressLint("ArrayReturn")
			Intent[] intent, int flags,
			Bundle options, boolean isMutable) {
		return PendingIntent.getActivities(
				/*context =*/ context,
				/*requestCode =*/ index,
				/*intents =*/ intent,
				/*flags =*/ mutabilityFlags(isMutable, flags),
				/*options =*/ options
		);
	}

	public static PendingIntent getActivitiesCompat(Context context, int index, @SuppressLint("ArrayReturn")
			Intent[] intent, int flags,
			boolean isMutable) {
		return PendingIntent.getActivities(context, index, intent, mutabilityFlags(isMutable, flags));
	}

	public static PendingIntent getActivityWithOptions(Context context, int index, Intent intent, int flags,
			Bundle options, boolean isMutable) {
		return PendingIntent.getActivity(context, index, intent, mutabilityFlags(isMutable, flags), options);
	}

	public static PendingIntent getActivityCompat(Context context, int index, Intent intent, int flags,
			boolean isMutable) {
		return PendingIntent.getActivity(context, index, intent, mutabilityFlags(isMutable, flags));
	}

	public static PendingIntent getBroadcastCompat(Context context, int index, Intent intent, int flags, boolean isMutable) {
		return PendingIntent.getBroadcast(context, index, intent, mutabilityFlags(isMutable, flags));
	}

	/**
	 * The call goes through ForegroundServiceApi26, so the API 26 method is referenced only from a
	 * class marked as requiring that level.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	public static PendingIntent getForegroundServiceCompat(Context context, int index, Intent intent, int flags, boolean isMutable) {
		return ForegroundServiceApi26.getForegroundService(context, index, intent, mutabilityFlags(isMutable, flags));
	}

	public static PendingIntent getServiceCompat(Context context, int index, Intent intent, int flags, boolean isMutable) {
		return PendingIntent.getService(context, index, intent, mutabilityFlags(isMutable, flags));
	}

	@SuppressLint({"LambdaLast"})
	public static void sendIntent(PendingIntent intent, int code, PendingIntent.OnFinished onFinished, Handler handler) throws PendingIntent.CanceledException {
		// If send throws CanceledException, markSent is skipped, close clears the callback, and
		// the exception still reaches the caller.
		try (SendFinishedWaiter onFinishedCallback = new SendFinishedWaiter(onFinished)) {
			intent.send(
					code,
					onFinishedCallback.getCallback(),
					handler
			);
			onFinishedCallback.markSent();
		}
	}

	/**
	 * Works as sendIntentWithExtras with no required permission and no options.
	 */
	@SuppressLint({"LambdaLast"})
	public static void sendIntentWithContext(PendingIntent intent, @SuppressLint({"ContextFirst"}) Context context, int code, Intent intent2,
			PendingIntent.OnFinished onFinished,
			Handler handler) throws PendingIntent.CanceledException {
		sendIntentWithExtras(intent, context, code, intent2, onFinished, handler, null, null);
	}

	@SuppressLint({"LambdaLast"})
	public static void sendIntentWithExtras(PendingIntent intent, @SuppressLint({"ContextFirst"}) Context context, int code, Intent intent2,
			PendingIntent.OnFinished onFinished,
			Handler handler, String permission, Bundle options) throws PendingIntent.CanceledException {
		try (SendFinishedWaiter onFinishedCallback = new SendFinishedWaiter(onFinished)) {
			SendApi23.send(intent, context, code, intent2, onFinishedCallback.getCallback(), handler, permission, options);
			onFinishedCallback.markSent();
		}
	}

	@RequiresApi(Build.VERSION_CODES.M)
	public static class SendApi23 {
		public static void send(PendingIntent intent, Context context, int code, Intent intent2, PendingIntent.OnFinished onFinished, Handler handler, String permission, Bundle options) throws PendingIntent.CanceledException {
			intent.send(
					context,
					code,
					intent2,
					onFinished,
					handler,
					permission,
					options
			);
		}
	}

	/**
	 * Holds the send-finished callback back until this waiter is closed, and drops it
	 * if the send was not marked as done.
	 */
	public static class SendFinishedWaiter implements Closeable {
		/**
		 * The caller's callback. It is cleared when the waiter closes without a successful send,
		 * and after the first delivery, so a later invocation that reads null does nothing.
		 */
		public PendingIntent.OnFinished callback;
		/**
		 * Has a count of one and is released by close; every wrapper invocation waits on it before
		 * delivering.
		 */
		public final CountDownLatch latch;
		public boolean sent;

		public SendFinishedWaiter(PendingIntent.OnFinished callback) {
			latch = new CountDownLatch(1);
			this.callback = callback;
			sent = false;
		}

		/**
		 * A null callback yields a null listener, so send gets no completion callback at all;
		 * otherwise the lambda defers to awaitAndSend.
		 */
		public PendingIntent.OnFinished getCallback() {
			if (callback == null) {
				return null;
			}

			return (pendingIntent, intent2, resultCode, s, bundle) -> awaitAndSend(pendingIntent, intent2, resultCode, s, bundle);
		}

		/**
		 * Blocks until close has run, which in the send methods happens after send has returned or
		 * thrown, so the caller's onSendFinished can't run earlier. Interrupts don't end the wait.
		 */
		public final void awaitAndSend(PendingIntent pendingIntent, Intent intent2, int resultCode, String s, Bundle bundle) {
			/* Restore the interrupt flag once waiting is done. */
			boolean wasInterrupted = false;
			try {
				while (true) {
					try {
						latch.await();
						break;
					} catch (InterruptedException e) {
						wasInterrupted = true;
					}
				}
			} finally {
				if (wasInterrupted) {
					Thread.currentThread().interrupt();
				}
			}

			PendingIntent.OnFinished callback = this.callback;
			if (callback != null) {
				callback.onSendFinished(
						pendingIntent, intent2,
						resultCode, s, bundle);
				this.callback = null;
			}
		}

		@Override
		public void close() {
			if (!sent) {
				// Not sent: drop the callback reference
				callback = null;
			}
			// Counted down whether or not the send succeeded, so any waiting wrapper is released
			// and then finds either the callback or null.
			latch.countDown();
		}

		public void markSent() {
			sent = true;
		}
	}

	@RequiresApi(Build.VERSION_CODES.O)
	public static class ForegroundServiceApi26 {
		public static PendingIntent getForegroundService(Context context, int index, Intent intent, int flags) {
			return PendingIntent.getForegroundService(context, index, intent, flags);
		}
	}
}
