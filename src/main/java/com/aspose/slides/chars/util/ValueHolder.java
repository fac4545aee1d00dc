/*
 * Wraps one value that cannot be replaced after construction, taking equality, hash and text from
 * that value and treating null as a value in its own right. Both clone methods throw
 * IllegalStateException instead of copying.
 */
package com.aspose.slides.chars.util;

import com.aspose.ms.lang.Struct;

public class ValueHolder<T> extends Struct<T> {
    private T value;

    public ValueHolder(T value) {
      this.value = value;
    }

    public T getValue() {
      return value;
    }

    public void CloneTo(T cloneTo) {
        throw new IllegalStateException();
    }

    @Override
    public T Clone() {
        throw new IllegalStateException();
    }

    @Override
        public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (!(o instanceof ValueHolder)) return false;

        @SuppressWarnings("unchecked") ValueHolder<T> that = (ValueHolder<T>) o;

        // Two holders of null are equal, and a held null never equals a held non-null value.
        if (value == null) return that.value == null;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

        @Override
    public String toString() {
            return String.valueOf(value);
        }
}
