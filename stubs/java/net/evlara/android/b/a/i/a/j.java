// Stand-in for the evlara SDK's error page: a message with retry and network-settings buttons.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class j extends LinearLayout {
    private final TextView message;
    private final Button retry;
    private final Button settings;

    public j(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        message = new TextView(context);
        addView(message);
        retry = new Button(context);
        retry.setText("Retry");
        addView(retry);
        settings = new Button(context);
        settings.setText("Network settings");
        addView(settings);
    }

    public Button b() {
        return retry;
    }

    public Button a() {
        return settings;
    }

    public void a(String text) {
        message.setText(text);
    }
}
