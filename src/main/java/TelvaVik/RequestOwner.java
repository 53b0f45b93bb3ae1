/*
 * handled starts false. The base handle sets it and nothing clears it, so isHandled stays true
 * after the first delivery.
 */
package TelvaVik;

/**
 * Owns requests and takes those dispatched to it. It counts as handled once a request has been
 * delivered; subclasses override handle to act on the request and call super.
 */
public class RequestOwner {

    private boolean handled;

    public boolean isHandled() {
        return handled;
    }

    public void handle(MessageRequest request) throws OperationException {
        handled = true;
    }
}
