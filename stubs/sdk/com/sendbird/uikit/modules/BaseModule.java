// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The components of one screen; builds the screen's view from them, header first.
 */
public abstract class BaseModule {

    public abstract View onCreateView(Context context, LayoutInflater inflater, Bundle args);
}
