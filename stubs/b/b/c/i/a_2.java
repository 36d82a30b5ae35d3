// Stand-in for androidx AlertDialog.Builder (short name b.b.c.i.a_2): builds a framework AlertDialog.
package b.b.c.i;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/** Dialog builder: fill a, then a() creates the dialog. */
public class a_2 {
    public final AlertController.b_2 a = new AlertController.b_2();
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context).setView(a.m)
                .setPositiveButton(a.f, a.g).setNegativeButton(a.h, a.i).create();
    }
}
