package TelvaVik;

/**
 * Binary envelope made of a header and three byte blobs.
 */
class BinaryEnvelope {
    
    EnvelopeHeader header;
    byte[] left;
    byte[] right;
    byte[] rest;
    
    public BinaryEnvelope(){
        header = new EnvelopeHeader( );
        left = ByteConstants.DEFAULT_BYTES;
        right = ByteConstants.DEFAULT_BYTES;
        rest = ByteConstants.DEFAULT_BYTES;
    }
    
    public BinaryEnvelope(EnvelopeHeader header, byte[] left, byte[] right, byte[] rest){
        this.header = header;
        this.left = left;
        this.right = right;
        this.rest = rest;
    }
    
    /**
     * Written as a four-element array of header, left, right and rest. fromBytes reads elements 0
     * to 3 in the same order.
     */
    public byte[] toBytes(){        
        PackBuffer buffer = new PackBuffer( );
        
        buffer.startArray( );
        
        //the header first
        buffer.write(header.encode( ));
        //first blob
        buffer.writeBytes(left,4);
        //second blob
        buffer.writeBytes(right,4);
        //third blob
        buffer.writeBlob(rest);
        
        buffer.endArray( );
        return buffer.toByteArray( );
    }

    /**
     * Constructs an envelope by parsing the serialized bytes. It is assumed
     * that the bytes are made available starting at the first character.
     * 
     * @param bytes
     *            the serialized envelope.
     */
    public static BinaryEnvelope fromBytes(byte[] bytes) {        
        PackBuffer buffer = new PackBuffer(bytes);
        
        buffer.readArray( );
        
        //first we read the header
        EnvelopeHeader header = new EnvelopeHeader( );
        // The header is decoded from the single byte held in element 0.
        byte b = buffer.element(0).byteValue;
        
        header.decode(b,0);
        
        //next are left
        byte[] left = buffer.element(1).asBytes( );
        
        //next right
        byte[] right = buffer.element(2).asBytes( );

        //finally the rest
        byte[] rest = buffer.element(3).asBinary().data;
                
        return new BinaryEnvelope(header,left,right,rest);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
    	if (obj == this) {
            return true;
        }

        if (!(obj instanceof BinaryEnvelope))
        {
            return false;
        }

        BinaryEnvelope other =
            (BinaryEnvelope) obj;

        // Headers are compared only by descriptor value. The three blobs are compared by content.
        return (       header.descriptor.value.equals (other.header.descriptor.value) && ByteArrayUtils.bytesEqual (left, other.left) &&
                ByteArrayUtils.bytesEqual (right, other.right) && ByteArrayUtils.bytesEqual (rest, other.rest));        
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash (header.descriptor.value, java.util.Arrays.hashCode (left),
                java.util.Arrays.hashCode (right), java.util.Arrays.hashCode (rest));
    }
}
