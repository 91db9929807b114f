package com.calculator.hidevideo.hidephoto.fakepass;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token capturing ArrayList<String>, needed because a plain class literal loses the
 * element type to erasure.
 */
public final class FakePasswordTypeToken extends TypeToken<ArrayList<String>> {
    public FakePasswordTypeToken() {
    }
}
