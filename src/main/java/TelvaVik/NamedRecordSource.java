/*
 * A record source built from only a name and a factory, passing null for the base class's second
 * argument.
 */
package TelvaVik;

class NamedRecordSource extends RecordSourceBase implements SourceListener {

  public NamedRecordSource(String name, RecordSourceFactory recordSourceFactory) {

    super(name, null, recordSourceFactory);
  }

}
