package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner adapter whose selection may be none of its items: a position outside the items (such
 * as Spinner's INVALID_POSITION before the user picks one) is the hint row.
 */
public class HintArrayAdapter extends ArrayAdapter {
    public HintArrayAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public final boolean isHintPosition(int position) {
        return position < 0 || position >= getCount();
    }
}
