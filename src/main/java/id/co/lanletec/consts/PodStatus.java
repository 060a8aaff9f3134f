/*
 * Four POD statuses, FAILED_PICKUP, UNDELIVERED, DELIVERED and UNDEFINED, kept by getEntries in
 * this order, ordinals 0 to 3.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PodStatus {
  FAILED_PICKUP,
  UNDELIVERED,
  DELIVERED,
  UNDEFINED;

  public static EnumEntries<PodStatus> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
