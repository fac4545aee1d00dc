/*
 * Keeps ItemNode children in the inherited inner list. addValue wraps each value in a new ItemNode
 * whose parent is the owner given to the constructor, and addAll does this for every array element
 * in order. getItemAt, getNodeAt and get_Item all read that list by index.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.CollectionBase;

class ItemCollection extends CollectionBase implements ITreeNodeCollection
{
    private ItemNode owner;

    ItemCollection(ItemNode owner)
    {
        this.owner = owner;
    }

    public ITreeNode getItemAt(int index)
    {
        return (ITreeNode)getInnerList().get_Item(index);
    }

    ItemNode getNodeAt(int index)
    {
        return (ItemNode)getInnerList().get_Item(index);
    }

    public ITreeNode addValue(Object value)
    {
        ItemNode node = new ItemNode(owner, value);
        getInnerList().addItem(node);
        return node;
    }

    public void addAll(Object[] values)
    {
        for (int i = 0; i < values.length; i++)
            addValue(values[i]);
    }

    public int countItems()
    {
        return getInnerList().size();
    }


    public Object get_Item(int index)
    {
        return getItemAt(index);
    }
}
