/*
 * Generic response envelope of code, message, success flag and typed value, read-only through
 * getters.
 */
package vn.fenmelio.velsaren.model;

public final class BaseResponse<T> {
    private String code;
    private boolean isSuccess;
    private String message;
    private T value;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final T getValue() {
        return this.value;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    /**
     * False only when all four fields still hold their defaults; a response carrying just
     * isSuccess true counts as valid.
     */
    public final boolean valid() {
        return (this.code == null && this.message == null && this.value == null && !this.isSuccess) ? false : true;
    }
}
