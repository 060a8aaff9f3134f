/*
 * Three COD kinds, COD_ITEM, COD_CUSTOM and NONE, which getEntries lists in declaration order.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CodType {
  COD_ITEM,
  COD_CUSTOM,
  NONE;

  public static EnumEntries<CodType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
