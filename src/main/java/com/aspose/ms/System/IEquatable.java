package com.aspose.ms.System;

/**
 * A type that compares its instances for equality by an {@code equals(T)} method of its own.
 * Java's erasure allows no such method here, since it would clash with Object.equals.
 */
public interface IEquatable<T> {
}
