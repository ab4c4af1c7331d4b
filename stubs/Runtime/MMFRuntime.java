// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package Runtime;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;

public class MMFRuntime extends Activity
{
    public static MMFRuntime inst;
    public static int deviceApi = Build.VERSION.SDK_INT;

    public CRunApp app = new CRunApp();
    public boolean isScreenOn = true;

    private HashMap<String,String> permissionsRequested;
    private int permissionsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inst = this;
    }

    public boolean verifyOkPermissionsApi23(HashMap<String,String> permissions)
    {
        for (String permission : permissions.keySet())
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /** Keeps a request until the next askForPermissionsApi23. */
    public void pushForPermissions(HashMap<String,String> permissions, int code)
    {
        permissionsRequested = permissions;
        permissionsCode = code;
    }

    public void askForPermissionsApi23()
    {
        if (permissionsRequested == null)
            return;
        requestPermissions(permissionsRequested.keySet().toArray(new String[0]), permissionsCode);
        permissionsRequested = null;
    }
}
