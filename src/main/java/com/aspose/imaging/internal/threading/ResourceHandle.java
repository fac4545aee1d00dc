/*
 * A copyable value pairing a resource with a release kind that decides which undo step runs on
 * release: kind 1 calls PairEnum.release, kind 2 reverts a SecurityContext assert, and any other
 * kind does nothing. Equality compares both fields, and copies share the same resource reference.
 */
package com.aspose.imaging.internal.threading;

import com.aspose.imaging.internal.arrays.Disposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.imaging.internal.security.SecurityContext;
import com.aspose.ms.lang.Struct;

public class ResourceHandle extends Struct implements Disposable {
    private Resource resource;
    private int releaseKind;

    public ResourceHandle() {
        super();
    }

    public ResourceHandle(Resource resourceHandle, int kind) {
        this.resource = resourceHandle;
        this.releaseKind = kind;
    }

    /**
     * Throws on a default-constructed or already released handle; clearing resource afterwards is
     * what makes a second call fail. Copies keep their own resource field, so releasing one does
     * not mark the others released.
     */
    public void release() {
        if (this.resource == null) {
            throw new InvalidOperationException("Can only be called once.");
        }

        switch (this.releaseKind) {
            case 1:
                PairEnum.release();
                break;
            case 2:
                SecurityContext.revertAssert();
                break;
            default:
                break;
        }

        this.resource = null;
    }

    @Override
    public void dispose() {
        // Unlike release, disposing an empty handle is a no-op, and resetting releaseKind makes a
        // disposed handle equal to a default one.
        if (this.resource != null) {
            release();
            this.resource = null;
            this.releaseKind = 0;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResourceHandle)) {
            return false;
        }

        return ((ResourceHandle) obj).matchesHandle(copy());
    }

    /**
     * c1 must not be null; the comparison goes through matchesHandle with a copy of c2.
     */
    public static boolean areEqual(ResourceHandle c1, ResourceHandle c2) {
        return c1.matchesHandle(c2.copy());
    }

    public static boolean areNotEqual(ResourceHandle c1, ResourceHandle c2) {
        return !c1.matchesHandle(c2.copy());
    }

    public void copyTo(ResourceHandle c1) {
        c1.resource = this.resource;
        c1.releaseKind = this.releaseKind;
    }

    public ResourceHandle copy() {
        ResourceHandle c1 = new ResourceHandle();

        copyTo(c1);

        return c1;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean matchesHandle(ResourceHandle c1) {
        return ObjectExtensions.areEqual(c1.resource, this.resource)
                && (c1.releaseKind == this.releaseKind);
    }

    public static boolean valuesEqual(ResourceHandle c1, ResourceHandle c2) {
        return c1.equals((Object) c2);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object c1) {
        copyTo((ResourceHandle) c1);
    }
}
