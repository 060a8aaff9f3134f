/*
 * Identifies the two quick-reply form fields, NAME and FILL, which getEntries returns in
 * declaration order.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuickReplyFormType {
  NAME,
  FILL;

  public static EnumEntries<QuickReplyFormType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
