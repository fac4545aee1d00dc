package com.aspose.ms.System.Reflection;

/**
 * A module of an assembly. Java classes have none, so the reflection objects here report null.
 */
public abstract class Module {
    protected Module() {
    }
}
