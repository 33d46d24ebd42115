/*
 * Declares a binder interface with three calls, each passing a Bundle and a callback object, and
 * each allowed to throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void notifyResult(Bundle bundle, BundleResultCallback other) throws RemoteException;

    void onResponse(Bundle bundle, RequestDialogCallback other) throws RemoteException;

    void onEvent(Bundle bundle, BundleResultCallback other) throws RemoteException;
}
