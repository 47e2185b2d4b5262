// Stand-in for the B4A Phone library: the SDK version and the device id (Android's ANDROID_ID,
// which needs no permission).
package anywheresoftware.b4a.phone;

public class Phone {
    public int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static class PhoneId {
        public String GetDeviceId() {
            return android.provider.Settings.Secure.getString(anywheresoftware.b4a.BA.applicationContext.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }
    }
}
