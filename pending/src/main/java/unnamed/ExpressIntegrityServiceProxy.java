/*
 * Client-side binder proxy that sends Bundle requests to a remote express integrity service. Each
 * of the three overrides takes a parcel from the base class, writes the bundle and then the
 * callback binder, and dispatches it under its own fixed transaction code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExpressIntegrityServiceProxy extends BinderProxy implements BundleCallback {
    public ExpressIntegrityServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
    }

    @Override
    public final void notifyResult(Bundle bundle, IntegrityCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        // The callback is cast to IBinder, so the object passed in must itself be a binder or a
        // ClassCastException is thrown; the remote side answers through it.
        parcel.writeStrongBinder((IBinder) callback);
        // The code selects the remote method, and the write order of bundle then binder must match
        // what the service reads.
        dispatch(3, parcel);
    }

    @Override
    public final void onEvent(Bundle bundle, IntegrityCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeStrongBinder((IBinder) callback);
        dispatch(2, parcel);
    }

    @Override
    public final void onResponse(Bundle bundle, RequestDialogCallback response) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeStrongBinder((IBinder) response);
        dispatch(6, parcel);
    }
}
