/*
 * Two shipment service kinds; getEntries returns both, DROP first with ordinal 0 and PICKUP with
 * ordinal 1.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShipmentServiceType {
  DROP,
  PICKUP;

  public static EnumEntries<ShipmentServiceType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
