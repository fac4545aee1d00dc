package com.aspose.imaging.internal.dictionary;

/**
 * An entry of {@link ListDictionary}'s singly linked list.
 */
class DictionaryNode
{
    Object key;
    Object value;
    DictionaryNode next;

    DictionaryNode(Object key, Object value, DictionaryNode next)
    {
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
