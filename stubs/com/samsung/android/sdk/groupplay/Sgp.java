// Stand-in for the Group Play SDK's entry: supported on Samsung devices only.
package com.samsung.android.sdk.groupplay;

import android.content.Context;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Sgp {
    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new SsdkUnsupportedException(Build.MANUFACTURER + " is not supported.");
        }
    }

    public int getVersionCode() {
        return 1;
    }

    public String getVersionName() {
        return "1.0.0";
    }
}
