package app.camera.exposure;

import camera.CameraSettingBase;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import io.flutter.plugins.camera.y_2;

public class ExposureCompensation extends CameraSettingBase<Double> {

    private double compensation = 0.0;


    public ExposureCompensation(y_2 camera){
        super(camera);
    }

    /**
     * The stored value is in step units and the int cast truncates toward zero. With step 0.5,
     * setCompensation(0.7) stores 1.4 and sends 1.
     */
    @Override
    public void applyToBuilder(CaptureRequest.Builder requestBuilder) {
        if (!isEnabled()) {
            return;
        }
        requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (int)compensation);
    }

    /**
     * Always true here, so applyToBuilder always sets the value unless a subclass overrides this.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Retrieves the step size used for exposure compensation adjustments.
     *
     * @return the step size as a double, representing the smallest increment by which the
     *     exposure can be adjusted.
     */
    public double getStep(){
        return camera.i();
    }


    /**
     * Determines the maximum value of the exposure compensation range, converted from step units
     * by multiplying with the step size.
     *
     * @return the maximum exposure compensation value as a double, multiplied by the step size.
     *     If the exposure compensation range cannot be retrieved, it returns 0.0.
     */
    public double getMaxValue(){
        Range<Integer> maxValue = camera.m();
        return (maxValue == null ? 0.0 : maxValue.getUpper()) * getStep();
    }

    /**
     * Converts the lower bound of the range to a value. A range of [-6, 6] with step 0.5 gives
     * -3.0. A null range gives 0.0.
     */
    public double getMinValue(){
        Range<Integer> minValue = camera.m();
        return (minValue == null ? 0.0 : minValue.getLower()) * getStep();
    }


    /**
     * Returns step units, not the value that was passed in. With step 0.5, setCompensation(1.0)
     * makes this return 2.0.
     */
    public Double getCompensation(){
        return compensation;
    }

    public void setCompensation(Double compensation) {
        double step = getStep();
        this.compensation = compensation/step;
    }
}
