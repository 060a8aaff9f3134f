/*
 * Distinguishes an ORIGIN location from a DESTINATION; getEntries returns both in that declared
 * order.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationType {
  ORIGIN,
  DESTINATION;

  public static EnumEntries<LocationType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
