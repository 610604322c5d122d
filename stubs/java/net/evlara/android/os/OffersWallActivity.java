// Stand-in for the evlara SDK's offer wall screen: shows the wall URL in the SDK's web container b_2.
package net.evlara.android.os;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import net.evlara.android.b.a.i.a.b_2;
import net.evlara.android.b.a.j.b.l;

public class OffersWallActivity extends Activity {
    private b_2 wall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wall = new b_2(this, null, 0x20 | 0x40, null, null, null, 0, null, new l() {
            @Override
            public void a() {
                wall.c();
            }
        });
        setContentView(wall.m());
        wall.a(OffersManager.WALL_URL);
    }

    @Override
    public void onBackPressed() {
        if (!wall.b()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        wall.a(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wall.j();
    }

    @Override
    protected void onPause() {
        wall.k();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        wall.l();
        super.onDestroy();
    }
}
