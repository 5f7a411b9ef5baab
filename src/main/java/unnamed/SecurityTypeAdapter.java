/*
 * Fills a hint-capable adapter with security choices by pairing each label from a resource array
 * with the ErrorReason at the same index, and maps a position back to its ErrorReason.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class SecurityTypeAdapter extends HintArrayAdapter {
    private static final int securityLabelsArrayId = 2130903056;
    /**
     * The order must match the label array; a label array longer than four entries makes the
     * constructor's loop throw ArrayIndexOutOfBoundsException.
     */
    private static final ErrorReason[] securityTypes = new ErrorReason[]{ErrorReason.NONE_OPEN, ErrorReason.NONE_WEP, ErrorReason.WPA_PSK, ErrorReason.WPA2_PSK};

    public SecurityTypeAdapter(Context context) {
        super(context);
        CharSequence[] labels = context.getResources().getTextArray(securityLabelsArrayId);
        ArrayList items = new ArrayList(labels.length);
        for (int i = 0; i < labels.length; i++) {
            items.add(new SecurityTypeItem(labels[i], securityTypes[i]));
        }
        addAll(items);
    }

    public final ErrorReason getSecurityType(int position) {
        // The hint position holds no real choice, so it reports UNKNOWN.
        if (isHintPosition(position)) {
            return ErrorReason.UNKNOWN;
        }
        SecurityTypeItem item = (SecurityTypeItem) getItem(position);
        item.getClass();
        return item.securityType;
    }
}
