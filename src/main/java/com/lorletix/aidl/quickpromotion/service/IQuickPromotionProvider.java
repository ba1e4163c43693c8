/*
 * Written by hand in the form the aidl tool gives IQuickPromotionProvider.aidl (the build has no
 * aidl step): the interface a client app calls, its Stub that the service implements, and the
 * Proxy that a client's calls go through.
 */
package com.lorletix.aidl.quickpromotion.service;

/**
 * The four methods below are the whole contract between client and service; each call is one
 * transaction whose code and argument order must match on both sides.
 */
public interface IQuickPromotionProvider extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder
      implements com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider {
    /**
     * Every Proxy call writes this string as the interface token, onTransact checks it with
     * enforceInterface, and attachInterface registers the stub under it, so all of these must use
     * the same value.
     */
    private static final java.lang.String DESCRIPTOR =
        "com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider";

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface return this
      // object directly to a caller in the same process, so those calls skip parceling.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IQuickPromotionProvider interface, generating a proxy if
     * needed.
     */
    public static com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider asInterface(
        android.os.IBinder obj) {
      // A null binder gives a null interface rather than a Proxy around null.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local match is returned as it is; any other binder, such as one from another process, is
      // wrapped in a Proxy that parcels each call.
      if (((iin != null)
          && (iin instanceof com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider))) {
        return ((com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider) iin);
      }
      return new com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      // On the service side the stub is itself the binder handed out to clients.
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only app call codes carry the interface token; system codes such as INTERFACE_TRANSACTION
      // lie outside this range and are not checked.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
          && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        // Answers a descriptor query with DESCRIPTOR, so a caller can learn which interface this
        // binder implements.
        case INTERFACE_TRANSACTION:
          {
            reply.writeString(descriptor);
            return true;
          }
      }
      switch (code) {
        // Reads the arguments in the order Proxy.subscribeToSurface writes them: surface id, the
        // death-listener binder, then the callback binder, which asInterface turns into a callback
        // or leaves null.
        case TRANSACTION_subscribeToSurface:
          {
            int _arg0;
            _arg0 = data.readInt();
            android.os.IBinder _arg1;
            // The death listener stays a bare IBinder and is not wrapped in any interface.
            _arg1 = data.readStrongBinder();
            com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback _arg2;
            _arg2 =
                com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback.Stub
                    .asInterface(data.readStrongBinder());
            this.subscribeToSurface(_arg0, _arg1, _arg2);
            // All four methods return void, so the reply holds only the no-exception header.
            reply.writeNoException();
            break;
          }
        case TRANSACTION_unsubscribeFromSurface:
          {
            int _arg0;
            _arg0 = data.readInt();
            com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback _arg1;
            _arg1 =
                com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback.Stub
                    .asInterface(data.readStrongBinder());
            this.unsubscribeFromSurface(_arg0, _arg1);
            reply.writeNoException();
            break;
          }
        case TRANSACTION_signalTrigger:
          {
            java.lang.String _arg0;
            // A null trigger survives the trip, since writeString and readString both carry null.
            _arg0 = data.readString();
            this.signalTrigger(_arg0);
            reply.writeNoException();
            break;
          }
        case TRANSACTION_markPromotionAction:
          {
            int _arg0;
            _arg0 = data.readInt();
            com.lorletix.aidl.quickpromotion.service.QuickPromotion _arg1;
            // readTypedObject first reads the presence flag that writeTypedObject put ahead of the
            // object, so promotion and type may each arrive as null.
            _arg1 =
                data.readTypedObject(com.lorletix.aidl.quickpromotion.service.QuickPromotion.CREATOR);
            java.lang.String _arg2;
            _arg2 = data.readString();
            com.lorletix.aidl.quickpromotion.service.QuickPromotionActionType _arg3;
            _arg3 =
                data.readTypedObject(
                    com.lorletix.aidl.quickpromotion.service.QuickPromotionActionType.CREATOR);
            this.markPromotionAction(_arg0, _arg1, _arg2, _arg3);
            reply.writeNoException();
            break;
          }
        default:
          {
            // Other codes, such as ping or dump, go to Binder's own handling, which returns false
            // for a code it does not know.
            return super.onTransact(code, data, reply, flags);
          }
      }
      // True tells the binder the call was handled and the reply is ready.
      return true;
    }

    /**
     * Client-side view of a remote service: each method packs its arguments into a pooled Parcel
     * and sends them as one transaction on mRemote.
     */
    private static class Proxy
        implements com.lorletix.aidl.quickpromotion.service.IQuickPromotionProvider {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        // Returning the remote binder rather than this lets asInterface or writeStrongInterface
        // hand the same service binder on again.
        return mRemote;
      }

      /**
       * Not part of the interface; gives the same DESCRIPTOR the Stub checks.
       */
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void subscribeToSurface(
          int surfaceId,
          android.os.IBinder deathListener,
          com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback callback)
          throws android.os.RemoteException {
        // Both parcels come from the pool and are recycled in finally, so they go back even when
        // the transaction throws, and must not be used after that.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token goes first because onTransact checks it before reading any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(surfaceId);
          _data.writeStrongBinder(deathListener);
          // writeStrongInterface writes the callback's binder, or null for a null callback, which
          // the stub reads back with readStrongBinder.
          _data.writeStrongInterface(callback);
          // The code chooses the case in the stub's switch; here it is FIRST_CALL_TRANSACTION + 0.
          com.garsara.Outlined.transactAndReadException(
              mRemote, _data, _reply, Stub.TRANSACTION_subscribeToSurface);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unsubscribeFromSurface(
          int surfaceId,
          com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback callback)
          throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(surfaceId);
          _data.writeStrongInterface(callback);
          com.garsara.Outlined.transactAndReadException(
              mRemote, _data, _reply, Stub.TRANSACTION_unsubscribeFromSurface);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void signalTrigger(java.lang.String trigger) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(trigger);
          com.garsara.Outlined.transactAndReadException(
              mRemote, _data, _reply, Stub.TRANSACTION_signalTrigger);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void markPromotionAction(
          int surfaceId,
          com.lorletix.aidl.quickpromotion.service.QuickPromotion promotion,
          java.lang.String trigger,
          com.lorletix.aidl.quickpromotion.service.QuickPromotionActionType type)
          throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(surfaceId);
          // Flags are 0, not PARCELABLE_WRITE_RETURN_VALUE, because these are arguments rather
          // than a return value.
          _data.writeTypedObject(promotion, 0);
          _data.writeString(trigger);
          _data.writeTypedObject(type, 0);
          com.garsara.Outlined.transactAndReadException(
              mRemote, _data, _reply, Stub.TRANSACTION_markPromotionAction);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Codes follow declaration order from FIRST_CALL_TRANSACTION, so markPromotionAction is
     * FIRST_CALL_TRANSACTION + 3; moving or inserting a method renumbers the ones after it, and
     * client and service must then change together.
     */
    static final int TRANSACTION_subscribeToSurface =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unsubscribeFromSurface =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_signalTrigger = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_markPromotionAction =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
  }

  public void subscribeToSurface(
      int surfaceId,
      android.os.IBinder deathListener,
      com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback callback)
      throws android.os.RemoteException;

  public void unsubscribeFromSurface(
      int surfaceId,
      com.lorletix.aidl.quickpromotion.service.IQuickPromotionProviderCallback callback)
      throws android.os.RemoteException;

  public void signalTrigger(java.lang.String trigger) throws android.os.RemoteException;

  public void markPromotionAction(
      int surfaceId,
      com.lorletix.aidl.quickpromotion.service.QuickPromotion promotion,
      java.lang.String trigger,
      com.lorletix.aidl.quickpromotion.service.QuickPromotionActionType type)
      throws android.os.RemoteException;
}
