/*
 * Supplies a value on demand for lazy logging. Kind 0 returns the payload itself; any other kind
 * treats the payload as a ProtoVolleyRequest and returns its request proto. ProtoVolleyRequest
 * uses kind 0 and ImageRequestManager uses kind 1.
 */
package unnamed;

public final class ValueSupplier2
    implements Factory
{

    private final int kind;
    public final Object payload;

    @Override
    public final Object get()
    {
        switch(kind)
        {
        case 0:
            return payload;

        default:
            return ((ProtoVolleyRequest)payload).request.requestProto;
        }
    }

    public ValueSupplier2(ProtoVolleyRequest protovolleyrequest, int i)
    {
        kind = i;
        payload = protovolleyrequest;
    }

    public ValueSupplier2(ProtoMessage protomessage, int i)
    {
        kind = i;
        payload = protomessage;
    }
}
