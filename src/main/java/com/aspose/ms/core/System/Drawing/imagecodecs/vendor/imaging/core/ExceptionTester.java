/*
 * Base for a check that runs testExpression and reports whether it threw; subclasses supply the
 * expression and the expected exception type.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Type;

public abstract class ExceptionTester {
    private Type exceptionType;

    protected ExceptionTester(Type exceptionType) {
        if (exceptionType == null) {
            throw new ArgumentNullException("exceptionType");
        }

        this.exceptionType = exceptionType;
    }

    public Type getExceptionType() {
        return exceptionType;
    }

    /**
     * Null is rejected so that testExceptionIsThrown always has a type to compare against.
     */
    public void setExceptionType(Type value) {
        if (value == null) {
            throw new ArgumentNullException("ExceptionType");
        }

        if (value != exceptionType) {
            exceptionType = value;
        }
    }

    /**
     * A library Exception whose Type differs by reference from exceptionType is rethrown. Any
     * other java.lang.Exception, or an OutOfMemoryError, counts as thrown, and normal completion
     * returns false.
     */
    public boolean testExceptionIsThrown() {
        boolean wasException = false;

        try {
            testExpression();
        } catch (com.aspose.ms.System.Exception exc) {
            if (exc.getType() != exceptionType) {
                throw exc;
            }

            wasException = true;
        } catch (java.lang.Exception ex) {
            wasException = true;
        } catch (OutOfMemoryError ex) {
            wasException = true;
        }

        return wasException;
    }

    protected abstract void testExpression();
}
