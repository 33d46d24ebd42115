package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.Objects;

/**
 * Hands the connected binder's interface to the service client and runs the tasks queued until then.
 */
public final class ServiceBinderTask extends ServiceTask {

  public final ServiceConnectionHandler connectionHolder;
  public final IBinder binder;

  public ServiceBinderTask(ServiceConnectionHandler connectionHolder, IBinder binder) {
    super();
    this.binder = binder;
    this.connectionHolder = Objects.requireNonNull(connectionHolder);
  }

  @Override
  public final void execute() {
    ServiceClient holder = connectionHolder.client;
    ServiceClient.setService(holder, (IInterface)ServiceClient.getServiceFactory(holder).asInterface(binder));
    ServiceClient.linkToDeath(holder);

    // Make sure that if there are queued Runnables then they're executed.
    ServiceClient.setBinding(holder, false);
    for (Runnable runnable : (List<Runnable>) ServiceClient.getPendingTasks(holder)) {
      runnable.run();
    }
    ServiceClient.getPendingTasks(holder).clear();
  }
}
