// Stand-in for Google UMP (com.google.android.ump.FormError).
package com.google.android.ump;

public class FormError {
}
