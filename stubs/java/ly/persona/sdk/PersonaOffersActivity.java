// Stand-in for Persona.ly's offer screen: a plain screen naming the SDK.
package ly.persona.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PersonaOffersActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Persona.ly");
        setContentView(text);
    }
}
