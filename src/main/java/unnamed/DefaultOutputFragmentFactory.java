package unnamed;

import androidx.fragment.app.Fragment;

/** Builds the fragment of a default-output page. */
public interface DefaultOutputFragmentFactory {
    Fragment createFragment(DefaultOutputPage page);
}
