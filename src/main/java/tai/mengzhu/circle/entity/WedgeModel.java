/*
 * Holds the four dimensions of a wedge and turns them into a volume string. check() requires every
 * dimension to be positive, calc() then computes the volume and stores it as text, and clear()
 * zeroes the four dimensions.
 */
package tai.mengzhu.circle.entity;

public final class WedgeModel extends BaseGeometryCalcModel {

    private double a;
    private double b;
    private double c;
    private double h;
    private String volume = "";

    public WedgeModel() {
    }

    @Override
    public boolean calc() {
        boolean result = true;
        try {
            // With a=2, b=3, c=1, h=4: (1+2*2)*3*4/6 = 60/6 = 10 before ScaleUtils.scaleCubeM
            // formats it.
            double volume = (c+2*a) * b * h / 6;
            this.volume = ScaleUtils.scaleCubeM(volume);
        } catch (Exception e) {
            e.printStackTrace();
            // Failure is reported through the return value, and the volume field keeps its earlier
            // text.
            result = false;
        }
        return result;
    }

    @Override
    public boolean check() {
        return a>0&&b>0&&c>0&&h>0;
    }

    @Override
    public void clear() {
        this.a = 0;
        this.b = 0;
        this.c = 0;
        this.h = 0;
    }

    public final double getA() {
        return a;
    }

    public final double getB() {
        return b;
    }

    public final double getC() {
        return c;
    }

    public final double getH() {
        return h;
    }

    public final String getVolume() {
        return volume;
    }

    public final void setA(double a) {
        this.a = a;
    }

    public final void setB(double b) {
        this.b = b;
    }

    public final void setC(double c) {
        this.c = c;
    }

    public final void setH(double h) {
        this.h = h;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }

}
