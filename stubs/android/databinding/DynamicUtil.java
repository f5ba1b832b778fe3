// Stands in for the data-binding runtime's DynamicUtil (android.databinding.DynamicUtil), which
// data binding 1.3.1 does not have: unboxes a value read from an observable, null as 0 or false.
package android.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }
}
