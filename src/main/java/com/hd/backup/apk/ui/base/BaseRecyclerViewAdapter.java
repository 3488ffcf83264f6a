/*
 * Base RecyclerView adapter over a list of items. Subclasses give a layout id and a holder
 * factory: onCreateViewHolder inflates the layout into a holder, and onBindViewHolder passes
 * getItem(position) to that holder's setData. The mutators edit the list and then send the
 * matching notify call, so the RecyclerView's positions stay in step. The constructor stores the
 * caller's list itself, so later edits made directly to that list reach the screen only after a
 * notify call.
 */
package com.hd.backup.apk.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null: add and getItems create it, and addAll, clear and swap do nothing when it is
     * null, while getItem, getPosition, insert, remove and sort expect it to be set.
     */
    private List<T> mObjects;
    public Context context;

    public BaseRecyclerViewAdapter(Context context, List<T> objects) {
        this.context = context;
        this.mObjects = objects;
    }

    public void add(T object) {
        if (mObjects == null) mObjects = new ArrayList<>();
        mObjects.add(object);
        // The new item is last, so with 3 items before the add this notifies position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addAll(List<T> objectList) {
        // The start is read before adding, so 5 items plus 2 new ones gives
        // notifyItemRangeInserted(5, 2).
        int start = getItemCount();

        if (mObjects != null) {
            mObjects.addAll(objectList);
            notifyItemRangeInserted(start, objectList.size());
        }

    }

    public void clear() {
        if (mObjects != null) {
            // The size is read before clearing, because getItemCount returns 0 afterwards.
            int size = getItemCount();
            mObjects.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public void setList(List<T> mList) {
        this.mObjects = mList;
        notifyDataSetChanged();
    }

    public void swap(List<T> objectList) {
        if (mObjects != null) {
            mObjects.clear();
            mObjects.addAll(objectList);
            notifyDataSetChanged();
        }
    }

    /**
     * The caller must send a notify call itself afterwards, or the RecyclerView keeps positions
     * from the old contents.
     */
    public void swapWithoutNotifyDataSetChange(List<T> objectList) {
        if (mObjects != null) {
            mObjects.clear();
            mObjects.addAll(objectList);
        }
    }

    @Override
    public int getItemCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }


    protected abstract int getLayoutId();

    protected abstract BaseViewHolder getViewHolder(View v);

    public T getItem(int position) {
        return mObjects.get(position);
    }


    public List<T> getItems() {
        if (mObjects == null) {
            mObjects = new ArrayList<>();
        }
        return mObjects;
    }

    public int getPosition(T object) {
        return mObjects.indexOf(object);
    }


    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(index);
    }

    public void remove(T object) {
        // The position is looked up before removal, because indexOf cannot find the object
        // afterwards.
        int position = getPosition(object);
        mObjects.remove(object);
        notifyItemRemoved(position);
    }


    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mObjects, comparator);
        // Every position is reported as changed rather than moved, so rows are rebound without
        // move animations.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * This is an inner class so that setData is typed with the adapter's own T.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void setData(T item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setData(getItem(position));
    }

}
