/*
 * Field kinds NONE, ID and VALUE, matching PurchaseEventType name for name; getEntries holds them
 * as one list built at class load.
 */
package id.co.lanletec.features.purchase_event.domain.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseEventState$FieldType {
  NONE,
  ID,
  VALUE;

  public static EnumEntries<PurchaseEventState$FieldType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
