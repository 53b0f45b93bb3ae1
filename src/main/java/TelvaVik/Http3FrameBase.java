/*
 * Frames an HTTP/3 payload with a variable-length type and length, and checks a received frame
 * before handing its payload to the subclass. encode asks the subclass for its payload, then
 * writes the type, the length and the payload, and decode does the reverse. The payload field is
 * shared state: decodeBody reads whatever it holds, so decode sets it before each call.
 */
package TelvaVik;

import java.util.Arrays;

/**
 * An HTTP/3 frame (RFC 9114 section 7.1): Type(i) Length(i) Payload. Subclasses set the type and
 * turn their fields into the payload (encodeBody) and back (decodeBody). A malformed frame throws
 * IllegalArgumentException.
 */
abstract class Http3FrameBase implements Http3Frame {

    protected long type;

    /**
     * Starts empty, so a frame whose body writes nothing encodes with length 0.
     */
    protected byte[] payload = new byte[0];

    protected void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * Writes this frame's fields into the payload with setPayload.
     */
    protected abstract void encodeBody();

    /**
     * Reads this frame's fields from the payload.
     */
    protected abstract void decodeBody();

    public byte[] encode() {
        // encodeBody must run first, because the length written next is taken from the payload it
        // sets.
        encodeBody();
        ByteStream bs = new ByteStream();
        bs.writeVarInt(type);
        bs.writeVarInt(payload.length);
        bs.writeBytes(payload);
        return bs.toByteArray();
    }

    /**
     * Reads one whole frame of this type. Another type, a length other than the bytes that follow, or a
     * payload whose fields end before or after its last byte is refused. The last check reads the
     * fields once without the last byte: that must fail, since decodeBody reads fields that end
     * themselves.
     */
    public void decode(byte[] frame) {
        ByteStream bs = new ByteStream(frame);
        long frameType = bs.readVarInt();
        if (frameType != type) {
            throw new IllegalArgumentException("Frame type " + frameType + ", expected " + type);
        }
        long length = bs.readVarInt();
        // The frame must end exactly where its length says: a declared length of 3 with 5 bytes
        // following is refused, and so is 5 with 3.
        if (length != bs.remaining()) {
            throw new IllegalArgumentException("Frame length " + length + ", but " + bs.remaining() + " byte(s) follow");
        }
        byte[] body = bs.readBytes((int) length);
        // An empty body skips the check, as there is no shorter copy to try. Example: fields that
        // take 4 bytes inside a 5-byte body also read from the 4-byte copy, so the frame is
        // refused.
        if (body.length > 0 && readsBody(Arrays.copyOf(body, body.length - 1))) {
            throw new IllegalArgumentException("Bytes left over after the frame's fields");
        }
        // The trial read in readsBody left the truncated copy in payload, so the full body is put
        // back before the real decode.
        payload = body;
        decodeBody();
    }

    /**
     * Runs decodeBody on the given bytes and reports whether it completed; only
     * IllegalArgumentException counts as failure, and any other exception passes through. It
     * replaces payload, so the caller must restore it.
     */
    private boolean readsBody(byte[] body) {
        payload = body;
        try {
            decodeBody();
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
