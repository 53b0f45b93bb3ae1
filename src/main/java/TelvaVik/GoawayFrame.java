package TelvaVik;

/**
 * GOAWAY frame whose payload is a single variable-length integer holding a stream or push id.
 */
class GoawayFrame extends Http3Frame {

    /**
     * Stays -1 until set or read.
     */
    private long pushId = -1;

    public GoawayFrame() {

        // HTTP/3 GOAWAY frame type
        frameType = 7L;
    }

    @Override
    protected void writePayload() {

        Http3Buffer hb = new Http3Buffer();
        hb.writeVarInt(pushId);
        setPayload(hb.toBytes());
    }

    @Override
    protected void readPayload() {

        Http3Buffer hb = new Http3Buffer(payload);
        pushId = hb.readVarInt();
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("[Http3.Goaway] Length(" + payload.length + ")");
        sb.append(", PushId/StreamId(" + pushId + ")");

        return sb.toString();
    }
}
