// Stand-in for the Play services Cast parcel creators (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.SessionState;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.cast.firstparty.CastReceiver;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back, from the safe-parcel layout their writeToParcel uses, the Cast types named by index:
 * 14 MediaTrack, 15 SessionState, 17 VastAdsRequest, 19 CastReceiver, 20 WifiRequestInfo.
 */
public final class IndexedCreator implements Parcelable.Creator {
    private final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = Preconditions.validateObjectHeader(parcel);
        Object[] fields = new Object[12];
        while (parcel.dataPosition() < end) {
            int header = Preconditions.readHeader(parcel);
            int id = Preconditions.getFieldId(header);
            Object value;
            switch (this.index * 100 + id) {
                case 1402: // MediaTrack.trackId
                    value = Preconditions.endWithMedia(parcel, header);
                    break;
                case 1403: // MediaTrack.type
                case 1408: // MediaTrack.subtype
                case 2004: // WifiRequestInfo.keyManagement
                    value = Preconditions.startIntRequest(parcel, header);
                    break;
                case 1409: // MediaTrack.roles
                case 1903: // CastReceiver.intermediateCerts
                    value = Preconditions.parseStringList(parcel, header);
                    break;
                case 1502: // SessionState.loadRequestData
                    value = Preconditions.parseParcel(parcel, header, MediaLoadRequestData.CREATOR);
                    break;
                case 1404: case 1405: case 1406: case 1407: case 1410:
                case 1503:
                case 1702: case 1703:
                case 1902: case 1904: case 1905:
                case 2002: case 2003:
                    value = Preconditions.extractError(parcel, header);
                    break;
                default:
                    Preconditions.validateParcel(parcel, header);
                    continue;
            }
            fields[id] = value;
        }
        Preconditions.validateSignOutPacket(parcel, end);
        switch (this.index) {
            case 14:
                return new MediaTrack(fields[2] == null ? 0L : (Long) fields[2], fields[3] == null ? 0 : (Integer) fields[3],
                        (String) fields[4], (String) fields[5], (String) fields[6], (String) fields[7],
                        fields[8] == null ? 0 : (Integer) fields[8], (List) fields[9], toJson((String) fields[10]));
            case 15:
                return new SessionState((MediaLoadRequestData) fields[2], toJson((String) fields[3]));
            case 17:
                return new VastAdsRequest((String) fields[2], (String) fields[3]);
            case 19:
                return new CastReceiver((String) fields[2], (List) fields[3], (String) fields[4], (String) fields[5]);
            default:
                return new WifiRequestInfo((String) fields[2], (String) fields[3], fields[4] == null ? 0 : (Integer) fields[4]);
        }
    }

    private static JSONObject toJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.index) {
            case 14:
                return new MediaTrack[size];
            case 15:
                return new SessionState[size];
            case 17:
                return new VastAdsRequest[size];
            case 19:
                return new CastReceiver[size];
            default:
                return new WifiRequestInfo[size];
        }
    }
}
