/*
 * Builds the reflective type BaseResponse<valueType> at runtime, with no owner type, so code that
 * needs a Type object can be given the wrapped response type for any value type.
 */
package app.network.converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import vn.fenmelio.velsaren.model.BaseResponse;

public final class BaseResponseType implements ParameterizedType {
    public final Type valueType;

    public BaseResponseType(Type valueType) {
        this.valueType = valueType;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return new Type[]{this.valueType};
    }

    @Override
    public final Type getOwnerType() {
        return null;
    }

    @Override
    public final Type getRawType() {
        return BaseResponse.class;
    }
}
