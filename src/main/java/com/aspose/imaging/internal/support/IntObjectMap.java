package com.aspose.imaging.internal.support;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.arrays.TypeMismatchException;
import com.aspose.ms.System.Array;

import java.util.Arrays;

/**
 * Collection of key/value pairs as primitive int keys and object values.
 */
public class IntObjectMap implements Cloneable {

    /**
     * keys holds count entries in ascending order, and values[i] belongs to keys[i]; slots from
     * count onward are unused. Every lookup relies on that order through binary search.
     */
    private int[] keys;
    private Object[] values;
    private int count;

    private static final int DefaultCapacity = 16;

    /**
     * Initializes a new instance of the {@link IntObjectMap} class.
     */
    public IntObjectMap() {
        this.keys = new int[DefaultCapacity];
        this.values = new Object[DefaultCapacity];
    }

    /**
     * Initializes a new instance of the {@link IntObjectMap} class.
     *
     * @param initialCapacity Initial capacity.
     */
    public IntObjectMap(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new ArgumentOutOfRangeException("initialCapacity");
        }

        this.keys = new int[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    public void add(int key, Object value) {
        // A negative search result is the complement of the insertion point, so ~index is where
        // the key goes to keep keys sorted. A key already present throws here, whereas put
        // overwrites it.
        int index = Arrays.binarySearch(keys, 0, count, key);
        if (index >= 0) {
            throw new TypeMismatchException("duplicate");
        }

        insertAt(~index, key, value);
    }

    /**
     * Gets the current capacity of the internal data structure.
     *
     * @return The capacity of the internal data structure.
     */
    public int getCapacity() {
        return Array.wrap(keys).getLength();
    }

    public void setCapacity(int value) {
        if (value != Array.wrap(keys).getLength()) {
            // Shrinking below count throws. Any negative value throws too, since count is never
            // negative.
            if (value < count) {
                throw new ArgumentOutOfRangeException("value");
            }

            if (value > 0) {
                int[] newKeys = new int[value];
                Object[] newValues = new Object[value];
                if (count > 0) {
                    Array.copy(Array.wrap(keys), 0, Array.wrap(newKeys), 0, count);
                    Array.copy(Array.wrap((Object) values), 0, Array.wrap((Object) newValues), 0, count);
                }

                keys = newKeys;
                values = newValues;
            } else {
                // A capacity of zero, possible only when the map is empty, yields the default 16
                // slots rather than empty arrays. So trimToSize on an empty map leaves capacity
                // 16.
                keys = new int[DefaultCapacity];
                values = new Object[DefaultCapacity];
            }
        }
    }

    /**
     * Gets current amount of elements in the collection.
     *
     * @return Size of the collection.
     */
    public int size() {
        return count;
    }

    /**
     * Clears collection and sets size to zero.
     */
    public void clear() {
        count = 0;
        // The old arrays are dropped and capacity returns to 16, whatever it was before.
        keys = new int[DefaultCapacity];
        values = new Object[DefaultCapacity];
    }

    /**
     * Creates an empty copy of the {@link IntObjectMap} with the same capacity.
     *
     * @return An empty copy of the {@link IntObjectMap}.
     */
    public IntObjectMap copy() {
        // The shallow clone would share the arrays. Replacing them leaves the copy empty, with the
        // same capacity and no shared storage.
        IntObjectMap clone = (IntObjectMap) cloneObject();
        clone.count = 0;
        clone.keys = new int[Array.wrap(keys).getLength()];
        clone.values = new Object[Array.wrap((Object) values).getLength()];
        return clone;
    }

    /**
     * Identifies whether the map contains such key.
     *
     * @param key Key.
     * @return <c>true</c> - is key exists; otherwise <c>false</c>.
     */
    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }

    public boolean hasKey(int key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Identifies whether the map contains such value.
     *
     * @param value Value.
     * @return <c>true</c> - is value exists; otherwise <c>false</c>.
     */
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    private void ensureCapacity(int minimum) {
        // Capacity doubles, or starts at 16 from zero: a full map of 16 grows to 32.
        int newCapacity = Array.wrap(keys).getLength() == 0 ? DefaultCapacity : Array.wrap(keys).getLength() * 2;
        if (newCapacity < minimum) {
            newCapacity = minimum;
        }

        setCapacity(newCapacity);
    }

    /**
     * Gets value at specific index position.
     *
     * @param index Index.
     * @return Object value.
     */
    public Object getValueAt(int index) {
        if ((index < 0) || (index >= count)) {
            throw new ArgumentOutOfRangeException("index");
        }

        return values[index];
    }

    /**
     * Gets int key at specific index position.
     *
     * @param index Index.
     * @return Key.
     */
    public int getKeyAt(int index) {
        if ((index < 0) || (index >= count)) {
            throw new ArgumentOutOfRangeException("index");
        }

        return keys[index];
    }

    /**
     * Gets object value by int key.
     */
    public Object get(int key) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : null;
    }

    /**
     * Sets object value by int key.
     */
    public void put(int key, Object value) {
        int index = Arrays.binarySearch(keys, 0, count, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }

        insertAt(~index, key, value);
    }

    /**
     * Searches the {@link IntObjectMap} for a specific key.
     *
     * @param key The object to locate in the {@link IntObjectMap}.
     * @return The zero-based index of the <b>key</b> if found; otherwise, -1.
     */
    public int indexOfKey(int key) {
        int index = Arrays.binarySearch(keys, 0, count, key);
        return index >= 0 ? index : -1;
    }

    /**
     * Searches the stored values of the {@link IntObjectMap} for a specific value.
     *
     * @param value The value to locate in the {@link IntObjectMap}.
     * @return The zero-based index of <b>value</b> within the {@link IntObjectMap}, if found; otherwise, -1.
     */
    public int indexOfValue(Object value) {
        // Only the first count values are searched, in key order.
        return Array.indexOf(values, value, 0, count);
    }

    private void insertAt(int index, int key, Object value) {
        // Growing comes before shifting because the shift writes into slot count.
        if (count == Array.wrap(keys).getLength()) {
            ensureCapacity(count + 1);
        }

        if (index < count) {
            Array.copy(Array.wrap(keys), index, Array.wrap(keys), index + 1, count - index);
            Array.copy(Array.wrap((Object) values), index, Array.wrap((Object) values), index + 1, count - index);
        }

        keys[index] = key;
        values[index] = value;
        count++;
    }

    /**
     * Removes the key/value pair in the given index position.
     *
     * @param index Index.
     */
    public void removeAt(int index) {
        if ((index < 0) || (index >= count)) {
            throw new ArgumentOutOfRangeException("index");
        }

        count--;
        if (index < count) {
            Array.copy(Array.wrap(keys), index + 1, Array.wrap(keys), index, count - index);
            Array.copy(Array.wrap((Object) values), index + 1, Array.wrap((Object) values), index, count - index);
        }

        // Clearing the vacated last slot drops the map's reference to the removed value.
        keys[count] = 0;
        values[count] = null;
    }

    /**
     * Removes element by int key.
     *
     * @param key Key.
     */
    public void remove(int key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            removeAt(index);
        }
    }

    /**
     * Sets value at specific index position.
     *
     * @param index Index.
     * @param value Object value.
     */
    public void setValueAt(int index, Object value) {
        if ((index < 0) || (index >= count)) {
            throw new ArgumentOutOfRangeException("index");
        }

        values[index] = value;
    }

    /**
     * Sets the capacity to the actual number of elements in the {@link IntObjectMap}.
     */
    public void trimToSize() {
        setCapacity(count);
    }

    protected Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
