/*
 * Four shipment kinds, COD, REGULAR, ORDER_CREATED and NONE, whose ordinals 0 to 3 follow
 * getEntries order.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShipmentType {
  COD,
  REGULAR,
  ORDER_CREATED,
  NONE;

  public static EnumEntries<ShipmentType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
