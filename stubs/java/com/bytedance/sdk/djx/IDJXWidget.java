// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
