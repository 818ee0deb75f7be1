package rx.internal.util;

/**
 * Test class path only: stands in for RxJava 1.1.6's PlatformDependent, whose probe of
 * android.os.Build$VERSION through the system class loader fails under Robolectric (the plain
 * android-all jar there can't initialise it). It reports "not Android", as a plain JVM would.
 */
public final class PlatformDependent {

    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    private PlatformDependent() {
    }

    public static boolean isAndroid() {
        return false;
    }

    public static int getAndroidApiVersion() {
        return ANDROID_API_VERSION_IS_NOT_ANDROID;
    }
}
