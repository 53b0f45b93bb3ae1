/*
 * Marker interface that puts HTTP/3 frame types under the protocol element type, adding no
 * members.
 */
package TelvaVik;

public interface Http3Frame extends ProtocolElement {}
