/*
 * Holds a request's subject and attributes, hands the request to its target on dispatch, and marks
 * it done on finish.
 */
package TelvaVik;

import java.util.Hashtable;

/**
 * A request with a subject and attributes. dispatch delivers it to its target; finish completes
 * it, once.
 */
public abstract class MessageRequest {

    /**
     * Hashtable rejects null keys and null values, so attributes can never store null.
     */
    protected Hashtable attributes = new Hashtable();

    private final String subject;
    private RequestOwner target;
    private boolean finished;

    public MessageRequest(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * A new, empty payload of the kind this request carries.
     */
    public abstract Payload newPayload();

    public RequestOwner getTarget() {
        return target;
    }

    public void setTarget(RequestOwner target) {
        this.target = target;
    }

    public void dispatch() throws OperationException {
        // setTarget must be called first; with no target set, this throws NullPointerException.
        target.handle(this);
    }

    /**
     * Completes the request; a request already finished is refused.
     */
    public void finish() throws OperationException {
        // Nothing ever clears the flag, so a finished request can never be finished again or
        // reopened.
        if (finished) {
            throw new OperationException("MessageRequest", "Request already finished: " + subject);
        }
        finished = true;
    }
}
