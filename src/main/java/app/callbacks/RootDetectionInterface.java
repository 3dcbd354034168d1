/*
 * Binder interface for asking a root detection service whether the device is rooted. Stub is the
 * service side and answers transaction 1, while Proxy is the client side that sends that
 * transaction over an IBinder. Both sides use the same descriptor string, which the proxy writes
 * and the stub checks.
 */
package app.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.nineyi.security.RootDetectionService;

public interface RootDetectionInterface extends IInterface {
    boolean isRooted() throws RemoteException;

    public abstract static class Stub extends Binder implements RootDetectionInterface {
        public static final int DEFAULT_FLAGS;

        public Stub() {
            attachInterface(this, "com.nineyi.IRootDetectionService");
        }

        public static final class Proxy implements RootDetectionInterface {
            /**
             * Binder of the remote Stub, which must be set before isRooted is called.
             */
            public IBinder remote;

            @Override
            public boolean isRooted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.nineyi.IRootDetectionService");
                    // Transaction 1 must match the case in onTransact, and flag 0 makes the call
                    // wait for the reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the stub wrote into the reply before the result is
                    // read.
                    reply.readException();
                    // The boolean travels as an int, 1 for true and 0 for false.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Call transactions carry the interface token
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.nineyi.IRootDetectionService");
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.nineyi.IRootDetectionService");
                    return true;
                case 1:
                    // This dispatch works only when the Stub instance is a
                    // RootDetectionService.RootBinder, whose isRooted gives the answer.
                    RootDetectionService.RootBinder service = (RootDetectionService.RootBinder) this;
                    boolean result = service.isRooted();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static {
            DEFAULT_FLAGS = 0;
        }
    }
}
