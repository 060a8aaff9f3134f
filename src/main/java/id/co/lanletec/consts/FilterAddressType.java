/*
 * Selects the address role a filter applies to: SENDER, RECEIVER or DROPSHIP, with getEntries
 * listing all three.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterAddressType {
  SENDER,
  RECEIVER,
  DROPSHIP;

  public static EnumEntries<FilterAddressType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
