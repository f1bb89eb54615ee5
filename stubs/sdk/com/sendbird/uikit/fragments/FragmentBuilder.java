// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds a screen, or the app's subclass of it, with the channel URL and the given arguments.
 */
public abstract class FragmentBuilder<F extends Fragment, B extends FragmentBuilder<F, B>> {
    private final Bundle bundle = new Bundle();
    private F customFragment;

    protected FragmentBuilder(String channelUrl) {
        if (channelUrl != null) {
            bundle.putString(BaseModuleFragment.KEY_CHANNEL_URL, channelUrl);
        }
    }

    protected abstract F newFragment();

    Bundle getBundle() {
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public <T extends F> B setCustomFragment(T fragment) {
        customFragment = fragment;
        return (B) this;
    }

    /**
     * Adds the arguments (null adds none).
     */
    @SuppressWarnings("unchecked")
    public B withArguments(Bundle args) {
        if (args != null) {
            bundle.putAll(args);
        }
        return (B) this;
    }

    public F build() {
        F fragment = customFragment != null ? customFragment : newFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
