/*
 * Five list loading states, IDLE, LOADING, PAGINATING, ERROR and PAGINATION_EXHAUST, with ordinals
 * 0 to 4 in getEntries order.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListState {
  IDLE,
  LOADING,
  PAGINATING,
  ERROR,
  PAGINATION_EXHAUST;

  public static EnumEntries<ListState> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
