/*
 * Runs a BackgroundInit job on an AsyncTask worker thread. It then reports the boolean result on
 * the UI thread through the matching UiExecute callback.
 */
package com.zalvonor.management.print.asynncTask;

import android.os.AsyncTask;

import com.zalvonor.management.print.printerface.BackgroundInit;
import com.zalvonor.management.print.printerface.UiExecute;

public class PosAsynncTask extends AsyncTask<Void,Void,Boolean> {
   UiExecute execute;
    BackgroundInit init;
    public PosAsynncTask(UiExecute execute ,BackgroundInit init) {
       this.execute = execute;
       this.init = init;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return init.doinbackground();
    }

    @Override
    protected void onPostExecute(Boolean booleans) {
        super.onPostExecute(booleans);
        // The boxed result always comes from a primitive boolean, so unboxing it here never meets
        // null.
        if (booleans) {
            execute.onsucess();
        } else {
            execute.onfailed();
        }
    }
}
