/*
 * Carries a name, version and string array and, when run, writes them with a callback wrapper into
 * a Parcel that goes to the Phenotype service through the client's proxy.
 */
package unnamed;

import android.os.Parcel;

public final class FlagsRequest implements RemoteCall {
    public final String name;
    public final int version;
    public final String[] values;

    public FlagsRequest(String name, int version, String[] values) {
        this.name = name;
        this.version = version;
        this.values = values;
    }

    @Override
    public final void sendRequest(Object client, Object callback) {
        String name = this.name;
        int version = this.version;
        String[] values = this.values;

        // Throws ClassCastException unless callback is a CastSession2, and the next line does the
        // same unless client is a PhenotypeClientImpl whose service is a PhenotypeService.
        CallbackHolder2 callbackHolder2 = new CallbackHolder2((CastSession2) callback, null, null, null);

        ProxyBase proxyBase = (PhenotypeService) ((PhenotypeClientImpl) client).getService();

        Parcel obtainParcel = proxyBase.obtainParcel();
        // Write order is callback, name, version, values, then a null byte array; Parcel data is
        // read back in sequence, so reordering these writes changes what the other side reads.
        ParcelWriter.writeCallback(obtainParcel, callbackHolder2);
        obtainParcel.writeString(name);
        obtainParcel.writeInt(version);
        obtainParcel.writeStringArray(values);
        obtainParcel.writeByteArray(null);

        // Remote transaction code 1
        proxyBase.transact(1, obtainParcel);
    }
}
