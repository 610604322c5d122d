// Stand-in for the support library's AppCompatActivity: a platform Activity using the platform action bar and fragment manager.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /**
     * The support library returns its own FragmentManager instead.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
