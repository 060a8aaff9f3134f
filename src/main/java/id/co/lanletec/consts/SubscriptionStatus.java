/*
 * Subscription tier, either FREEMIUM or PREMIUM, with getEntries returning both in declared order,
 * FREEMIUM first.
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionStatus {
  FREEMIUM,
  PREMIUM;

  public static EnumEntries<SubscriptionStatus> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
