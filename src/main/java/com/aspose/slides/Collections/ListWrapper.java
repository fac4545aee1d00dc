/*
 * Implements IList by forwarding each member to another IList held in a protected field. Item
 * access, mutation, search and copying act directly on that wrapped list. Both iterator and
 * iterator_2 call this object's own iterator_3, so an override of iterator_3 changes all three
 * ways of enumerating.
 */
package com.aspose.slides.Collections;

import com.aspose.ms.System.Collections.IList;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Array;

import java.util.Iterator;

class ListWrapper implements IList{

	/**
	 * This is the target of every forwarded call, and it is shared with whoever passed it in.
	 */
	protected IList list;

	/**
	 * The argument is not checked for null, so a null list fails on the first forwarded call.
	 */
	public ListWrapper(IList list_) {
		this.list = list_;
	}

	public Object get_Item(int index) {
		return this.list.get_Item(index);
	}

	public void set_Item(int index, Object value) {
		this.list.set_Item(index, value);
	}

	public int size() {
		return this.list.size();
	}

	public boolean isSynchronized(){
		return this.list.isSynchronized();
	}

	public Object getSyncRoot() {
		return this.list.getSyncRoot();
	}

	public boolean isFixedSize(){
		return this.list.isFixedSize();
	}

	public boolean isReadOnly(){
		return this.list.isReadOnly();
	}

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

	public void insertItem(int index, Object value){
		this.list.insertItem(index, value);
	}

	public void removeItem(Object value){
		this.list.removeItem(value);
	}

	public void removeAt(int index){
		this.list.removeAt(index);
	}

	public void copyTo(Array array, int index) {
		this.list.copyTo(array, index);
	}

	public IEnumerator iterator_3(){
		return this.list.iterator_3();
	}

	/**
	 * Going through this.iterator_3 keeps iterator and iterator_2 consistent with any override of
	 * iterator_3.
	 */
	public IEnumerator iterator(){
		return this.iterator_3();
	}

	public Iterator iterator_2(){
		return this.iterator_3();
	}
}
