/*
 * Wraps a context whose base is always the application context, while it remembers the given
 * context for services and launches. setBaseContext runs from the constructor and on every swap,
 * recording the application context, the activity if there is one, and the raw context that the
 * other methods use.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class l1lI extends MutableContextWrapper {
    public Context I1I1;
    public Context ILllll1;
    public Activity L1LlL11;

    public l1lI(final Context baseContext) {
        super(baseContext);
        // Calling the override fills the three fields; its super call then makes the application
        // context the base.
        this.setBaseContext(baseContext);
    }

    @Override
    public final Object getSystemService(final String s) {
        // Services come from the last raw context given, not from the application base.
        return this.I1I1.getSystemService(s);
    }

    @Override
    public final void setBaseContext(final Context baseContext) {
        final Context applicationContext = baseContext.getApplicationContext();
        this.ILllll1 = applicationContext;
        Activity activity;
        if (baseContext instanceof Activity) {
            activity = (Activity)baseContext;
        }
        else {
            activity = null;
        }
        this.L1LlL11 = activity;
        this.I1I1 = baseContext;
        super.setBaseContext(applicationContext);
    }

    @Override
    public final void startActivity(final Intent intent) {
        // With an activity, it launches the intent unchanged.
        if (this.L1LlL11 != null) {
            this.L1LlL11.startActivity(intent);
        }
        else {
            // Starting from a non-activity context needs a new task.
            intent.setFlags(268435456);
            this.ILllll1.startActivity(intent);
        }
    }
}
