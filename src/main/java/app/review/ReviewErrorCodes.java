/*
 * Maps three negative in-app review error codes to an explanatory message and to a constant name.
 * Both maps are filled once, in the static initializer.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrorCodes {

  public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
  public static final HashMap<Integer, String> ERROR_NAMES = new HashMap<>();

  static {
    // Any other code, including 0, gives null from get on either map.
    MESSAGES.put(
        -1,
        "The Play Store app is either not installed or not the official version.");
    MESSAGES.put(
        -2,
        "Call first requestReviewFlow to get the ReviewInfo.");
    MESSAGES.put(
        -100,
        "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

    ERROR_NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
    ERROR_NAMES.put(-2, "INVALID_REQUEST");
    ERROR_NAMES.put(-100, "INTERNAL_ERROR");
  }
}
