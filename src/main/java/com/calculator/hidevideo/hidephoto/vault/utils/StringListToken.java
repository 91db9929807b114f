/*
 * A Gson type token for ArrayList<String>, so fromJson keeps the element type.
 */
package com.calculator.hidevideo.hidephoto.vault.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListToken extends TypeToken<ArrayList<String>> {
    public StringListToken() {
    }
}
