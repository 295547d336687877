/*
 * Computes a regular polygon's area, perimeter, central angle and interior angle from its side
 * count and one length, following the calc/check/clear contract of its base class. The setters
 * feed the inputs, check decides whether calc may run, and calc stores the results as formatted
 * texts for the getters.
 */
package tai.mengzhu.circle.entity;

/**
 * A regular polygon of n sides, from any one of its side a, circumradius r1 or inradius r.
 */
public final class RegularPolygonModel extends BaseGeometryCalcModel {

    private int n;
    private double a;
    private double r1;
    private double r;
    private String area = "";
    private String circumference = "";
    private String centerD = "";
    private String interiorD = "";

    @Override
    public boolean calc() {
        double half = Math.PI / n;
        // The side comes from the first positive length in the order a, r1, r: s = 2·r1·sin(π/n)
        // or s = 2·r·tan(π/n). For n = 6 and r1 = 1, s = 1, giving area 2.598 m², perimeter 6 m
        // and angles 60° and 120°.
        double side = a > 0 ? a : r1 > 0 ? 2 * r1 * Math.sin(half) : 2 * r * Math.tan(half);
        area = ScaleUtils.scaleSquareM(n * side * side / (4 * Math.tan(half)));
        circumference = ScaleUtils.scaleM(n * side);
        centerD = ScaleUtils.scaleDegree(360.0 / n);
        interiorD = ScaleUtils.scaleDegree(180.0 * (n - 2) / n);
        return true;
    }

    @Override
    public boolean check() {
        return n >= 3 && (a > 0 || r1 > 0 || r > 0);
    }

    @Override
    public void clear() {
        n = 0;
        a = 0;
        r1 = 0;
        r = 0;
    }

    public void setN(int n) {
        this.n = n;
    }

    public void setA(double a) {
        this.a = a;
    }

    public void setR1(double r1) {
        this.r1 = r1;
    }

    public void setR(double r) {
        this.r = r;
    }

    public String getArea() {
        return area;
    }

    public String getCircumference() {
        return circumference;
    }

    public String getCenterD() {
        return centerD;
    }

    public String getInteriorD() {
        return interiorD;
    }
}
