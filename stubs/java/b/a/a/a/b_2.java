// Stand-in for permissiongen's request builder (com.lovedise:permissiongen, not served), under the obfuscated
// name the app imports: b_2.a(activity).a(requestCode).a(permissions...).a() asks for what is not yet granted.
package b.a.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private b_2(Activity activity) {
        this.activity = activity;
    }

    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    public b_2 a(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public b_2 a(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 请求权限: only the permissions not granted yet are asked for; the answer goes to the activity's
     * onRequestPermissionsResult with the request code.
     */
    public void a() {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }
}
