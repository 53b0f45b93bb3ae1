/*
 * Holds a labelled, ordered list of child expressions under a parent node, exposed only through
 * read-only views; toString gives the label.
 */
package TelvaVik;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of expressions under a parent node.
 */
class ExpressionList extends ExpressionBase implements Iterable<ExpressionPart> {

	private final String label;
	private final ExpressionNode parent;
	private final boolean redundant;
	private final List<ExpressionBase> items = new ArrayList<>();

	/**
	 * redundant: the list adds nothing to its parent and may be dropped.
	 */
	ExpressionList(String label, ExpressionNode parent, boolean redundant) {
		this.label = label;
		this.parent = parent;
		this.redundant = redundant;
	}

	void add(ExpressionBase item) {
		items.add(item);
	}

	int size() {
		return items.size();
	}

	List<ExpressionItem> getItems() {
		// The view is read-only, so add is the only way to change the list.
		return Collections.unmodifiableList(items);
	}

	@Override
	public Iterator<ExpressionPart> iterator() {
		// The iterator runs over a read-only view, so remove throws UnsupportedOperationException.
		return Collections.<ExpressionPart>unmodifiableList(items).iterator();
	}

	@Override
	public ExpressionNode getParent() {
		return parent;
	}

	@Override
	public boolean isRedundant() {
		return redundant;
	}

	/**
	 * One entry normalizes to that entry; no entry or several leave the list as it is.
	 */
	@Override
	public ExpressionBase normalize(boolean invert) {
		// A one-entry list returns its entry's normal form with the same invert flag, so the
		// wrapper disappears; an empty or longer list stays as it is.
		return items.size() == 1 ? items.get(0).normalize(invert) : this;
	}

	@Override
	public String toString() {
		return label;
	}
}
