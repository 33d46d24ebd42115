/*
 * The interface of AccountBinder.aidl, in the shape the AIDL compiler generates it.
 */
package unnamed;

public interface AccountBinder extends android.os.IInterface {
  /** Default implementation for AccountBinder. */
  public static class Default implements unnamed.AccountBinder {
    @Override public java.lang.String getToken() throws android.os.RemoteException {
      return null;
    }
    @Override public java.lang.String getMemberId() throws android.os.RemoteException {
      return null;
    }
    @Override public java.lang.String getEmail() throws android.os.RemoteException {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements unnamed.AccountBinder {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an unnamed.AccountBinder interface,
     * generating a proxy if needed.
     */
    public static unnamed.AccountBinder asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof unnamed.AccountBinder))) {
        return ((unnamed.AccountBinder) iin);
      }
      return new unnamed.AccountBinder.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_getToken:
        {
          java.lang.String _result = this.getToken();
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        case TRANSACTION_getMemberId:
        {
          java.lang.String _result = this.getMemberId();
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        case TRANSACTION_getEmail:
        {
          java.lang.String _result = this.getEmail();
          reply.writeNoException();
          reply.writeString(_result);
          break;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    private static class Proxy implements unnamed.AccountBinder {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override public java.lang.String getToken() throws android.os.RemoteException {
        return call(Stub.TRANSACTION_getToken);
      }
      @Override public java.lang.String getMemberId() throws android.os.RemoteException {
        return call(Stub.TRANSACTION_getMemberId);
      }
      @Override public java.lang.String getEmail() throws android.os.RemoteException {
        return call(Stub.TRANSACTION_getEmail);
      }
      private java.lang.String call(int transaction) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(transaction, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    static final int TRANSACTION_getToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getMemberId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getEmail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  public static final java.lang.String DESCRIPTOR = "unnamed.AccountBinder";
  public java.lang.String getToken() throws android.os.RemoteException;
  public java.lang.String getMemberId() throws android.os.RemoteException;
  public java.lang.String getEmail() throws android.os.RemoteException;
}
