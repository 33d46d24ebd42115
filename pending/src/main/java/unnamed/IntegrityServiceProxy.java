/*
 * Binder proxy for the integrity service interface named in the constructor: each method writes
 * the Bundle with h3r.c and the callback as a strong binder, then passes the parcel to j0 with
 * transaction code 3 for a and 2 for v.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends xwq implements wor {
  public IntegrityServiceProxy(IBinder remote) {
    super(remote, "com.google.android.play.core.integrity.protocol.IIntegrityService");
  }

  @Override
  public final void a(Bundle bundle, ayr callback) throws RemoteException {
    Parcel data = i0();
    h3r.c(data, bundle);
    data.writeStrongBinder((IBinder) callback);
    j0(3, data);
  }

  @Override
  public final void v(Bundle bundle, drr callback) throws RemoteException {
    Parcel data = i0();
    h3r.c(data, bundle);
    data.writeStrongBinder((IBinder) callback);
    j0(2, data);
  }
}
