package com.calculator.hidevideo.hidephoto;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * An anonymous subclass keeps ArrayList<String> available at runtime, so Gson can deserialize the
 * generic list type.
 */
class CreateFakePasswordActivity$3 extends TypeToken<ArrayList<String>> {
    public CreateFakePasswordActivity$3() {
    }
}
