package com.calculator.hidevideo.hidephoto.fakepass.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token for reading a JSON array into an ArrayList<String>; the generic supertype
 * carries the element type.
 */
class ItemFakePasswordTypeToken extends TypeToken<ArrayList<String>> {
    ItemFakePasswordTypeToken() {
    }
}
