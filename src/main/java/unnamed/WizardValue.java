package unnamed;

import android.os.Parcelable;

/** A step of the wizard: parcelable, and known to the pager by its step index. */
public interface WizardValue extends Parcelable {
    int getStepIndex();
}
