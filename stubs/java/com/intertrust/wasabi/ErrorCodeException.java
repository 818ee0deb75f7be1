// Stand-in for Intertrust Wasabi's ErrorCodeException (com.intertrust.wasabi, not served).
package com.intertrust.wasabi;

public class ErrorCodeException extends Exception {
}
