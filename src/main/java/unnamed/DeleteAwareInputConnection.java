package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.google.android.libraries.wifisetup.widget.groupededittext.GroupedEditText;

/** An InputConnection which allows us to detect when delete is pressed from any keyboard. */
public final class DeleteAwareInputConnection extends InputConnectionWrapper {

  final GroupedEditText editText;

  public DeleteAwareInputConnection(GroupedEditText editText, InputConnection conn) {
    // Passing true makes the wrapper mutable, so the wrapped connection can later be swapped with
    // setTarget.
    super(conn, true);
    this.editText = editText;
  }

  @Override
  public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
    // Soft keyboards report backspace as a one-character delete before the cursor with nothing
    // after.
    if (beforeLength == 1 && afterLength == 0) {
      // Round about way of detecting delete.
      CharSequence text = editText.getTextString();

      // Returning false reports the delete as not done, and it never reaches the wrapped
      // connection.
      if (text.length() == 0) {
        // Ignore the delete key since the edit text is empty.
        return false;
      }
    }

    return super.deleteSurroundingText(beforeLength, afterLength);
  }
}
