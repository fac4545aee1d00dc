/*
 * Typed list of XmlSchemaObject built on CollectionBase that can notify an owning schema object
 * when its contents change. Writes such as add, insert, set and remove go through getList(), and
 * reads such as get, indexOf, contains and iteration use getInnerList() directly. When a parent is
 * supplied, the protected hook overrides forward each change to the parent's onAdd, onRemove or
 * onClear. Without a parent the hooks do nothing.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.CollectionBase;

public class XmlSchemaObjectCollection extends CollectionBase {
    /**
     * Null when built with the no-argument constructor, which turns every notification hook into a
     * no-op.
     */
    private XmlSchemaObject parent;

    public XmlSchemaObjectCollection() {
    }

    public XmlSchemaObjectCollection(XmlSchemaObject parent) {
        this.parent = parent;
    }

    public XmlSchemaObject get_Item(int index) {
        return (XmlSchemaObject) getInnerList().get_Item(index);
    }

    public void set_Item(int index, XmlSchemaObject value) {
        getList().set_Item(index, value);
    }

    /**
     * Wraps the inner list's enumerator so callers get XmlSchemaObject items without casting.
     */
    public final XmlSchemaObjectEnumerator iterator() {
        return new XmlSchemaObjectEnumerator(getInnerList().iterator());
    }

    public final int add(XmlSchemaObject item) {
        return getList().addItem(item);
    }

    public final void insert(int index, XmlSchemaObject item) {
        getList().insertItem(index, item);
    }

    public final int indexOf(XmlSchemaObject item) {
        return getInnerList().indexOf(item);
    }

    public final boolean contains(XmlSchemaObject item) {
        return getInnerList().contains(item);
    }

    public final void remove(XmlSchemaObject item) {
        getList().removeItem(item);
    }

    /**
     * Array.boxing wraps the typed Java array so the CollectionBase copyTo, which takes an Array,
     * can fill it.
     */
    public final void copyTo(XmlSchemaObject[] array, int index) {
        super.copyTo(Array.boxing(array), index);
    }

    protected void onInsert(int index, Object item) {
        if (parent != null)
            parent.onAdd(this, item);
    }

    /**
     * Replacing a slot counts as a removal of the old item followed by an addition of the new one,
     * in that order, so the parent first sees oldValue leave.
     */
    protected void onSet(int index, Object oldValue, Object newValue) {
        if (parent != null) {
            parent.onRemove(this, oldValue);
            parent.onAdd(this, newValue);
        }
    }

    protected void onClear() {
        if (parent != null)
            parent.onClear(this);
    }

    protected void onRemove(int index, Object item) {
        if (parent != null)
            parent.onRemove(this, item);
    }

    /**
     * The copy is built with no parent, so changes to it notify no schema object. No deepClone is
     * called on the items themselves.
     */
    public final XmlSchemaObjectCollection deepClone() {
        XmlSchemaObjectCollection collection = new XmlSchemaObjectCollection();

        collection.insertAll(this);

        return collection;
    }

    /**
     * Inserting at index 0 of the new, empty list keeps the source order; for example, [a, b, c]
     * stays [a, b, c].
     */
    private void insertAll(XmlSchemaObjectCollection collection) {
        getInnerList().insertRange(0, collection);
    }
}
