/*
 * Three validation checks, EKYC, LIMIT_ORDER and NEGATIVE_BALANCE, in the declared order
 * getEntries returns them.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationType {
  EKYC,
  LIMIT_ORDER,
  NEGATIVE_BALANCE;

  public static EnumEntries<ValidationType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
