/*
 * Task lifecycle template where every hook is an empty default and execute is abstract, so each
 * subclass decides whether and when hooks run.
 */
package com.applozic.mobicommons.task;

public abstract class BaseAsyncTask<Progress,Result> {

    protected void onPreExecute() {
    }

    protected Result doInBackground() throws Exception{
        return null;
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgress(Progress progress) {
    }

    /**
     * Does nothing here, so progress never reaches onProgress unless overridden.
     */
    protected void publishProgress(Progress progress) {
    }

    public abstract void execute();

    protected void onCancelled() {

    }

}
