package com.app.twoway.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A map from key to value that also keeps its values as a list. With a comparator the list stays
 * sorted by it (equal values keep their adding order); with a null comparator the list keeps the
 * adding order. Adding under a key that is already present replaces the old value: in place when
 * there is no comparator, at its sorted position otherwise. Iterating the map gives its keys in
 * list order, over a copy, so the map may be changed inside the loop.
 */
public class SortedListHashMap<K, V> implements Iterable<K> {

    private final HashMap<K, V> mMap = new HashMap<>();
    private final ArrayList<K> mKeys = new ArrayList<>();
    private final ArrayList<V> mValues = new ArrayList<>();
    private final Comparator<V> mComparator;

    public SortedListHashMap(Comparator<V> comparator) {
        mComparator = comparator;
    }

    public synchronized void add(K key, V value) {
        int index = mMap.containsKey(key) ? mKeys.indexOf(key) : -1;
        if (index >= 0) {
            if (mComparator == null) {
                mValues.set(index, value);
                mMap.put(key, value);
                return;
            }
            mKeys.remove(index);
            mValues.remove(index);
        }
        int position = mValues.size();
        if (mComparator != null) {
            // after the last value that does not sort after the new one
            while (position > 0 && mComparator.compare(mValues.get(position - 1), value) > 0) {
                position--;
            }
        }
        mKeys.add(position, key);
        mValues.add(position, value);
        mMap.put(key, value);
    }

    /**
     * Adds every entry of the other map, in its list order.
     */
    public synchronized void addAll(SortedListHashMap<K, V> other) {
        if (other == null) {
            return;
        }
        ArrayList<K> keys = other.getKeys();
        ArrayList<V> values = other.getValues();
        for (int i = 0; i < keys.size(); i++) {
            add(keys.get(i), values.get(i));
        }
    }

    /**
     * The value at this list position.
     */
    public synchronized V get(int position) {
        return mValues.get(position);
    }

    public synchronized V getByKey(K key) {
        return mMap.get(key);
    }

    public synchronized boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    public synchronized V removeKey(K key) {
        int index = mMap.containsKey(key) ? mKeys.indexOf(key) : -1;
        if (index < 0) {
            return null;
        }
        mKeys.remove(index);
        mValues.remove(index);
        return mMap.remove(key);
    }

    /**
     * A copy of the values in list order.
     */
    public synchronized ArrayList<V> getValues() {
        return new ArrayList<>(mValues);
    }

    /**
     * A copy of the keys in list order.
     */
    public synchronized ArrayList<K> getKeys() {
        return new ArrayList<>(mKeys);
    }

    /**
     * A copy of the entries as a plain map.
     */
    public synchronized Map<K, V> getMap() {
        return new HashMap<>(mMap);
    }

    public synchronized int size() {
        return mValues.size();
    }

    public synchronized void clear() {
        mMap.clear();
        mKeys.clear();
        mValues.clear();
    }

    @Override
    public synchronized Iterator<K> iterator() {
        return getKeys().iterator();
    }
}
