/*
 * An AdValue built with the default code -1 and its matching default message.
 */
package errors;

import revenue.AdValue;

/**
 * A load or show that did not succeed.
 */
public class AdFailure extends AdValue {
    public AdFailure() {
        super();
    }
}
