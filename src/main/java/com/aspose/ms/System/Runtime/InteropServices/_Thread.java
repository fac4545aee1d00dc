/*
 * Dispatch interface of four methods that all return void. Their results come back through the
 * long array and the IntPtr arguments that the caller passes in.
 */
package com.aspose.ms.System.Runtime.InteropServices;

import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IntPtr;

/**
 * The COM dispatch interface of a thread.
 */
public interface _Thread {
    void getTypeInfoCount(long[] pcTinfo);

    void getTypeInfo(long iTInfo, long lcid, IntPtr ppTInfo);

    void getIDsOfNames(Guid[] riid, IntPtr rgszNames, long cNames, long lcid, IntPtr rgDispId);

    void invoke(long dispIdMember, Guid[] riid, long lcid, short wFlags, IntPtr pDispParams,
                IntPtr pVarResult, IntPtr pExcepInfo, IntPtr puArgErr);
}
