package unnamed;

import android.text.TextWatcher;

/** A TextWatcher for subclasses that only care that the text changed (afterTextChanged). */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
