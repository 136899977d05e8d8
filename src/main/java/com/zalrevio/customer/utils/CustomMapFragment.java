/*
 * Hosts a map inside an android.app.Fragment by routing each lifecycle callback through one
 * MapLifecycleDelegate. Each framework override calls a matching perform method, and those that
 * touch the map either send a numbered transaction through the MapHandle's RemoteCaller when the
 * delegate already holds a handle, or otherwise fall back to the delegate's dispatch, pending
 * list, setState or savedBundle. Attach and inflate give the delegate its Activity and call
 * initialize before later steps dispatch tasks that carry the saved state. onCreateView wraps the
 * layout built by buildLayout in a MapContainerView. Remote failures surface as the unchecked
 * RuntimeRemoteException.
 */
package com.zalrevio.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMapOptions;

import lifecycle.DelegateCreateTask;
import lifecycle.DelegateCreateViewTask;
import lifecycle.DelegateOptionsTask;
import lifecycle.DelegateStateTask;

import binder.RemoteCaller;

import connection.ConnectionUtil;

import com.google.android.gms.maps.OnMapReadyCallback;
import maps.MapCallbackWrapper;
import maps.MapHandle;
import maps.MapLifecycleDelegate;

import helpers.MapContainerView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import binder.ParcelCodec;

import bundles.BundleUtil;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import lifecycle.ResolutionClickListener;

/**
 * Map fragment that forwards its lifecycle to the map delegate, either directly
 * through the remote map or by queueing the call until the map is available.
 */
public class CustomMapFragment extends android.app.Fragment {
    /**
     * Inner FrameLayout produced by buildLayout; getView returns this rather than the
     * MapContainerView handed back from onCreateView, so callers of getView never see the wrapper.
     */
    public View rootView;

    /**
     * Outer container set in onCreateView that holds rootView as its child; this is the view the
     * framework attaches.
     */
    public MapContainerView mapWrapper;
    /**
     * Created with the fragment itself and shared by every lifecycle method; its handle field is
     * null until the map exists, and that null check decides whether a call goes to the remote map
     * or stays with the delegate.
     */
    public final MapLifecycleDelegate lifecycleDelegate = new MapLifecycleDelegate(this);

