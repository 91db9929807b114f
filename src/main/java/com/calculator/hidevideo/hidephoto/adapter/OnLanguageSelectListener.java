/*
 * An interface with no methods; LanguageAdapter only stores an instance of it.
 */
package com.calculator.hidevideo.hidephoto.adapter;

public interface OnLanguageSelectListener {
}
