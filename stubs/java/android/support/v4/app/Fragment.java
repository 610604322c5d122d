// Stand-in for the support library's Fragment: a platform Fragment, run by the platform FragmentManager.
package android.support.v4.app;

/**
 * Unlike the support library, whose Fragment does not extend the platform Fragment.
 */
public class Fragment extends android.app.Fragment {
}
