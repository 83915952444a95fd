package com.google.android.gms.common.util;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Marks a class/instance member/method/constructor as being retained for
 * use by client libraries, despite appearing to be unused on its own.
 */
@KeepForSdk
public @interface RetainForClient {

}
