// Stand-in for the Juhe data SDK (not served by any registry here): nothing to set up.
package com.thinkland.sdk.android;

import android.content.Context;

public class JuheSDKInitializer {
    public static void initialize(Context context) {
    }
}
