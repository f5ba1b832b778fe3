/*
 * Starts the app through Tinker's loader with all patch types enabled, and delegates real
 * application setup to SEApplicationLike, named by string.
 */
package com.alrivel.superemployee;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SEApplication extends TinkerApplication {
    public SEApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.alrivel.superemployee.SEApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
