package com.app.twoway;

import com.app.twoway.data.APP;

/**
 * The flavor of this build. The shared code checks CURRENT_APP to choose flavor-specific
 * behaviour; this build is the 2Way app.
 */
public final class FlavorConstant {
    public static final APP CURRENT_APP = APP.IS_2WAY;

    private FlavorConstant() {
    }
}
