/*
 * Rectangle for avatar previews given as x, y, width and height, each a Double under its own key.
 * No setter checks ranges or signs.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class AvatarViewBoxInfoInput extends GraphQlCallInput {
    public final AvatarViewBoxInfoInput setHeight(Double valKey) {
        put("height", valKey);
        return this;
    }

    public final AvatarViewBoxInfoInput setWidth(Double valKey) {
        put("width", valKey);
        return this;
    }

    public final AvatarViewBoxInfoInput setX(Double valKey) {
        put("x", valKey);
        return this;
    }

    public final AvatarViewBoxInfoInput setY(Double valKey) {
        put("y", valKey);
        return this;
    }
}
