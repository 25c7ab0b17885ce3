// Stand-in for Kawa's gnu.mapping.WrongType: a procedure got an argument of the wrong type.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
    // n is the 1-based position of the argument.
    public WrongType(ClassCastException cause, String procname, int n, Object arg) {
        super("argument " + n + " to " + procname + " has the wrong type: " + arg, cause);
    }
}
