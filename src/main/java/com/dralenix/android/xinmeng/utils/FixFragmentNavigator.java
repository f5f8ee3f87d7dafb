/*
 * Acts as a Navigation navigator under the name "fixFragment". Each navigate call hides the
 * current primary fragment, then shows the target fragment or creates and adds it, all in one
 * transaction. It finally makes the target the primary navigation fragment, so the next call knows
 * which one to hide.
 */
package com.dralenix.android.xinmeng.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * Switches bottom tabs by hiding and showing their fragments instead of replacing them, so each
 * tab keeps its state. Each fragment is tagged with its destination's id and label.
 */
@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {
    /**
     * These fields keep the constructor arguments for use in navigate.
     */
    private final Context context;
    private final FragmentManager manager;
    private final int containerId;

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // The tag has the form "id:label", for example "7:Home". Destinations with the same id and
        // label share one fragment.
        String tag = destination.getId() + ":" + destination.getLabel();
        FragmentTransaction transaction = manager.beginTransaction();
        // The primary navigation fragment is the one the previous navigate call set, which is the
        // tab in view.
        Fragment current = manager.getPrimaryNavigationFragment();
        if (current != null) {
            transaction.hide(current);
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // Created only on the first visit, with that call's args. Later visits show the same
            // instance, and their args are not applied.
            fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
            fragment.setArguments(args);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.setPrimaryNavigationFragment(fragment);
        // Lets the hide, add and show in this transaction be run together as one change.
        transaction.setReorderingAllowed(true);
        // commit runs the transaction later on the main thread, not at once.
        transaction.commit();
        // Returning the destination, never null, tells the NavController that the navigation took
        // place.
        return destination;
    }
}
