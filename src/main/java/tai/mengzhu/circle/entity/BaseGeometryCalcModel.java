package tai.mengzhu.circle.entity;

/**
 * A geometry calculation: check() tells whether the inputs are enough, calc() works out the
 * results, clear() empties the inputs.
 */
public abstract class BaseGeometryCalcModel {

    public abstract boolean calc();

    public abstract boolean check();

    public abstract void clear();
}
