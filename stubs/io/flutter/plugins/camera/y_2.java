// Stand-in for the Flutter camera plugin's camera-properties interface (not served): the members its features read.
package io.flutter.plugins.camera;

import android.util.Range;

public interface y_2 {
    double i();

    Range<Integer> m();
}
