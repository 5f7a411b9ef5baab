package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Headless fragment of the linked-users screen that holds the unlink state. It is retained, so
 * the in-progress flag outlives a recreated activity.
 */
public final class UnlinkUsersFragment extends Fragment {
    public static final Logger2 logger = Logger2.forClassName("UnlinkUsersFragment");

    public boolean unlinkInProgress;

    public UnlinkUsersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
