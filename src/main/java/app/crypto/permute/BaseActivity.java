package app.crypto.permute;

import android.support.v7.app.AppCompatActivity;

/**
 * The activities' common base: an AppCompat activity.
 */
public class BaseActivity extends AppCompatActivity {
}
