// Stand-in for the skeleton-screen library (not served): placeholder rows shown while loading.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
