/*
 * A collection of gj nodes that all receive the parent passed to the constructor. do__4 wraps a
 * value in a new gj and appends it, do__5 adds an array of values in order, and get_Item forwards
 * to do__2.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.CollectionBase;

class NodeList extends CollectionBase implements aib {
  private gj parent;

  NodeList(gj parent) {
    this.parent = parent;
  }

  public aic do__2(int index) {
    return (aic) getInnerList().get_Item(index);
  }

  gj nodeAt(int index) {
    return (gj) getInnerList().get_Item(index);
  }

  public aic do__4(Object value) {
    // Every created node gets this list's parent, not the list itself.
    gj node = new gj(parent, value);
    getInnerList().addItem(node);
    return node;
  }

  public void do__5(Object[] values) {
    // A null array throws NullPointerException, and the values are added in array order.
    for (int i = 0; i < values.length; i++) {
      do__4(values[i]);
    }
  }

  public int do__3() {
    return getInnerList().size();
  }

  public Object get_Item(int recordNumber) {
    return do__2(recordNumber);
  }
}
