/*
 * Sets the layout on the activity, then wraps the content frame in the binding class that matches
 * that layout id.
 */
package app.crypto.permute;

import android.app.Activity;
import android.view.View;

import com.belnotix.geine.R;

/**
 * Sets an activity's layout and gives the binding of its views (activity_main or
 * activity_detail).
 */
public class BindingUtil {

    /**
     * The caller chooses T, so assigning the result to the wrong binding type fails with
     * ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = activity.findViewById(android.R.id.content);
        if (layoutId == R.layout.activity_main) {
            return (T) new ActivityMainBinding(root);
        }
        if (layoutId == R.layout.activity_detail) {
            return (T) new ActivityDetailBinding(root);
        }
        // Any other layout throws here, but only after it has already been set on the activity.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