    /**
     * Must run on the main thread with a non-null callback, otherwise it throws before touching
     * the delegate. With a handle present, the callback is wrapped and sent at once with
     * transaction code 12; otherwise it waits in the delegate's pending list.
     */
    public final void getMapAsync(OnMapReadyCallback callback) {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();

        // Comparing the two Looper references by identity is enough, since each thread has at most
        // one Looper and only the main thread owns the main Looper.
        boolean isMainThread = (mainLooper == myLooper) ? true : false;

        if (!isMainThread) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        } else if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }


        MapLifecycleDelegate delegate = lifecycleDelegate;

        MapHandle mapImpl = delegate.handle;
        if (mapImpl != null) {
            try {
                RemoteCaller remote = mapImpl.remote;

                // The wrapper is what gets written as a binder into the parcel, so the remote side
                // receives an object it can call back rather than the plain callback.
                MapCallbackWrapper callbackWrapper = new MapCallbackWrapper(callback);

                Parcel parcel = remote.obtainParcel();
                ParcelCodec.writeBinder(parcel, callbackWrapper);

                remote.transact(parcel, 12);

            } catch (RemoteException e) {
                // RemoteException is checked; rethrowing it as RuntimeRemoteException lets this
                // and the other perform methods keep signatures without a throws clause.
                throw new RuntimeRemoteException(e);
            }

        } else {
            // The map is not ready yet; deliver the callback once it is.
            delegate.pending.add(callback);
        }
    }

    /**
     * Sets this class's loader on the saved-state bundle before the superclass reads it, so
     * Parcelable values stored in it can be unmarshalled; a null bundle, as on first creation,
     * skips this step.
     */
    public final void performActivityCreated(Bundle outState) {
        ClassLoader loader = CustomMapFragment.class.getClassLoader();

        if (outState != null && loader != null) {
            outState.setClassLoader(loader);
        }

        super.onActivityCreated(outState);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        // Each override only forwards to its perform method, which calls the matching super
        // method; android.app.Fragment throws SuperNotCalledException when a lifecycle override
        // skips super.
        performActivityCreated(bundle);
    }

    public final void performAttach(Activity a) {
        // super runs first so the Fragment is attached before the delegate is given the Activity
        // and initialised.
        super.onAttach(a);

        MapLifecycleDelegate delegate = lifecycleDelegate;
        delegate.activity = a;
        delegate.initialize();

    }

    @Override
    public final void onAttach(Activity activity) {
        performAttach(activity);
    }

    public final void performCreate(Bundle outState) {
        super.onCreate(outState);

        MapLifecycleDelegate delegate = lifecycleDelegate;

        DelegateCreateTask task = new DelegateCreateTask(delegate, outState);
        delegate.dispatch(outState, task);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        performCreate(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // buildLayout runs the delegate's create-view step first; its result is then nested in a
        // MapContainerView built from the host Activity, and that wrapper is what gets returned to
        // the framework.
        rootView = buildLayout(inflater, container, savedInstanceState);
        mapWrapper = new MapContainerView(getActivity());
        mapWrapper.addView(rootView);
        return mapWrapper;
    }

    public final View buildLayout(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        MapLifecycleDelegate delegate = lifecycleDelegate;

        // This fresh FrameLayout is the parent given to the create-view task, so whatever the
        // delegate adds and the fallback message below end up in one container.
        FrameLayout root = new FrameLayout(inflater.getContext());

        DelegateCreateViewTask task = new DelegateCreateViewTask(delegate, root, inflater, parent, state);
        delegate.dispatch(state, task);

        MapHandle mapImpl = delegate.handle;
        if (mapImpl == null) {
            // No map available: show the availability message and, if possible, a button to resolve it.
            GoogleApiAvailability checker = GoogleApiAvailability.getInstance();
            Context ctx = root.getContext();
            // The single status code from Play services drives the message text, the button label
            // and the resolution intent below.
            int code = checker.isGooglePlayServicesAvailable(ctx, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);

            String text = ConnectionUtil.getErrorMessage(ctx, code);

            String actionText = ConnectionUtil.getErrorButtonText(ctx, code);

            LinearLayout wrapper = new LinearLayout(root.getContext());
            // Orientation 1 is LinearLayout.VERTICAL, stacking the message above the optional
            // button; -2 in the layout params is WRAP_CONTENT for both dimensions.
            wrapper.setOrientation(1);
            wrapper.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            root.addView(wrapper);

            TextView message = new TextView(root.getContext());
            message.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            message.setText(text);
            wrapper.addView(message);

            android.content.Intent intent = checker.getErrorResolutionIntent(ctx, code, null);

            // A null resolution intent means Play services offers no resolution for this code, so
            // only the message is shown.
            if (intent != null) {

                Button button = new Button(ctx);
                button.setId(android.R.id.button1);
                button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                button.setText(actionText);
                wrapper.addView(button);

                ResolutionClickListener clickListener = new ResolutionClickListener(ctx, intent);
                button.setOnClickListener(clickListener);
            }
        }

        // A clickable root consumes touches, so taps on the map area or the fallback message do
        // not fall through to views beneath the fragment.
        root.setClickable(true);
        return root;
    }

    /**
     * Tears down the delegate before super.onDestroy, the reverse of create, where super runs
     * first. The remote call sends an empty parcel with code 8; without a handle the delegate only
     * records state 1.
     */
    public final void performDestroy() {
        MapLifecycleDelegate delegate = lifecycleDelegate;
        MapHandle mapImpl = delegate.handle;

        if (mapImpl != null) {
            try {
                RemoteCaller remote = mapImpl.remote;
                Parcel parcel = remote.obtainParcel();
                remote.transact(parcel, 8);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            delegate.setState(1);
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroy() {
        performDestroy();
    }

    /**
     * Same shape as performDestroy with transaction code 7 and fallback state 2; the delegate
     * hears of the view going away before the Fragment does.
     */
    public final void performDestroyView() {
        MapLifecycleDelegate delegate = lifecycleDelegate;
        MapHandle mapImpl = delegate.handle;


        if (mapImpl != null) {
            try {
                RemoteCaller remote = mapImpl.remote;
                Parcel parcel = remote.obtainParcel();
                remote.transact(parcel, 7);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            delegate.setState(2);
        }

        super.onDestroyView();
    }

    @Override
    public final void onDestroyView() {
        performDestroyView();
    }

    public final void performInflate(Activity activity, AttributeSet input, Bundle state) {
        MapLifecycleDelegate delegate = lifecycleDelegate;
        // The thread policy is relaxed to permitAll only around this block; the finally restores
        // the old policy even when inflation or option parsing throws, so later code on this
        // thread runs under the original policy.
        android.os.StrictMode.ThreadPolicy oldPolicy = android.os.StrictMode.getThreadPolicy();
        android.os.StrictMode.ThreadPolicy relaxedPolicy = new android.os.StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build();
        android.os.StrictMode.setThreadPolicy(relaxedPolicy);
        try {
            super.onInflate(activity, input, state);
            delegate.activity = activity;
            delegate.initialize();

            // Attributes from the XML tag become GoogleMapOptions, stored under the key MapOptions
            // so the options task receives them in a Bundle next to the saved state.
            GoogleMapOptions options = GoogleMapOptions.createFromAttributes(activity, input);
            Bundle optionsBundle = new Bundle();
            optionsBundle.putParcelable("MapOptions", options);

            DelegateOptionsTask task = new DelegateOptionsTask(delegate, activity, optionsBundle, state);

            delegate.dispatch(state, task);
        } finally {

            android.os.StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    @Override
    public final void onInflate(Activity activity, AttributeSet set, Bundle bundle) {
        performInflate(activity, set, bundle);
    }

    /**
     * Unlike the other teardown steps there is no fallback here: with no handle the event is
     * dropped and only the superclass is told.
     */
    public final void performLowMemory() {
        MapLifecycleDelegate delegate = lifecycleDelegate;
        MapHandle mapImpl = delegate.handle;

        if (mapImpl != null) {
            try {
                RemoteCaller remote = mapImpl.remote;
                Parcel parcel = remote.obtainParcel();
                remote.transact(parcel, 9);
            } catch (RemoteException e) {

                throw new RuntimeRemoteException(e);
            }
        }
        super.onLowMemory();
    }

    @Override
    public final void onLowMemory() {
        performLowMemory();
    }

    /**
     * Pause forwards code 6 to the remote map or records state 5, then calls super, keeping the
     * delegate-before-super order used on the stopping side of the lifecycle.
     */
    public final void performPause() {
        MapLifecycleDelegate delegate = lifecycleDelegate;
        MapHandle mapImpl = delegate.handle;

        if (mapImpl != null) {
            try {
                RemoteCaller remote = mapImpl.remote;
                Parcel parcel = remote.obtainParcel();
                remote.transact(parcel, 6);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            delegate.setState(5);
        }


        super.onPause();
    }

    @Override
    public final void onPause() {
        performPause();
    }

    /**
     * Resume and start call super first and then dispatch a DelegateStateTask with no bundle;
     * resume passes 1, start passes 0.
     */
    public final void performResume() {
        super.onResume();
        MapLifecycleDelegate delegate = lifecycleDelegate;
        DelegateStateTask task = new DelegateStateTask(delegate, 1);
        delegate.dispatch(null, task);
    }

    @Override
    public final void onResume() {
        performResume();
    }

    /**
     * Merges the delegate's state into outState only after the superclass has written its own
     * entries.
     */
    public final void performSaveInstanceState(Bundle outState) {
        ClassLoader loader = CustomMapFragment.class.getClassLoader();
        if (outState != null && loader != null) {
            outState.setClassLoader(loader);
        }

        super.onSaveInstanceState(outState);

        MapLifecycleDelegate delegate = lifecycleDelegate;


        MapHandle mapImpl = delegate.handle;

        if (mapImpl != null) {
            try {
                // The remote call works on a copy: outState's entries are copied in, sent as a
                // Parcelable with code 10, and the reply may change them before everything is
                // copied back into outState.
                Bundle restored = new Bundle();
                BundleUtil.copyBundle(outState, restored);


                RemoteCaller remote = mapImpl.remote;
                Parcel parcel = remote.obtainParcel();

                ParcelCodec.writeParcelable(parcel, restored);

                Parcel result = remote.transactWithResult(parcel, 10);

                // A nonzero leading int flags that a bundle follows in the reply; with 0 nothing
                // is read and the copy goes back as sent. The reply parcel is recycled before the
                // copy back.
                int code = result.readInt();
                if (code != 0) {
                    restored.readFromParcel(result);
                }
                result.recycle();
                BundleUtil.copyBundle(restored, outState);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // Without a handle, any bundle the delegate holds in savedBundle is merged into
            // outState; a null savedBundle adds nothing.
            android.os.Bundle pending = delegate.savedBundle;
            if (pending != null) {
                outState.putAll(pending);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        performSaveInstanceState(bundle);
    }

    public final void performStart() {
        super.onStart();

        MapLifecycleDelegate delegate = lifecycleDelegate;

        DelegateStateTask task = new DelegateStateTask(delegate, 0);
        delegate.dispatch(null, task);
    }

    @Override
    public final void onStart() {
        performStart();
    }

    /**
     * Stop mirrors pause with transaction code 16 and fallback state 4, again before super.onStop.
     */
    public final void performStop() {
        MapLifecycleDelegate delegate = lifecycleDelegate;
        MapHandle mapImpl = delegate.handle;

        if (mapImpl != null) {
            try {
                RemoteCaller remote = mapImpl.remote;
                Parcel parcel = remote.obtainParcel();
                remote.transact(parcel, 16);
            } catch (RemoteException e) {

                throw new RuntimeRemoteException(e);
            }
        } else {
            delegate.setState(4);
        }

        super.onStop();

    }

    @Override
    public final void onStop() {
        performStop();
    }


    /**
     * Only forwards to Fragment.setArguments; because the override is final, subclasses cannot
     * change how arguments are stored.
     */
    public final void performSetArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public final void setArguments(Bundle bundle) {
        performSetArguments(bundle);
    }

    /**
     * Returns the inner layout, not mapWrapper, and is null until onCreateView has run.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
