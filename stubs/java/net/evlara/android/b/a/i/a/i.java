// Stand-in for the evlara SDK's pull-to-refresh wrapper: a pull down at the top of the page asks the listener to refresh.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    private final g web;
    private net.evlara.android.b.a.j.b.l listener;
    private boolean refreshing;
    private float downY;

    public i(Context context, net.evlara.android.b.a.i.a.a.c conf, net.evlara.android.b.a.e.a.a.b delegate) {
        super(context);
        web = new g(context, conf, delegate);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getRefreshableView() {
        return web;
    }

    public void setOnRefreshListener(net.evlara.android.b.a.j.b.l l) {
        listener = l;
    }

    public void f() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && !refreshing
                && web.getScrollY() == 0 && ev.getY() - downY > getHeight() / 4) {
            refreshing = true;
            listener.a();
        }
        return super.dispatchTouchEvent(ev);
    }
}
