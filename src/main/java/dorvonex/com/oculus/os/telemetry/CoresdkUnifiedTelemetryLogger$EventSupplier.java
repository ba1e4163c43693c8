/*
 * Serializes an event lazily. Its extras go into a new bundle under the event name, and that
 * bundle is written to a Parcel whose marshalled bytes are returned. The Parcel is recycled only
 * after marshall copies the bytes out.
 */
package dorvonex.com.oculus.os.telemetry;

import android.os.Parcel;
import android.os.PersistableBundle;

import java.util.function.Supplier;

public final class CoresdkUnifiedTelemetryLogger$EventSupplier implements Supplier<byte[]> {
    public AnalyticsEvent mEvent;

    public CoresdkUnifiedTelemetryLogger$EventSupplier(AnalyticsEvent event) {
        this.mEvent = event;
    }

    @Override
    public final byte[] get() {
        PersistableBundle persistableBundle = new PersistableBundle();
        AnalyticsEvent analyticsEvent = this.mEvent;
        persistableBundle.putPersistableBundle(analyticsEvent.getName(), analyticsEvent.getExtras());
        Parcel parcel = Parcel.obtain();
        persistableBundle.writeToParcel(parcel, 0);
        byte[] marshalled = parcel.marshall();
        parcel.recycle();
        return marshalled;
    }
}
