/*
 * Identifies the seven fields of an address form, which getEntries returns as one list built once
 * from values().
 */
package id.co.lanletec.consts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressFormType {
  NAME,
  DETAIL,
  NOTES,
  DISTRICT,
  POSTALCODE,
  CONTACT_NAME,
  PHONE;

  public static EnumEntries<AddressFormType> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
