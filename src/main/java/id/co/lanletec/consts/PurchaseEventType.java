/*
 * Three purchase event kinds, NONE, ID and VALUE, matching PurchaseEventState$FieldType name for
 * name, listed by getEntries.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseEventType {
  NONE,
  ID,
  VALUE;

  public static EnumEntries<PurchaseEventType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
