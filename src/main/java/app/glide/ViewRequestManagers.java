/*
 * Finds the Glide request manager to use for a view. Off the main thread it uses the application
 * context's manager. Otherwise it finds the hosting activity, maps that activity's fragments to
 * their root views in one of the retriever's shared temporary maps, and walks up from the view to
 * find the nearest fragment. A found fragment yields a manager tied to its child fragment manager;
 * without one the activity's manager is used, and with no activity the application context's
 * manager. Support (androidx) and framework fragments follow the same steps on separate maps.
 */
package app.glide;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.collection.ArrayMap;
import app.glideutil.RequestUtils;
import app.request.FrameWaiter;
import app.request.RequestManagerRetriever;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public abstract class ViewRequestManagers {
    // Resolves the request manager of the fragment or activity that hosts the view.
    public static AppRequestManager getRequestManager(View view) {
        RequestManagerRetriever retriever = Glide.getRetriever(view.getContext());
        RequestManager requestManager;
        if (RequestUtils.isOnBackgroundThread()) {
            // On a background thread no fragment or activity lookup is tried; the application
            // context's manager is returned.
            requestManager = retriever.get(view.getContext().getApplicationContext());
        } else {
            if (view.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = RequestManagerRetriever.findActivity(view.getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                FrameWaiter frameWaiter = retriever.frameWaiter;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    ArrayMap viewToSupportFragment = retriever.tempViewToSupportFragment;
                    // The map lives on the retriever and is reused across calls, so it is emptied
                    // before being filled for this lookup.
                    viewToSupportFragment.clear();
                    RequestManagerRetriever.findAllSupportFragmentsWithViews((List) fragmentActivity.getSupportFragmentManager().c.f(), viewToSupportFragment);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks from the view up through its parents until one is the root view of a
                    // known fragment. For a button inside a fragment's layout, it checks the
                    // button, then each ancestor, and stops at that fragment's root. If the view
                    // is itself the content view, the loop does not run and the activity's manager
                    // is used.
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = (Fragment) viewToSupportFragment.getOrDefault(view, null);
                        // A parent that is not a View ends the walk with no fragment: the top of
                        // the view tree was reached without meeting the content view.
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    // Cleared again after the lookup, so the shared map holds no view or fragment
                    // references between calls.
                    viewToSupportFragment.clear();
                    if (fragment != null) {
                        if (fragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (RequestUtils.isOnBackgroundThread()) {
                            requestManager = retriever.get(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                                frameWaiter.i();
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            // The fragment's visibility is passed along with its child fragment
                            // manager when fetching the manager.
                            requestManager = retriever.supportFragmentGet(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
                        }
                    } else {
                        requestManager = retriever.get(fragmentActivity);
                    }
                } else {
                    ArrayMap viewToFragment = retriever.tempViewToFragment;
                    viewToFragment.clear();
                    retriever.findAllFragmentsWithViews(activity.getFragmentManager(), viewToFragment);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = (android.app.Fragment) viewToFragment.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewToFragment.clear();
                    if (fragment == null) {
                        requestManager = retriever.get(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!RequestUtils.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                                frameWaiter.i();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.get(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = retriever.get(view.getContext().getApplicationContext());
            }
        }
        // The cast holds only if the retriever hands out AppRequestManager instances; any other
        // RequestManager throws ClassCastException here.
        return (AppRequestManager) requestManager;
    }
}
