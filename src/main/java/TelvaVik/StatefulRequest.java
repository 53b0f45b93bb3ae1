/*
 * Message request that records its creation time, carries a status and sequence set by callers,
 * and holds a package-visible owner link. Dispatch is skipped once the target reports it is
 * handled. Finish sets the status to 2 and then runs the inherited finish. Attributes are read and
 * replaced as Hashtables whose entries are copied.
 */
package TelvaVik;

import java.util.Enumeration;
import java.util.Hashtable;

public class StatefulRequest extends MessageRequest {

    private int status = 0;
    private long sequence = 0;
    private long createdTime = 0;

    private RequestOwner parent;

    public StatefulRequest(String subject) {

        super(subject);

        // Set the creation time
        createdTime = System.currentTimeMillis();
    }

    @Override
    public Payload newPayload() {
        return new DefaultPayload();
    }

    public int getStatus() {
        return status;
    }
    public long getSequence() {
        return sequence;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public void setSequence(long seq) {
        this.sequence = seq;
    }

    @Override
    public void dispatch() throws OperationException {
        // Nothing is dispatched when the target reports it as handled.
        if (getTarget().isHandled()) {
            return;
        }
        super.dispatch();
    }

    RequestOwner getParent() {
        return parent;
    }

    public Hashtable getAttributes() {
        // Returns a new table with the same entries, so callers can change it without changing the
        // stored attributes. The values themselves are shared, and every key must be a String or
        // the cast throws.
        Hashtable result = new Hashtable();

        //get all the keys
        Enumeration keys = attributes.keys();
        while (keys.hasMoreElements()) {
           String key = (String)keys.nextElement();
           //now get each value
           Object value = attributes.get(key);
           result.put(key, value);
        }
        return result;
    }

    public void setAttributes(Hashtable attrs) {
        // Replaces rather than merges: existing attributes are cleared before the given entries
        // are copied in.
        attributes.clear();
        //get all the keys
        Enumeration keys = attrs.keys();
        while (keys.hasMoreElements()) {
           String key = (String)keys.nextElement();
           //now get each value
           Object value = attrs.get(key);
           //put this entry in the data
           attributes.put(key, value);
        }
    }

    void setParent(RequestOwner parent) {
        this.parent = parent;
    }

    @Override
    public void finish() throws OperationException {
        // The status is set before the inherited finish runs, so anything reached from it already
        // sees 2.
        status = 2;
        super.finish();
    }

}
