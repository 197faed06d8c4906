/** Stand-in for Hawk 1.x's Parser (com.orhanobut.hawk), not served by any registry: only the members this app calls. */
package com.orhanobut.hawk;

import java.lang.reflect.Type;

/**
 * Turns stored values into text and back.
 */
public interface Parser {

    <T> T fromJson(String content, Type type) throws Exception;

    String toJson(Object body);
}
