/*
 * Adds nothing to View; the two constructors let it be built from code or inflated from an XML
 * layout with attributes.
 */
package com.brirotix.app.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context)
    {
        super(context);
    }
    public StatusBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
