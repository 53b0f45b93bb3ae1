/*
 * HTTP/3 GOAWAY frame whose body is one variable-length integer, a push ID or stream ID.
 * encodeBody writes that integer as the payload, and decodeBody reads it back from the payload.
 */
package TelvaVik;

class GoawayFrame extends Http3FrameBase {

    /**
     * Stays -1 until it is set or decoded.
     */
    private long pushId = -1;

    public GoawayFrame() {

        // HTTP/3 GOAWAY frame type
        type = 7L;
    }

    @Override
    protected void encodeBody() {

        ByteStream hb = new ByteStream();
        hb.writeVarInt(pushId);
        setPayload(hb.toByteArray());
    }

    @Override
    protected void decodeBody() {

        ByteStream hb = new ByteStream(payload);
        pushId = hb.readVarInt();
    }

    public void setPushId(long pushId) {

        this.pushId = pushId;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        // Reads payload.length, so the payload must already exist from an encode or a decode.
        sb.append("[Http3.Goaway] Length(" + payload.length + ")");
        sb.append(", PushId/StreamId(" + pushId + ")");

        return sb.toString();
    }
}
