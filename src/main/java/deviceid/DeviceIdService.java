/*
 * Client side of a Binder interface with two calls, one returning an id string and one a supported
 * flag. Stub.asInterface returns a same-process object found under the descriptor string, or else
 * wraps the binder in a Proxy. Each Proxy call writes the descriptor token, sends a numbered
 * transaction, rethrows any remote exception and reads one reply value.
 */
package deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends android.os.IInterface {
    java.lang.String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    public static abstract class Stub extends android.os.Binder implements DeviceIdService {
        /**
         * Returns null for a null binder; otherwise a new Proxy is built on every call that finds
         * no matching local object.
         */
        public static DeviceIdService asInterface(android.os.IBinder ibinder) {
            if (ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iinterface != null && (iinterface instanceof DeviceIdService))
                return (DeviceIdService)iinterface;
            else
                return new Proxy(ibinder);
        }

        public static class Proxy implements DeviceIdService
        {
            public IBinder remote;

            public Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            // Transaction code 1 returns the id string.
            @Override
            public String getDeviceId()
                    throws RemoteException
            {
                // Both parcels come from the shared pool and go back in the finally block, even
                // when transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                String s;
                try
                {
                    parcel.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Flag 0 makes this a blocking call that waits for the reply parcel to be
                    // filled.
                    remote.transact(1, parcel, parcel1, 0);
                    // Rethrows an exception the remote side wrote into the reply, before any
                    // result is read from it.
                    parcel1.readException();
                    s = parcel1.readString();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return s;
            }

            // Transaction code 3 returns a non-zero int when supported.
            @Override
            public boolean isSupported() throws RemoteException
            {
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                int i;
                try
                {
                    parcel.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                    i = parcel1.readInt();
                    {
                        // Any non-zero reply counts as supported: 0 gives false, while 1 or -1
                        // both give true.
                        if(i != 0)
                        {
                            flag = true;
                        }
                        return flag;
                    }
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }
    }

}
