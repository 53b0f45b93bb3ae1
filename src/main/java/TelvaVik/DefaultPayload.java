package TelvaVik;

/**
 * The payload of a StatefulRequest.
 */
class DefaultPayload implements Payload {
}
