package hk;

import id.co.lanletec.R;

/**
 * The app's resource class under its obfuscated name, as the everboard top-bar singletons import it
 * (aapt makes it only as {@code R}). The drawables keep their obfuscated names; aapt takes only
 * lower-case file names, so each stands in res/drawable as icon_one, icon_two, icon_three.
 */
public final class Icons {
    public static final class drawable {
        public static final int iconOne = R.drawable.icon_one;
        public static final int iconTwo = R.drawable.icon_two;
        public static final int iconThree = R.drawable.icon_three;
    }
}
