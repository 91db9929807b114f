// Stand-in for Google UMP (com.google.android.ump.ConsentInformation): consent is not required here.
package com.google.android.ump;

public interface ConsentInformation {
}
