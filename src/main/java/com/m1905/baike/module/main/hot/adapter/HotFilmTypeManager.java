/*
 * Routes RecyclerView work for a list of mixed item types to registered delegates keyed by integer
 * view type. An adapter calls getItemViewType to find the first delegate whose isForViewType
 * accepts the item. onCreateViewHolder and onBindViewHolder then look the delegate up again by
 * that key, falling back to the optional fallback delegate when no key matches. Delegates must be
 * registered before items are shown, since an unclaimed type with no fallback throws. The
 * OnVideoActionListener is passed through to each bind unchanged.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.bean.HotPlay;

public class HotFilmTypeManager<T> {
    private BaseFilmInfo<T> fallbackDelegate;
    /**
     * Keys are kept sorted ascending, so lookups walk delegates in view-type order, not insertion
     * order.
     */
    SparseArrayCompat<BaseFilmInfo<T>> delegates = new SparseArrayCompat<>();
    /**
     * Reserved key returned for items no registered delegate claims; addDelegate refuses it.
     */
    static final int FALLBACK_DELEGATE_VIEW_TYPE = Integer.MAX_VALUE - 1;

    public HotFilmTypeManager() {

    }

    public HotFilmTypeManager<T> addDelegate(final int viewType, @NonNull BaseFilmInfo<T> delegate) {
        return addDelegate(viewType, false, delegate);
    }

    public HotFilmTypeManager<T> addDelegate(final int viewType, boolean allowReplacingDelegate, @NonNull BaseFilmInfo<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("AdapterDelegate is null!");
        }
        if (viewType == FALLBACK_DELEGATE_VIEW_TYPE) {
            throw new IllegalArgumentException("The view type = "
                    + FALLBACK_DELEGATE_VIEW_TYPE
                    + " is reserved for fallback adapter delegate (see setFallbackDelegate() ). Please use another view type.");
        }
        // Unless replacing is allowed, a second delegate for a taken key is rejected instead of
        // overwriting the first.
        if (!allowReplacingDelegate && delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = " + viewType
                    + ". Already registered AdapterDelegate is " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public HotFilmTypeManager<T> addDelegate(@NonNull BaseFilmInfo<T> delegate) {
        // 找一个没有使用的viewType key，从当前delegate数量开始自动递增
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
            if (viewType == FALLBACK_DELEGATE_VIEW_TYPE) {
                throw new IllegalArgumentException("Oops, we are very close to Integer.MAX_VALUE. " +
                        "It seems that there are no more free and unused view type integers left " +
                        "to add another AdapterDelegate.");
            }
        }
        return addDelegate(viewType, false, delegate);
    }

    public int getItemViewType(@NonNull T item, int position){
        if (item == null) {
            Log.e("getItemViewType", "----------------------->" + position);
            throw new NullPointerException("Items datasource is null!");
        }
        int delegatesCount = delegates.size();
        // First match wins: if two delegates accept the same item, the one with the lower view
        // type is used.
        for (int i = 0; i < delegatesCount; i++) {
            BaseFilmInfo<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Reached only when nothing matched; without a fallback an unclaimed item is an error.
        if (fallbackDelegate != null) {
            return FALLBACK_DELEGATE_VIEW_TYPE;
        }
        throw new IllegalArgumentException("No AdapterDelegate added that matches position=" + position + " in data source");
    }

    public int getViewType(@NonNull BaseFilmInfo<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("Delegate is null");
        }
        // Searches values by identity; -1 means the delegate was never registered or has been
        // removed.
        int index = delegates.indexOfValue(delegate);
        return index == -1 ? -1 : delegates.keyAt(index);
    }

    public void onBindViewHolder(@NonNull T item, int position, @NonNull RecyclerView.ViewHolder viewHolder, OnVideoActionListener onVideoActionListener) {
        // Uses the type stored on the holder when it was created, so binding goes to the same
        // delegate that built the view.
        BaseFilmInfo<T> delegate = delegates.get(viewHolder.getItemViewType());
        if (delegate == null) {
            if (fallbackDelegate == null) {
                throw new NullPointerException("No AdapterDelegate added for ViewType " + viewHolder.getItemViewType());
            }
            delegate = fallbackDelegate;
        }
        delegate.onBindViewHolder(item, position, viewHolder,onVideoActionListener);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Activity activity) {
        BaseFilmInfo<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            if (fallbackDelegate == null) {
                throw new NullPointerException("No AdapterDelegate added for ViewType " + viewType);
            }
            delegate = fallbackDelegate;
        }
        return delegate.onCreateViewHolder(parent,activity);
    }

    public HotFilmTypeManager<T> removeDelegate(int viewType) {
        // Removing an unknown key is a no-op.
        delegates.remove(viewType);
        return this;
    }

    public HotFilmTypeManager<T> removeDelegate(@NonNull BaseFilmInfo<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("AdapterDelegate is null");
        }
        // Only the first entry holding this delegate is removed; if it is registered under several
        // keys, the others stay.
        int indexToRemove = delegates.indexOfValue(delegate);
        if (indexToRemove >= 0) {
            delegates.removeAt(indexToRemove);
        }
        return this;
    }

    /**
     * Null clears the fallback, after which unclaimed items throw again.
     */
    public HotFilmTypeManager<T> setFallbackDelegate(@Nullable BaseFilmInfo<T> fallbackDelegate) {
        this.fallbackDelegate = fallbackDelegate;
        return this;
    }

    public void setOnClickListener(RecyclerView.ViewHolder viewHolder, View.OnClickListener onClickListener) {
        // Unregistered types resolve to the fallback delegate; the listener is handed to the
        // delegate, not to the holder.
        BaseFilmInfo<T> delegate = delegates.get(viewHolder.getItemViewType(), fallbackDelegate);
        delegate.setOnclick(onClickListener);

    }

    public interface OnVideoActionListener {
        void onSurfaceCreated(View videoView, HotPlay heroPlay);

        void onBindView(View video, HotPlay heroPlay);

        void onPlay(View video, HotPlay heroPlay);

        void onPause(View videoView);

        void onStop(View videoView);

        void onFullScreen();

        void onExitFullScreen();

        void onHideSmall();

        void onInitVideoView(View videoView);

        void onSurfaceDestroyed(View videoView, HotPlay heroPlay);
    }
}
