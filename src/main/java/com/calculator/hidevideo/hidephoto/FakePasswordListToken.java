package com.calculator.hidevideo.hidephoto;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A named subclass keeps ArrayList<String> available at runtime, so Gson can deserialize the
 * generic list type.
 */
class FakePasswordListToken extends TypeToken<ArrayList<String>> {
    /**
     * Creating an instance captures the type argument; the constructor does nothing else.
     */
    public FakePasswordListToken() {
    }
}
