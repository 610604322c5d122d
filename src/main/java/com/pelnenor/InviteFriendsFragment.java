/*
 * Empty fragment that adds nothing beyond the support Fragment class.
 */
package com.pelnenor;

import android.support.v4.app.Fragment;

public class InviteFriendsFragment extends Fragment {
}
