/*
 * SqlBuilder starts with DEFAULT, and SqlDialect writes ALTER columns with it.
 */
package TelvaVik;

/**
 * The layout of written SQL. DEFAULT: one line, keywords in upper case, one space between parts.
 */
enum SqlFormat {
	DEFAULT
}
