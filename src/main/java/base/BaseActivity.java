package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's screens: an AppCompatActivity (BaseLockActivity builds the calculator lock on it).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
