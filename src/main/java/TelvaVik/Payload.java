package TelvaVik;

/**
 * The body a request carries; each kind of request makes its own through newPayload.
 */
public interface Payload {
}
