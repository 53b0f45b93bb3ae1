package TelvaVik;

/**
 * HTTP/3 CANCEL_PUSH frame (type 0x3) carrying a push ID.
 */
class CancelPushFrame extends Http3FrameBase {

    /**
     * Stays -1 until set or read.
     */
    private long pushId  = -1L;

    public CancelPushFrame() {
        // CANCEL_PUSH frames have type 3.
        this.type = 3L;
    }

    /**
     * Encodes this CANCEL_PUSH frame into a byte array.
     */
    @Override
    protected void encodeBody() {
        ByteStream bb = new ByteStream();
        // The payload is only the push ID, as a variable-length integer.
        bb.writeVarInt(pushId);
        setPayload(bb.toByteArray());
    }

    /**
     * Populates this CANCEL_PUSH frame with data from this frame's
     * corresponding byte array.
     */
    @Override
    protected void decodeBody() {
        ByteStream bb = new ByteStream(payload);
        pushId = bb.readVarInt();
    }

    public void setPushId(long pushId) {
        this.pushId = pushId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[Http3.CancelPush] Length(" + payload.length + "), PushId(" + pushId + ")");
        return sb.toString();
    }
}
