/*
 * Presents a SortedList that performs most operations on a wrapped SortedList while holding that
 * list's sync root. Several key-based members call static SortedList helpers with the wrapped list
 * instead of its instance methods. size, isFixedSize, isReadOnly and getSyncRoot read the wrapped
 * list without locking. Collections, lists and enumerators are obtained under the lock, but they
 * are returned after it is released, so later use of them is not guarded here.
 */
package com.aspose.slides.Collections;

import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.SortedList;
import com.aspose.ms.System.Collections.IList;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;

class SynchronizedSortedList extends SortedList {
    /**
     * Every operation runs against this list, and its sync root is the monitor for all locked
     * calls.
     */
    private SortedList sortedList;

    public SynchronizedSortedList(SortedList sl){
        // Unlike the other wrappers, a null list is rejected here with ArgumentNullException.
        if(sl == null)
            throw new ArgumentNullException();

        sortedList = sl;
    }

    public int getCapacity(){
		synchronized(sortedList.getSyncRoot()){
            return sortedList.getCapacity();
        }
    }

    public void setCapacity(int value){
        synchronized(sortedList.getSyncRoot()){
            sortedList.setCapacity(value);
        }
    }

    /**
     * This read takes no lock.
     */
    public int size(){
        return sortedList.size();
    }

    /**
     * This reports true regardless of the wrapped list.
     */
    public boolean isSynchronized() {
        return true;
    }

    /**
     * Returning the wrapped list's root lets outside code lock the same monitor that these methods
     * use.
     */
    public Object getSyncRoot() {
        return sortedList.getSyncRoot();
    }

    public boolean isFixedSize(){
        return sortedList.isFixedSize();
    }

    public boolean isReadOnly(){ return sortedList.isReadOnly(); }

    public ICollection getKeys(){
        ICollection keys = null;
        synchronized(sortedList.getSyncRoot()){
            // The lock covers only fetching the collection. Later reads of it are not guarded by
            // this wrapper.
            keys = sortedList.getKeys();
        }
        return keys;
    }

	public ICollection getValues(){
        ICollection values = null;
        synchronized(sortedList.getSyncRoot()){
            values = sortedList.getValues();
        }
        return values;
    }

    public Object get_Item(Object key) {
        synchronized(sortedList.getSyncRoot()){
            // The lookup goes through the static helper with the wrapped list rather than through
            // an instance method.
            return SortedList.lookup(sortedList, key);
        }
    }

	public void set_Item(Object key, Object value){
        synchronized(sortedList.getSyncRoot()){
            // set_Item and addItem use the same helper, and they differ only in this final flag,
            // true here and false in addItem.
            SortedList.put(sortedList, key, value, true);
        }
    }

	public void copyTo(Array array, int arrayIndex){
        synchronized(sortedList.getSyncRoot()){
            sortedList.copyTo(array, arrayIndex);
        }
    }

    public void addItem(Object key, Object value) {
        synchronized(sortedList.getSyncRoot()){
            SortedList.put(sortedList, key, value, false);
        }
    }

    public void clear() {
        synchronized(sortedList.getSyncRoot()){
            sortedList.clear();
        }
    }

    public boolean contains(Object key) {
        synchronized(sortedList.getSyncRoot()){
            // A non-negative result from find is taken as the key being present.
            return SortedList.find(sortedList, key) >= 0;
        }
    }

	public IDictionaryEnumerator iterator(){
        synchronized(sortedList.getSyncRoot()){
            return sortedList.iterator();
        }
    }

    public void removeItem(Object key) {
        synchronized(sortedList.getSyncRoot()){
            sortedList.removeItem(key);
        }
    }

	/**
	 * This uses the wrapped list's contains, while contains on this wrapper uses find. Both run
	 * under the same lock.
	 */
	public boolean containsKey(Object key){
    	synchronized(sortedList.getSyncRoot()){
    		return sortedList.contains(key);
    	}
    }

    public boolean containsValue(Object value) {
        synchronized(sortedList.getSyncRoot()){
            return sortedList.containsValue(value);
        }
    }

    /**
     * The wrapped list's clone is returned as is, without a synchronized wrapper around it.
     */
    public Object deepClone() {
        synchronized(sortedList.getSyncRoot()){
            return sortedList.deepClone();
        }
    }

    public Object getByIndex(int index) {
        synchronized(sortedList.getSyncRoot()){
            return sortedList.getByIndex(index);
        }
    }

    public Object getKey(int index) {
        synchronized(sortedList.getSyncRoot()){
            return sortedList.getKey(index);
        }
    }

    public IList getKeyList() {
        synchronized(sortedList.getSyncRoot()){
            return sortedList.getKeyList();
        }
    }

    public IList getValueList() {
        synchronized(sortedList.getSyncRoot()){
            // Unlike getKeyList, this does not ask the wrapped list for its value list. It builds
            // a ValueList over the wrapped list instead.
            return new ValueList(sortedList);
        }
    }

    public void removeAt(int index) {
        synchronized(sortedList.getSyncRoot()){
            sortedList.removeAt(index);
        }
    }

    public int indexOfKey(Object key) {
        synchronized(sortedList.getSyncRoot()){
            return sortedList.indexOfKey(key);
        }
    }

    public int indexOfValue(Object value) {
        synchronized(sortedList.getSyncRoot()){
            return sortedList.indexOfValue(value);
        }
    }

    public void setByIndex(int index, Object value) {
        synchronized(sortedList.getSyncRoot()){
            sortedList.setByIndex(index, value);
        }
    }

    public void trimToSize() {
        synchronized(sortedList.getSyncRoot()){
            sortedList.trimToSize();
        }
    }

	/**
	 * Both iterator_3 and iterator_2 go through this.iterator, so they take the lock in the same
	 * way.
	 */
	public IEnumerator iterator_3(){
		return iterator();
		}

	public java.util.Iterator iterator_2(){
		return iterator();
		}
}
