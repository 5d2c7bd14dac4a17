/* Stand-in for zxy Recovery's RecoveryCallback (com.zxy.recovery.callback): told about each crash. */
package com.zxy.recovery.callback;

public interface RecoveryCallback {
    /** The crash's full stack trace. */
    void stackTrace(String stackTrace);

    /** The innermost cause, as its toString(). */
    void cause(String cause);

    /** Where the innermost cause was thrown. */
    void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber);

    void throwable(Throwable throwable);
}
