/*
 * Identifies the two catalog form fields, WEIGHT then PRICE, which getEntries returns in declared
 * order.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogFormType {
  WEIGHT,
  PRICE;

  public static EnumEntries<CatalogFormType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
