/*
 * Four message card kinds, SUCCESS, WARNING, INFO and FAILED, in the fixed order getEntries
 * returns them.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageCardType {
  SUCCESS,
  WARNING,
  INFO,
  FAILED;

  public static EnumEntries<MessageCardType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
