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
    
    public BinaryEnvelope(EnvelopeHeader h, byte[] l, byte[] r, byte[] ro){
        header = h;
        left = l;
        right = r;
        rest = ro;
    }
    
    /**
     * Written as a four-element array of header, left, right and rest. fromBytes reads elements 0
     * to 3 in the same order.
     */
    public byte[] toBytes(){        
        PackBuffer pa = new PackBuffer( );
        
        pa.startArray( );
        
        //the header first
        pa.write(header.encode( ));
        //first blob
        pa.writeBytes(left,4);
        //second blob
        pa.writeBytes(right,4);
        //third blob
        pa.writeBlob(rest);
        
        pa.endArray( );
        return pa.toByteArray( );
    }

    /**
     * Constructs an envelope by parsing the serialized bytes. It is assumed
     * that the bytes are made available starting at the first character.
     * 
     * @param p
     *            the serialized envelope.
     */
    public static BinaryEnvelope fromBytes(byte[] p) {        
        PackBuffer pa = new PackBuffer(p);
        
        pa.readArray( );
        
        //first we read the header
        EnvelopeHeader h = new EnvelopeHeader( );
        // The header is decoded from the single byte held in element 0.
        byte b = pa.element(0).byteValue;
        
        h.decode(b,0);
        
        //next are left
        byte[] l = pa.element(1).asBytes( );
        
        //next right
        byte[] r = pa.element(2).asBytes( );

        //finally the rest
        byte[] ro = pa.element(3).asBinary().data;
                
        return new BinaryEnvelope(h,l,r,ro);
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

        BinaryEnvelope p =
            (BinaryEnvelope) obj;

        // Headers are compared only by descriptor value. The three blobs are compared by content.
        return (       header.descriptor.value.equals (p.header.descriptor.value) && ByteArrayUtils.bytesEqual (left, p.left) &&
                ByteArrayUtils.bytesEqual (right, p.right) && ByteArrayUtils.bytesEqual (rest, p.rest));        
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash (header.descriptor.value, java.util.Arrays.hashCode (left),
                java.util.Arrays.hashCode (right), java.util.Arrays.hashCode (rest));
    }
}
