/*
 * An immutable code and message pair, set at construction.
 */
package revenue;

/**
 * The in-house ad error: what a failed load or show reports, with the SDK's code and message when
 * there is one.
 */
public class AdValue {
    public final int code;
    public final String message;

    /**
     * Code -1 marks an error that came without SDK details.
     */
    public AdValue() {
        this(-1, "");
    }

    public AdValue(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
