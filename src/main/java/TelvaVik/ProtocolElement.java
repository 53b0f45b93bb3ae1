package TelvaVik;

/**
 * Marker type for the elements of a wire protocol, such as HTTP/3 frames.
 */
public interface ProtocolElement {}
