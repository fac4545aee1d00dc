package com.aspose.ms.System.Runtime.ConstrainedExecution;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * States what a method guarantees when it fails inside a constrained execution region.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ReliabilityContractAttribute {
    /**
     * A Consistency value: 0 MayCorruptProcess, 1 MayCorruptAppDomain, 2 MayCorruptInstance,
     * 3 WillNotCorruptState.
     */
    int consistencyGuarantee() default 0;

    /**
     * A Cer value: 0 None, 1 MayFail, 2 Success.
     */
    int cer() default 0;
}
