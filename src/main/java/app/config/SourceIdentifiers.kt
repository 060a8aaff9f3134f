/*
 * Pairs a numeric source id with a set of identifier strings, with no logic of its own.
 */
package app.config

class SourceIdentifiers(val sourceId: Long, val sourceIdentifiers: Set<String>)
