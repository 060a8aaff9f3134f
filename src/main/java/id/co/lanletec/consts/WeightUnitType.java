/*
 * Weight unit, KG or GRAM, with NONE as a third value; getEntries lists all three.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeightUnitType {
  KG,
  GRAM,
  NONE;

  public static EnumEntries<WeightUnitType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
