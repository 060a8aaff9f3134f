/*
 * Singleton Kotlin reflection visibility named "protected_static". Its b() gives a display form
 * with an embedded comment, and normalize() reduces it to plain protected.
 */
package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    public String b() {
        return "protected/*protected static*/";
    }

    @Override
    public Visibility normalize() {
        // Comparisons made after normalization treat this visibility exactly as plain protected.
        return Visibilities.Protected.INSTANCE;
    }
}
