/*
 * Runs a BackgroundInit's work on AsyncTask's worker thread, then on the UI thread calls the
 * UiExecute's onsucess for true or onfailed for false.
 */
package com.zalvonor.common.print.asynncTask;

import android.os.AsyncTask;

import com.zalvonor.common.print.printerface.BackgroundInit;
import com.zalvonor.common.print.printerface.UiExecute;

public class PosAsynncTask extends AsyncTask<Void, Void, Boolean> {

    UiExecute execute;
    BackgroundInit init;

    public PosAsynncTask(UiExecute execute, BackgroundInit init) {
        this.execute = execute;
        this.init = init;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return init.doinbackground();

    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        // If the task is cancelled, AsyncTask skips onPostExecute, so neither callback runs.
        if (aBoolean){
            execute.onsucess();
        }else{
            execute.onfailed();
        }

    }
}
