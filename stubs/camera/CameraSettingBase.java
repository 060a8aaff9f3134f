// Stand-in for the Flutter camera plugin's camera-feature base class (not served): the camera its features read and the
// hook that applies a feature to a capture request.
package camera;

import android.hardware.camera2.CaptureRequest;

import io.flutter.plugins.camera.y_2;

public abstract class CameraSettingBase<T> {
    protected final y_2 camera;

    protected CameraSettingBase(y_2 camera) {
        this.camera = camera;
    }

    public abstract void applyToBuilder(CaptureRequest.Builder requestBuilder);
}
