package TelvaVik;

/**
 * Marker for record sources that listen to their source.
 */
interface SourceListener {}
