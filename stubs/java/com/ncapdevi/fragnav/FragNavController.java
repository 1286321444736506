package com.ncapdevi.fragnav;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** Stand-in for the FragNav library (not served): shows one of its root fragments in a container. */
public class FragNavController {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Fragment> rootFragments;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        rootFragments = builder.rootFragments;
    }

    /** A builder for the given fragment manager and container. */
    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(fragmentManager, containerId);
    }

    /** Shows root fragment {@code index} in the container. */
    public void switchTab(int index) {
        fragmentManager.beginTransaction().replace(containerId, rootFragments.get(index)).commit();
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final int containerId;
        private List<Fragment> rootFragments;

        Builder(FragmentManager fragmentManager, int containerId) {
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        /** The root fragments. */
        public Builder rootFragments(List<Fragment> rootFragments) {
            this.rootFragments = rootFragments;
            return this;
        }

        /** Builds the controller. */
        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
