/*
 * Stores the three values as final protected fields for subclasses; parent is typed Object, so any
 * owner fits.
 */
package TelvaVik;

/**
 * Record source with a name, an optional parent (may be null) and the factory that made it.
 */
class RecordSourceBase {

  protected final String name;
  protected final Object parent;
  protected final RecordSourceFactory factory;

  RecordSourceBase(String name, Object parent, RecordSourceFactory factory) {

    this.name = name;
    this.parent = parent;
    this.factory = factory;
  }
}
