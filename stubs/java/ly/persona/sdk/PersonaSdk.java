// Stand-in for the Persona.ly SDK: keeps the activity and ids; showOffers() opens the stand-in offer screen.
package ly.persona.sdk;

import android.app.Activity;
import android.content.Intent;

public class PersonaSdk {
    private static final PersonaSdk INSTANCE = new PersonaSdk();
    private Activity activity;
    private String appId;
    private String userId;

    public static void init(Activity activity, String appId, String userId) {
        INSTANCE.activity = activity;
        INSTANCE.appId = appId;
        INSTANCE.userId = userId;
    }

    public static PersonaSdk getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static void showOffers() {
        Activity a = INSTANCE.activity;
        a.startActivity(new Intent(a, PersonaOffersActivity.class).putExtra("appId", INSTANCE.appId).putExtra("userId", INSTANCE.userId));
    }
}
