package com.calculator.hidevideo.hidephoto.fakepass;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that keeps the generic type ArrayList<String> at runtime so a JSON array can be
 * read back as a list of strings.
 */
class CreateFakePasswordTypeToken extends TypeToken<ArrayList<String>> {
    CreateFakePasswordTypeToken() {
    }
}
