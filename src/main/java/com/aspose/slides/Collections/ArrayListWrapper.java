/*
 * Presents an ArrayList that forwards every member it overrides to another ArrayList held in a
 * field. Reads, writes, searches, sorting, copying and enumeration all act on that wrapped list,
 * so changes made through the wrapper are visible to anyone else holding the wrapped list. Because
 * the class extends ArrayList, it can stand anywhere an ArrayList is expected. iterator_2 is
 * routed through this object's own iterator_3 rather than straight to the wrapped list.
 */
package com.aspose.slides.Collections;

import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Type;

import java.util.Comparator;

class ArrayListWrapper extends ArrayList {

	/**
	 * This is the target of every forwarded call. It is protected, so code in a subclass can reach
	 * the wrapped list directly.
	 */
	protected ArrayList list;

	/**
	 * The argument is not checked for null. A null list makes the first forwarded call throw
	 * NullPointerException.
	 */
	public ArrayListWrapper(ArrayList list) {
		this.list = list;
	}

	public Object get_Item(int index){
		return this.list.get_Item(index);
	}

	public void set_Item(int index, Object value){
		this.list.set_Item(index, value);
	}

	public int size() {
		return this.list.size();
	}

	public int getCapacity(){
		return this.list.getCapacity();
	}

	/**
	 * A capacity change resizes the wrapped list's storage, not any storage of this wrapper.
	 */
	public void setCapacity(int value){
		this.list.setCapacity(value);
	}

	public boolean isFixedSize(){
		return this.list.isFixedSize();
	}

	public boolean isReadOnly(){
		return this.list.isReadOnly();
	}

	public boolean isSynchronized(){
		return this.list.isSynchronized();
	}

	public Object getSyncRoot() {
		return this.list.getSyncRoot();
	}

	/**
	 * The returned index is whatever the wrapped list reports for the appended item.
	 */
	public int addItem(Object value){
		return this.list.addItem(value);
	}

	public void clear() {
		this.list.clear();
	}

	public boolean contains(Object value) {
		return this.list.contains(value);
	}

	public int indexOf(Object value){
		return this.list.indexOf(value);
	}

	public int indexOf(Object value, int startIndex){
		return this.list.indexOf(value, startIndex);
	}

	public int indexOf(Object value, int startIndex, int count){
		return this.list.indexOf(value, startIndex, count);
	}

	public int lastIndexOf(Object value){
		return this.list.lastIndexOf(value);
	}

	public int lastIndexOf(Object value, int startIndex){
		return this.list.lastIndexOf(value, startIndex);
	}

	public int lastIndexOf(Object value, int startIndex, int count){
		return this.list.lastIndexOf(value, startIndex, count);
	}

	public void insertItem(int index, Object value){
		this.list.insertItem(index, value);
	}

	public void insertRange(int index, ICollection collection){
		this.list.insertRange(index, collection);
	}

	public void removeItem(Object value){
		this.list.removeItem(value);
	}

	public void removeAt(int index){
		this.list.removeAt(index);
	}

	public void removeRange(int index, int count){
		this.list.removeRange(index, count);
	}

	public void reverse(){
		this.list.reverse();
	}

	public void reverse(int index, int count){
		this.list.reverse(index, count);
	}

	public void setRange(int index, ICollection collection){
	    this.list.setRange(index, collection);
	}

	public void copyTo(Array array) {
		this.list.copyTo(array);
	}

	public void copyTo(Array array, int arrayIndex) {
		this.list.copyTo(array, arrayIndex);
	}

	public void copyTo(int index, Array array, int arrayIndex, int count) {
		this.list.copyTo(index, array, arrayIndex, count);
	}

	/**
	 * The enumerator walks the wrapped list, so its checks and positions relate to that list
	 * rather than to this object.
	 */
	public IEnumerator iterator_3(){
		return this.list.iterator_3();
	}

	public IEnumerator iterator(int index, int count){
		return this.list.iterator(index, count);
	}

	public void addRange(ICollection collection){
		this.list.addRange(collection);
	}

	/**
	 * Ordering and the result for a missing value both follow the wrapped list's own binarySearch.
	 */
	public  int binarySearch(Object value){
		return this.list.binarySearch(value);
	}

	public  int binarySearch(Object value, Comparator comparator){
		return this.list.binarySearch(value, comparator);
	}

	public  int binarySearch(int index, int length, Object value, Comparator comparator){
		return this.list.binarySearch(index, length, value, comparator);
	}

	/**
	 * The copy is produced by the wrapped list's deepClone, so the result is that list's clone and
	 * not a new wrapper.
	 */
	public Object deepClone() {
		return this.list.deepClone();
	}

	/**
	 * The range comes from the wrapped list, and the result is not wrapped.
	 */
	public ArrayList getRange(int index, int count){
		return this.list.getRange(index, count);
	}

	public void trimToSize() {
		this.list.trimToSize();
	}

	public void sort() {
		this.list.sort();
	}

	public void sort(Comparator comparator){
		this.list.sort(comparator);
	}

	public void sort(int index, int count, Comparator comparator){
		this.list.sort(index, count, comparator);
	}

	public Object[] toArray(){
		return this.list.toArray();
	}

	public Array toArray(Type type){
		return this.list.toArray(type);
	}

	/**
	 * Calling this.iterator_3 instead of the wrapped list means an override of iterator_3 also
	 * changes Java-style iteration.
	 */
	public java.util.Iterator iterator_2() {return this.iterator_3();}

}
