// Stand-in for the evlara SDK's deferred load: loads a URL into the web container.
package net.evlara.android.b.a.i.a;

class c implements Runnable {
    private final b_2 container;
    private final String url;

    c(b_2 container, String url) {
        this.container = container;
        this.url = url;
    }

    @Override
    public void run() {
        container.a(url);
    }
}
