// Stand-in for the evlara SDK's progress text of the web container.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.widget.TextView;

public class k extends TextView {
    public k(Context context) {
        super(context);
    }

    public void a(String text) {
        setText(text);
    }
}
