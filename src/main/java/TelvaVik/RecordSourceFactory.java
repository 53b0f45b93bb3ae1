package TelvaVik;

/**
 * Marker for the factories that create record sources.
 */
interface RecordSourceFactory {}
