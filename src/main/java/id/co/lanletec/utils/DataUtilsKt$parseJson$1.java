/*
 * Gson type token whose captured type, read from this subclass's generic superclass, is Object.
 */
package id.co.lanletec.utils;

import com.google.gson.reflect.TypeToken;

public final class DataUtilsKt$parseJson$1 extends TypeToken<Object> {
}
