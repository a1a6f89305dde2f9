package app.crypto.permute;

import android.support.v4.app.Fragment;

/**
 * The pages' and screens' common base: a support-library fragment.
 */
public class BaseFragment extends Fragment {
}
