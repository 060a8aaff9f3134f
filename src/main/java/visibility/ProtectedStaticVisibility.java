package visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2;
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2;

public final class ProtectedStaticVisibility extends e1_2 {
    /**
     * This is the only instance, because the constructor is private, so comparing a value against
     * INSTANCE by identity is reliable.
     */
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public String b() {
        return "protected/*protected static*/";
    }

    @Override
    public e1_2 d() {
        return d1_2.g_2.c;
    }
}
