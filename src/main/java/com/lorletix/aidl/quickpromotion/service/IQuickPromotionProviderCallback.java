/*
 * Written by hand in the form the aidl tool gives IQuickPromotionProviderCallback.aidl (the build
 * has no aidl step): the callback a client app implements (Stub) and the service calls (Proxy)
 * when a trigger finds a promotion for the client's surface.
 */
package com.lorletix.aidl.quickpromotion.service;

/**
 * Its one call, onTrigger, runs from the service into the client and, unlike the provider's calls,
 * returns a value through the reply.
 */
public interface IQuickPromotionProviderCallback extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder
      implements com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback {
    /**
     * Must equal the string the other side uses; each Proxy call writes it and onTransact enforces
     * it.
     */
    private static final java.lang.String DESCRIPTOR =
        "com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback";

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Registers this stub so asInterface in the same process returns it without a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IQuickPromotionProviderCallback interface, generating a proxy
     * if needed.
     */
    public static com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback
        asInterface(android.os.IBinder obj) {
      // A null binder yields null, which is how a callback missing from the provider's parcel
      // reaches subscribeToSurface or unsubscribeFromSurface.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null)
          && (iin
              instanceof com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback))) {
        return ((com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback) iin);
      }
      return new com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback.Stub
          .Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only codes in the app call range carry the interface token, so only those are checked.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
          && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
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
        // Reads surface id, trigger and promotion in the order Proxy.onTrigger writes them; the
        // promotion may be null through its presence flag.
        case TRANSACTION_onTrigger:
          {
            int _arg0;
            _arg0 = data.readInt();
            java.lang.String _arg1;
            _arg1 = data.readString();
            com.lorletix.aidl.quickpromotion.service.QuickPromotion _arg2;
            _arg2 =
                data.readTypedObject(com.lorletix.aidl.quickpromotion.service.QuickPromotion.CREATOR);
            com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult _result =
                this.onTrigger(_arg0, _arg1, _arg2);
            reply.writeNoException();
            // The result follows the no-exception header and carries the return-value flag; a null
            // result is written as a zero flag and read back as null by the Proxy.
            reply.writeTypedObject(_result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            break;
          }
        default:
          {
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
          }
      }
      return true;
    }

    private static class Proxy
        implements com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult onTrigger(
          int surfaceId,
          java.lang.String trigger,
          com.lorletix.aidl.quickpromotion.service.QuickPromotion promotion)
          throws android.os.RemoteException {
        // Pooled parcels are recycled in finally, and the result is read from the reply before
        // that, so it never refers to a recycled parcel.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(surfaceId);
          _data.writeString(trigger);
          _data.writeTypedObject(promotion, 0);
          com.garsara.Outlined.transactAndReadException(
              mRemote, _data, _reply, Stub.TRANSACTION_onTrigger);
          // Runs only after the helper returns; if that call throws, finally still recycles both
          // parcels and nothing is returned.
          _result =
              _reply.readTypedObject(
                  com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }

    /**
     * The only code, FIRST_CALL_TRANSACTION + 0; a second method would take + 1.
     */
    static final int TRANSACTION_onTrigger = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }

  public com.lorletix.aidl.quickpromotion.service.QuickPromotionTriggerResult onTrigger(
      int surfaceId,
      java.lang.String trigger,
      com.lorletix.aidl.quickpromotion.service.QuickPromotion promotion)
      throws android.os.RemoteException;
}
