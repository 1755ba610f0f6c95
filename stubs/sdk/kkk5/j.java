// Stand-in for the KKK5 platform SDK's pay request (outside code, scrambled name).
package sdk.kkk5;

import android.app.Activity;

public class j {
    public j(Activity activity, float amount, int zoneId, int playerId) {
    }
}
