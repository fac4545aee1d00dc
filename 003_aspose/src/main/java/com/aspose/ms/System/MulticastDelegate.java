package com.aspose.ms.System;

/**
 * Base of the delegate classes declared in this library.
 */
public abstract class MulticastDelegate extends Delegate {
}
